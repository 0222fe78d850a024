/*
 * Sends the new code with the session id in the background through the activity's client. On
 * success, the player the server returns replaces AppSession.session before the listener is told
 * the code it now holds. On failure, the listener gets the exception message.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.IOException;

import pl.velviren.app.android.quizcore.activity.MainActivity;

/**
 * Saves the signed-in player's new room code on the game server, which refuses a code another
 * player has.
 */
public class RoomCodeUpdateTask extends AsyncTask<Void, Void, PlayerSession> {

	final MainActivity activity;

	final String roomCode;

	final RoomCodeUpdateListener listener;

	/**
	 * Written in the background only when updateRoomCode throws, and read on the main thread only
	 * when no player came back.
	 */
	private String error;

	public RoomCodeUpdateTask(MainActivity activity, String roomCode, RoomCodeUpdateListener listener) {
		this.activity = activity;
		this.roomCode = roomCode;
		this.listener = listener;
	}

	@Override
	protected PlayerSession doInBackground(Void... params) {
		try {
			return activity.b().updateRoomCode(AppSession.session.getId(), roomCode);
		} catch (IOException e) {
			error = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(PlayerSession player) {
		if (player != null) {
			// Replacing the whole session keeps every field in step with what the server returned,
			// not just the room code.
			AppSession.session = player;
			listener.onRoomCodeUpdated(player.getRoomCode());
		} else {
			// The message is null when updateRoomCode returned null without throwing.
			listener.onRoomCodeUpdateFailed(error);
		}
	}
}
