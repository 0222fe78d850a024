package unnamed;

import pl.velviren.app.android.quizcore.QuizApplication;

/**
 * A challenge from one player to another. Status 1 waits for the challenged player to accept or
 * decline; accepting gives it a game and status 2, to play.
 */
public class QuestionItem {

	private String id;

	private PlayerSession challenger;

	private PlayerSession opponent;

	/**
	 * Null while the challenge waits. getStatus and getSummary are both worked out from it.
	 */
	private LevelItem game;

	public QuestionItem(final String id, final PlayerSession challenger, final PlayerSession opponent) {
		this.id = id;
		this.challenger = challenger;
		this.opponent = opponent;
	}

	public String getId() {
		return id;
	}

	/**
	 * The challenger, whom the challenged player's list shows.
	 */
	public PlayerSession getProfile() {
		return challenger;
	}

	public PlayerSession getOpponent() {
		return opponent;
	}

	public LevelItem getGame() {
		return game;
	}

	public void setGame(LevelItem game) {
		this.game = game;
	}

	/**
	 * Worked out from game and never stored, so setGame(null) turns the challenge back to status
	 * 1.
	 */
	public Integer getStatus() {
		return game == null ? 1 : 2;
	}

	/**
	 * A pending challenge shows fixed text. An accepted one shows its game's two scores.
	 */
	public String getSummary() {
		return game == null ? QuizApplication.getInstance().getString(R.string.challenge_pending) : game.getSummary();
	}
}
