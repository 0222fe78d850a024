/*
 * Click handler that plays the click sound and then finishes the given MainActivity.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.activity.MainActivity;

public class ExitButtonClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	public ExitButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An exception from the sound is ignored so that the activity still finishes.
		try{
			MainActivity.playClickSound(activity);
		} catch (Exception ignore){
		}
		activity.finish();
	}

}
