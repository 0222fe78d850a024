/*
 * A dialog button handler that starts the system locale settings screen from the main activity.
 * Any Throwable from startActivity goes to ErrorLogger rather than escaping the click.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import pl.velviren.app.android.quizcore.activity.MainActivity;

public class OpenSettingsListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	public OpenSettingsListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			activity.startActivity(new Intent(Settings.ACTION_LOCALE_SETTINGS));
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}
}
