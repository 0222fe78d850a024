/*
 * Forwards a tap to the SettingsFragment's listener as onMoreAppsClicked and passes that
 * fragment's preferences along.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.SettingsFragment;

/**
 * Opens the store page of more apps.
 */
public class HelpButtonClickListener implements View.OnClickListener {

	final SettingsFragment fragment;

	public HelpButtonClickListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		SettingsFragment.getListener(this.fragment).onMoreAppsClicked(SettingsFragment.getPreferences(this.fragment));
	}

}
