/*
 * Each click reads the settings fragment's preferences through SettingsFragment.getPreferences and
 * passes them to the listener's onNotificationsToggled, which does the switching.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.SettingsFragment;

/**
 * Switches the notifications on or off.
 */
public class NotificationButtonClickListener implements View.OnClickListener {

	final SettingsFragment fragment;

	public NotificationButtonClickListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		SettingsFragment.getListener(this.fragment).onNotificationsToggled(SettingsFragment.getPreferences(this.fragment));
	}

}
