/*
 * Click handler that plays the click sound, opens the store page through MainActivity tagged
 * "exitIconAd", and records the "iconAdInstall" event.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.activity.MainActivity;

public class ExitIconAdClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	public ExitIconAdClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// All three steps share one try block: if one throws, the later steps are skipped and the
		// error is silently dropped.
		try{
			MainActivity.playClickSound(activity);
			MainActivity.openMathMasterStore(activity, "exitIconAd");
			AnalyticsTracker.trackGameEvent("iconAdInstall");
		} catch (Exception ignore){
		}
	}

}
