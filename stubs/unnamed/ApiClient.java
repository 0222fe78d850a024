// Stands in for the game server and its client library (players, games, challenges, statistics).
// Nothing goes over the network: the server is the static in-memory state below, shared by every
// client of the process, and each call answers from it.
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiClient {

	/** The one local account the sign-in stand-in signs in. */
	public static final String ACCOUNT_ID = "local";
	public static final String ACCOUNT_NAME = "Player";

	/** The timed levels a new game is played on, in turn. */
	private static final int[] GAME_LEVELS = {1, 2, 4};

	private static final Map<String, PlayerSession> players = new LinkedHashMap<String, PlayerSession>();
	private static final Map<String, LevelItem> games = new LinkedHashMap<String, LevelItem>();
	private static final Map<String, QuestionItem> challenges = new LinkedHashMap<String, QuestionItem>();
	private static final Map<String, List<LevelRecord>> statistics = new LinkedHashMap<String, List<LevelRecord>>();
	private static int nextId = 1;

	/** Empties the server. */
	public static void reset() {
		players.clear();
		games.clear();
		challenges.clear();
		statistics.clear();
		nextId = 1;
	}

	public PlayerSession getOrCreatePlayer(String playerId, String name) {
		PlayerSession player = players.get(playerId);
		if (player == null) {
			player = new PlayerSession(playerId, name);
			players.put(playerId, player);
		}
		return player;
	}

	/** Refuses a room code another player already has. */
	public PlayerSession updateRoomCode(String playerId, String roomCode) throws IOException {
		for (PlayerSession other : players.values()) {
			if (roomCode.equals(other.getRoomCode()) && !other.getId().equals(playerId)) {
				throw new IOException("The room code " + roomCode + " is already taken.");
			}
		}
		PlayerSession player = players.get(playerId);
		player.setRoomCode(roomCode);
		return player;
	}

	/** Games the player won and games the player lost, of those both players have finished. */
	public int[] getScores(String playerId) {
		int[] scores = new int[2];
		for (LevelItem game : listGames(playerId)) {
			Integer own = game.getScore(playerId);
			Integer other = game.getScore(game.getOpponent(playerId).getId());
			if (own != null && other != null && own.intValue() != other.intValue()) {
				scores[own.intValue() > other.intValue() ? 0 : 1]++;
			}
		}
		return scores;
	}

	public List<LevelItem> listGames(String playerId) {
		List<LevelItem> result = new ArrayList<LevelItem>();
		for (LevelItem game : games.values()) {
			if (game.getOpponent(playerId) != null) {
				result.add(game);
			}
		}
		return result;
	}

	public LevelItem getGame(String matchId) throws IOException {
		LevelItem game = games.get(matchId);
		if (game == null) {
			throw new IOException("There is no game " + matchId + ".");
		}
		return game;
	}

	/** Lets the player play the game once. */
	public LevelItem joinGame(String matchId, String playerId) throws IOException {
		LevelItem game = getGame(matchId);
		if (game.getScore(playerId) != null) {
			throw new IOException("You have already played this game.");
		}
		return game;
	}

	public LevelItem submitResult(String matchId, String playerId, int score) throws IOException {
		LevelItem game = joinGame(matchId, playerId);
		game.setScore(playerId, score);
		return game;
	}

	/**
	 * The challenger is the player with the given id or, for a game's match id, the player of that
	 * game who is not the one challenged.
	 */
	public QuestionItem sendChallenge(String matchOrPlayerId, String name) throws IOException {
		PlayerSession opponent = null;
		for (PlayerSession player : players.values()) {
			if (player.getName().equals(name)) {
				opponent = player;
			}
		}
		if (opponent == null) {
			throw new IOException("There is no player named " + name + ".");
		}
		LevelItem game = games.get(matchOrPlayerId);
		PlayerSession challenger = game != null ? game.getOpponent(opponent.getId()) : players.get(matchOrPlayerId);
		QuestionItem challenge = new QuestionItem(String.valueOf(nextId++), challenger, opponent);
		challenges.put(challenge.getId(), challenge);
		return challenge;
	}

	/** Challenges the player has received. */
	public List<QuestionItem> listChallenges(String playerId) {
		List<QuestionItem> result = new ArrayList<QuestionItem>();
		for (QuestionItem challenge : challenges.values()) {
			if (challenge.getOpponent().getId().equals(playerId)) {
				result.add(challenge);
			}
		}
		return result;
	}

	/** Creates the game of the challenge. */
	public LevelItem acceptChallenge(String challengeId) {
		QuestionItem challenge = challenges.get(challengeId);
		LevelItem game = new LevelItem(String.valueOf(nextId++), GAME_LEVELS[games.size() % GAME_LEVELS.length],
				challenge.getProfile(), challenge.getOpponent());
		games.put(game.getMatchId(), game);
		challenge.setGame(game);
		return game;
	}

	public void declineChallenge(String challengeId) {
		challenges.remove(challengeId);
	}

	public void uploadStatistic(String playerId, LevelRecord record) {
		if (!statistics.containsKey(playerId)) {
			statistics.put(playerId, new ArrayList<LevelRecord>());
		}
		statistics.get(playerId).add(record);
	}

	public List<LevelRecord> listStatistics(String playerId) {
		return statistics.get(playerId);
	}

	/**
	 * Builds the client. The transport, JSON factory, request configurer, root URL and application
	 * name are taken and not used: the in-memory server has no address and gets no requests.
	 */
	public static class Builder {

		public Builder(bjt transport, bju jsonFactory, ClientConfigurer configurer) {
		}

		public Builder g(String rootUrl) {
			return this;
		}

		public Builder i(String applicationName) {
			return this;
		}

		public ApiClient build() {
			return new ApiClient();
		}
	}
}
