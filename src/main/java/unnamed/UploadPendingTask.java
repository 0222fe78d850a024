package unnamed;

import android.os.AsyncTask;

import pl.velviren.app.android.quizcore.activity.MainActivity;

/**
 * Sends the statistics kept on the device to the game server for the signed-in account, deleting
 * each one once it is sent.
 */
public class UploadPendingTask extends AsyncTask<Void, Void, Void> {

	final MainActivity activity;

	final ApiClient client;

	public UploadPendingTask(MainActivity activity, ApiClient client) {
		this.activity = activity;
		this.client = client;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Each record is deleted only after its upload call returns. If an upload throws, that
		// record and the rest stay on the device.
		for (LevelRecord record : activity.progressData.getStatistics()) {
			client.uploadStatistic(ApiClient.ACCOUNT_ID, record);
			activity.progressData.deleteStatistic(record);
		}
		return null;
	}
}
