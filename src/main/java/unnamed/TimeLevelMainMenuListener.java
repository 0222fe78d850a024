/*
 * Click handler that passes the clicked view to the time level activity's mainMenuHandler.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.activity.TimeLevelGameActivity;

public class TimeLevelMainMenuListener implements View.OnClickListener {
	
	final TimeLevelGameActivity activity;
	
	public TimeLevelMainMenuListener(TimeLevelGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mainMenuHandler(v);
	}

}
