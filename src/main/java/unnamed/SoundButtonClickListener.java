/*
 * Each click reads the settings fragment's preferences through SettingsFragment.getPreferences and
 * passes them to the listener's onSoundToggled.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.SettingsFragment;

/**
 * Switches the sound on or off.
 */
public class SoundButtonClickListener implements View.OnClickListener {

	final SettingsFragment fragment;

	public SoundButtonClickListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		SettingsFragment.getListener(this.fragment).onSoundToggled(SettingsFragment.getPreferences(this.fragment));
	}

}
