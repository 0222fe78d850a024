/*
 * Relays a tap to the listener of the given SettingsFragment as onFacebookClicked and passes that
 * fragment's preferences along.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.SettingsFragment;

/**
 * Opens the Facebook page.
 */
public class AboutImageClickListener implements View.OnClickListener {

	final SettingsFragment fragment;

	public AboutImageClickListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		SettingsFragment.getListener(this.fragment).onFacebookClicked(SettingsFragment.getPreferences(this.fragment));
	}

}
