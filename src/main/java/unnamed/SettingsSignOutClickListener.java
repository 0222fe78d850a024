/*
 * Despite its name, each click passes the settings fragment's preferences to the listener's
 * onRateAppClicked.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.SettingsFragment;

/**
 * Opens the store page to rate the app.
 */
public class SettingsSignOutClickListener implements View.OnClickListener {

	final SettingsFragment fragment;

	public SettingsSignOutClickListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		SettingsFragment.getListener(this.fragment).onRateAppClicked(SettingsFragment.getPreferences(this.fragment));
	}

}
