package unnamed;

/**
 * Told by ScoresTask the signed-in player's games won (player 1) and lost (player 2).
 */
public interface ScoresListener {

	/**
	 * Called from ScoresTask.onPostExecute on the main thread, and only when needed unless
	 * reportAll is set.
	 */
	void onGamesWonLoaded(Integer score);

	void onGamesLostLoaded(Integer score);
}
