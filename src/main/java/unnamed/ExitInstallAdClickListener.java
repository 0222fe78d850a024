/*
 * Click handler that plays the click sound, opens the store page through MainActivity tagged
 * "exitInstallAd", and records the "exitAdInstall" event.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.activity.MainActivity;

public class ExitInstallAdClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	public ExitInstallAdClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// All three steps share one try block: if one throws, the later steps are skipped and the
		// error is silently dropped.
		try{
			MainActivity.playClickSound(activity);
			MainActivity.openMathMasterStore(activity, "exitInstallAd");
			AnalyticsTracker.trackGameEvent("exitAdInstall");
		} catch (Exception ignore){
		}
	}

}
