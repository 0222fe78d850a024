package unnamed;

/**
 * Told by ScoresTask the signed-in player's games won (player 1) and lost (player 2).
 */
public interface ScoresListener {

	void onPlayer1ScoreLoaded(Integer score);

	void onPlayer2ScoreLoaded(Integer score);
}
