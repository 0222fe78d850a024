/*
 * Rate-now button handler: it opens the market: details page for the app's own package, then
 * stores PREF_DONT_SHOW_RATE_ASK as true, dismisses the dialog and tracks the click.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import pl.velviren.app.android.quizcore.activity.MainActivity;

public class RateNowClickListener implements View.OnClickListener {
	final MainActivity activity;
	final Context context;
	final SharedPreferences.Editor editor;
	final Dialog dialog;

	public RateNowClickListener(MainActivity parent, Context context,
			SharedPreferences.Editor editor, Dialog dialog) {
		this.activity = parent;
		this.context = context;
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			// If no app handles market: links, startActivity throws. The catch only logs it, so
			// the preference write and dismiss below are skipped and the dialog stays open.
			context.startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse(
							"market://details?id="
							+ MainActivity.getQuizApp(activity).getPackageName())));

			if (editor != null) {
				editor.putBoolean("PREF_DONT_SHOW_RATE_ASK", true);
				editor.commit();
			}

			dialog.dismiss();

			AnalyticsTracker.trackClick("RateFromDialogButton");
		} catch (Throwable e) {
			ErrorLogger.log(e);
		}
	}
}
