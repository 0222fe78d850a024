/*
 * Click handler that passes the clicked view to the time level activity's anotherLevelHandler.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.activity.TimeLevelGameActivity;

public class TimeLevelAnotherLevelListener implements View.OnClickListener {
	
	final TimeLevelGameActivity activity;
	
	public TimeLevelAnotherLevelListener(TimeLevelGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.anotherLevelHandler(v);
	}

}
