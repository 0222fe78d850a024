/*
 * Runnable that measures the time since the time level activity's start and passes that value to
 * its elapsed-time display.
 */
package unnamed;

import pl.velviren.app.android.quizcore.activity.TimeLevelGameActivity;

public class TimeLevelTimerTask implements Runnable {
	
	final TimeLevelGameActivity.ElapsedTimerTask timer;
	
	public TimeLevelTimerTask(TimeLevelGameActivity.ElapsedTimerTask timer) {
		this.timer = timer;
	}

	@Override
	public void run() {
		// The elapsed value is in nanoseconds, for example a start of 2,000,000 and a current time
		// of 9,000,000 store 7,000,000. The stored value is then read back and shown.
		TimeLevelGameActivity.ElapsedTimerTask.setElapsed(timer, System.nanoTime() -
				timer.activity.startNanos);
		timer.activity.showElapsed(TimeLevelGameActivity.ElapsedTimerTask.getElapsed(timer));
	}

}
