package unnamed;

import pl.velviren.app.android.quizcore.QuizApplication;

/**
 * A multiplayer game: two players, the level both play, and each one's score once played. It is a
 * row of the games list, seen from the signed-in player.
 */
public class LevelItem {

	private String matchId;

	private int levelNumber;

	private PlayerSession player1;

	private PlayerSession player2;

	/**
	 * Boxed so that null can mean "not played yet". score1 always belongs to player1 and score2 to
	 * player2.
	 */
	private Integer score1;

	private Integer score2;

	public LevelItem(final String matchId, final int levelNumber, final PlayerSession player1, final PlayerSession player2) {
		this.matchId = matchId;
		this.levelNumber = levelNumber;
		this.player1 = player1;
		this.player2 = player2;
	}

	public String getMatchId() {
		return matchId;
	}

	public int getLevelNumber() {
		return levelNumber;
	}

	/**
	 * The other player of the game, or null when the given one does not play in it.
	 */
	public PlayerSession getOpponent(String playerId) {
		// player1 is checked first, so if both players share the id, player2 is returned.
		if (player1.getId().equals(playerId)) {
			return player2;
		}
		return player2.getId().equals(playerId) ? player1 : null;
	}

	/**
	 * Null until the player has played.
	 */
	public Integer getScore(String playerId) {
		// Any id other than player1's reads score2, even an id of neither player.
		return player1.getId().equals(playerId) ? score1 : score2;
	}

	/**
	 * Same split as getScore: an id that is not player1's writes score2.
	 */
	public void setScore(String playerId, int score) {
		if (player1.getId().equals(playerId)) {
			score1 = score;
		} else {
			score2 = score;
		}
	}

	/**
	 * The opponent of the signed-in player, or null when that player is not in this game.
	 */
	public PlayerSession getProfile() {
		return getOpponent(AppSession.session.getId());
	}

	public String getSummary() {
		QuizApplication app = QuizApplication.getInstance();
		Integer own = getScore(AppSession.session.getId());
		// getProfile() is dereferenced here, so the signed-in player must be one of the two
		// players.
		Integer other = getScore(getProfile().getId());
		return app.getString(R.string.game_summary, levelNumber, own != null ? own.toString() : app.getString(R.string.no_score),
				other != null ? other.toString() : app.getString(R.string.no_score));
	}
}
