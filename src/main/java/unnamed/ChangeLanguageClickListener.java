/*
 * Forwards a tap to the SettingsFragment's listener as onLanguageClicked and hands over that
 * fragment's preferences; the listener's implementation decides what opens.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.SettingsFragment;

/**
 * Asks to open the system language settings.
 */
public class ChangeLanguageClickListener implements View.OnClickListener {

	final SettingsFragment fragment;

	public ChangeLanguageClickListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		SettingsFragment.getListener(this.fragment).onLanguageClicked(SettingsFragment.getPreferences(this.fragment));
	}

}
