/*
 * Runnable that measures the time since the multiplayer activity's start and passes that value to
 * its elapsed-time display.
 */
package unnamed;

import pl.velviren.app.android.quizcore.activity.MultiplayerGameActivity;

public class MultiplayerTimerTask implements Runnable {
	
	final MultiplayerGameActivity.ElapsedTimerTask timer;
	
	public MultiplayerTimerTask(MultiplayerGameActivity.ElapsedTimerTask timer) {
		this.timer = timer;
	}

	@Override
	public void run() {
		// The elapsed value is in nanoseconds. For example, a start of 1,000,000,000 and a current
		// time of 3,500,000,000 store 2,500,000,000. The stored value is then read back for
		// display.
		MultiplayerGameActivity.ElapsedTimerTask.setElapsed(timer, System.nanoTime() -
				timer.activity.startNanos);
		timer.activity.showElapsed(MultiplayerGameActivity.ElapsedTimerTask.getElapsed(timer));
	}

}
