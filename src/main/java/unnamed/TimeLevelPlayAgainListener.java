/*
 * Click handler that passes the clicked view to the time level activity's playAgainHandler.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.activity.TimeLevelGameActivity;

public class TimeLevelPlayAgainListener implements View.OnClickListener {
	
	final TimeLevelGameActivity activity;
	
	public TimeLevelPlayAgainListener(TimeLevelGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.playAgainHandler(v);
	}

}
