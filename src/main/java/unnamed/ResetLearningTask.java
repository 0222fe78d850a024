package unnamed;

import android.content.Context;
import android.widget.Toast;

import pl.velviren.app.android.quizcore.R;

/**
 * Resets the learning order of every question and tells the user when done.
 */
public class ResetLearningTask {

	final Context context;
	final DatabaseManager database;

	public ResetLearningTask(Context context, DatabaseManager database) {
		this.context = context;
		this.database = database;
	}

	/**
	 * Runs on the calling thread. The toast shows only if resetProgress returns; any failure is
	 * logged instead.
	 */
	public void execute() {
		try {
			database.resetProgress();
			Toast.makeText(context, R.string.learning_reset_done, Toast.LENGTH_SHORT).show();
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}
}
