/*
 * Robolectric tests that drive MainActivity and MultiplayerGameActivity through the multiplayer
 * screens against the in-memory ApiClient stub. setUp clears the static state that would leak
 * between tests: the DatabaseManager instance, the sign-in flag, the server maps and the
 * AppSession fields. It also routes AsyncTask background work into a list and then launches
 * MainActivity. Each helper that clicks also calls settle(), so an assertion after a click sees
 * the finished network work and its UI updates. Tests seed the server directly and then check
 * fragments, toasts, dialogs, started intents and server state.
 */
package pl.velviren.app.android.quizcore.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.example.games.basegameutils.BaseGameActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import pl.velviren.app.android.quizcore.R;
import pl.velviren.app.android.quizcore.activity.MainActivity;
import pl.velviren.app.android.quizcore.activity.MultiplayerGameActivity;
import unnamed.ApiClient;
import unnamed.AppSession;
import unnamed.DatabaseManager;
import unnamed.LevelItem;
import unnamed.LevelRecord;
import unnamed.QuestionListAdapter;
import unnamed.UploadPendingTask;

@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {

	/**
	 * Background halves of AsyncTasks are queued here instead of running; settle() runs them in
	 * the order they were queued.
	 */
	private final List<Runnable> background = new ArrayList<Runnable>();
	/**
	 * ApiClient keeps its state in static maps, so this instance sees the same players, games and
	 * challenges as the client the app gets.
	 */
	private final ApiClient server = new ApiClient();
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() throws Exception {
		// Clears the static singleton field so stored statistics from one test cannot reach the
		// next.
		Field db = DatabaseManager.class.getDeclaredField("instance");
		db.setAccessible(true);
		db.set(null, null);
		signIn(true);
		// Must come before Anna is created below, since reset() empties every map and sets nextId
		// back to 1.
		ApiClient.reset();
		AppSession.session = null;
		AppSession.currentGame = null;
		AppSession.gamesWon = null;
		AppSession.gamesLost = null;
		// With the paused AsyncTask shadow, each task's background part is handed to this executor
		// and so only waits in the list.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		server.getOrCreatePlayer("anna", "Anna");
		// Launched after the seeding and the executor override, so tasks started while the
		// activity comes up are queued too.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * The stub keeps the flag static and returns it from c(), so flipping it reaches every
	 * activity at once.
	 */
	private static void signIn(boolean signedIn) throws Exception {
		Field field = BaseGameActivity.class.getDeclaredField("signedIn");
		field.setAccessible(true);
		field.set(null, signedIn);
	}

	private void offline() {
		// A null active network makes the shadowed ConnectivityManager report no connection.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** Runs the tasks' background parts and what they post to the UI thread. */
	private void settle() {
		// Idling first lets posted UI work enqueue its tasks before the list is checked.
		shadowOf(Looper.getMainLooper()).idle();
		// Loops until empty because a background part, or the UI work it posts, can queue more
		// tasks; removing before run() puts any new task at the end.
		while (!background.isEmpty()) {
			background.remove(0).run();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private void click(View view) {
		view.performClick();
		settle();
	}

	private void click(int id) {
		click(activity.findViewById(id));
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Throws ClassCastException if the fragment in the container is not a QuizFragment.
	 */
	private QuizFragment shown() {
		return (QuizFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
	}

	private void back() {
		// Goes through MainActivity's onKeyDown, so its own back handling decides the next screen.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		settle();
	}

	private String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** A game of Anna and the signed-in player, from Anna's accepted challenge. */
	private LevelItem game() throws Exception {
		// sendChallenge looks players up by name and throws for an unknown one, so the signed-in
		// account must exist first.
		server.getOrCreatePlayer(ApiClient.ACCOUNT_ID, ApiClient.ACCOUNT_NAME);
		// Anna is the challenger (the profile) and the local player the opponent; after reset the
		// challenge gets id 1 and the game id 2 on level 1, GAME_LEVELS[0].
		return server.acceptChallenge(server.sendChallenge("anna", ApiClient.ACCOUNT_NAME).getId());
	}

	private void lobby() {
		click(R.id.main_menu_btn_2);
	}

	private View row(int position) {
		ListView list = (ListView) activity.findViewById(R.id.multiplayer_list);
		// Builds a fresh row from the adapter rather than taking a child of the list; the position
		// must be below the adapter's count.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void multiplayerButtonNeedsSignInThenOpensTheLobby() throws Exception {
		// Signed out, the lobby button only shows the sign-in dialog and no session is created.
		signIn(false);
		lobby();
		assertEquals(activity.getString(R.string.sign_in_required_text), dialogMessage());
		assertNull(AppSession.session);

		signIn(true);
		lobby();
		assertTrue(shown() instanceof MultiplayerFragment);
		assertEquals(ApiClient.ACCOUNT_NAME, text(R.id.multiplayer_player_name_text));
		assertEquals(ApiClient.ACCOUNT_ID, AppSession.session.getId());

		// Without a network, reopening the lobby gives the multiplayer dialog instead of the
		// screen.
		offline();
		click(R.id.back_btn);
		lobby();
		assertEquals(activity.getString(R.string.multiplayer_dialog_text), dialogMessage());
	}

	@Test
	public void lobbyShowsCachedScoresThenTheServersAndSavesARoomCode() throws Exception {
		LevelItem game = game();
		server.submitResult(game.getMatchId(), ApiClient.ACCOUNT_ID, 900);
		server.submitResult(game.getMatchId(), "anna", 500);
		// Cached win and loss counts, shown before the server answers.
		AppSession.gamesWon = 5;
		AppSession.gamesLost = 7;
		// Only the first background task runs here, so the cached 5 and 7 can be checked before
		// the remaining work replaces them.
		activity.findViewById(R.id.main_menu_btn_2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		background.remove(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("5", text(R.id.multiplayer_player1_score_text));
		assertEquals("7", text(R.id.multiplayer_player2_score_text));
		// getScores compares 900 with Anna's 500, so the player has won 1 game and lost 0.
		settle();
		assertEquals("1", text(R.id.multiplayer_player1_score_text));
		assertEquals("0", text(R.id.multiplayer_player2_score_text));

		click(R.id.multiplayer_create_btn);
		((EditText) activity.findViewById(R.id.multiplayer_code_text)).setText("race42");
		click(R.id.multiplayer_submit_btn);
		assertEquals("race42", text(R.id.multiplayer_room_code_text));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.multiplayer_room_code_text).getVisibility());
		// The submitted code reached the server's record of the player.
		assertEquals("race42", server.getOrCreatePlayer(ApiClient.ACCOUNT_ID, null).getRoomCode());
	}

	@Test
	public void roomCodeRulesAndATakenCode() throws Exception {
		// Anna holds anna1, so updateRoomCode throws and its message is the toast.
		server.updateRoomCode("anna", "anna1");
		lobby();
		click(R.id.multiplayer_create_btn);
		EditText code = (EditText) activity.findViewById(R.id.multiplayer_code_text);
		// Pairs of entered code and expected toast; "ab1" fails on length while "anna1" passes
		// every local rule and is refused only by the server.
		String[][] cases = {{"", activity.getString(R.string.empty_room_code_error)},
				{"ab-cd", activity.getString(R.string.invalid_room_code_error)},
				{"ab1", activity.getString(R.string.room_code_length_error)},
				{"anna1", "The room code anna1 is already taken."}};
		for (String[] c : cases) {
			code.setText(c[0]);
			click(R.id.multiplayer_submit_btn);
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
		}
		// No failed submit stores a code, and the input stays open for another try.
		assertNull(AppSession.session.getRoomCode());
		assertEquals(View.VISIBLE, code.getVisibility());
	}

	@Test
	public void playScreenPlaysTheCurrentGameOrGoesToTheMenuAndRematchOpensChallengeAFriend() throws Exception {
		lobby();
		click(R.id.multiplayer_levels_btn_2);
		assertTrue(shown() instanceof MultiplayerPlayFragment);
		click(R.id.multiplayer_play_rematch_btn);
		assertTrue(shown() instanceof ChallengeFriendFragment);
		back();
		click(R.id.multiplayer_play_leave_game_btn);
		assertTrue(shown() instanceof MainMenuFragment);

		// With a current game set, the leave-game button starts the game instead of returning to
		// the menu.
		AppSession.currentGame = game();
		activity.onPlayClicked();
		settle();
		click(R.id.multiplayer_play_leave_game_btn);
		assertEquals(MultiplayerGameActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void gamesListOpensDetailsWhichPlayAndChallenge() throws Exception {
		LevelItem game = game();
		lobby();
		click(R.id.multiplayer_games_btn);
		assertTrue(shown() instanceof GamesListFragment);
		// The game's challenger is Anna, so the local player sees her as the opponent.
		assertEquals("Anna", ((TextView) row(0).findViewById(R.id.heading)).getText().toString());
		ListView list = (ListView) activity.findViewById(R.id.multiplayer_list);
		list.performItemClick(null, 0, 0);
		settle();
		assertTrue(shown() instanceof GameDetailsFragment);
		assertEquals("Anna", text(R.id.game_details_opponent));
		// assertSame holds because the stub server hands out its stored objects.
		assertSame(game, AppSession.currentGame);

		click(R.id.game_details_play_btn);
		assertEquals(MultiplayerGameActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The match id is passed, so the challenger is the game's other player, the local account;
		// hence the challenge Anna receives names Player.
		click(R.id.game_details_challenge_btn);
		assertEquals(activity.getString(R.string.challenge_sent, "Anna"), ShadowToast.getTextOfLatestToast());
		assertEquals(ApiClient.ACCOUNT_NAME, server.listChallenges("anna").get(0).getProfile().getName());

		// joinGame now throws because the player has a score, and its message is the toast.
		server.submitResult(game.getMatchId(), ApiClient.ACCOUNT_ID, 100);
		click(R.id.game_details_play_btn);
		assertEquals("You have already played this game.", ShadowToast.getTextOfLatestToast());
		// getNextStartedActivity removes the intent it returns, so the play intent from the
		// earlier click is already gone.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void challengeAFriendByNameAndItsErrors() {
		lobby();
		click(R.id.multiplayer_levels_btn_2);
		click(R.id.multiplayer_play_rematch_btn);
		EditText name = (EditText) activity.findViewById(R.id.challenge_friend_name);
		name.setText("Anna");
		click(R.id.challenge_friend_send_btn);
		assertEquals(activity.getString(R.string.challenge_sent, "Anna"), ShadowToast.getTextOfLatestToast());
		// Sending by name creates exactly one challenge addressed to Anna.
		assertEquals(1, server.listChallenges("anna").size());

		name.setText("Nobody");
		click(R.id.challenge_friend_send_btn);
		assertEquals("There is no player named Nobody.", ShadowToast.getTextOfLatestToast());

		offline();
		name.setText("Anna");
		click(R.id.challenge_friend_send_btn);
		assertEquals(activity.getString(R.string.note_internet_for_challenges), ShadowToast.getTextOfLatestToast());
		// Offline, the send is refused before any request, so Anna still has one challenge.
		assertEquals(1, server.listChallenges("anna").size());
	}

	@Test
	public void challengesAreAcceptedAndPlayedOrDeclined() throws Exception {
		server.getOrCreatePlayer("bob", "Bob");
		server.getOrCreatePlayer(ApiClient.ACCOUNT_ID, ApiClient.ACCOUNT_NAME);
		// LinkedHashMap keeps insertion order, so row 0 is Anna's challenge and row 1 Bob's.
		server.sendChallenge("anna", ApiClient.ACCOUNT_NAME);
		server.sendChallenge("bob", ApiClient.ACCOUNT_NAME);
		lobby();
		click(R.id.multiplayer_categories_btn);
		assertTrue(shown() instanceof ChallengesFragment);
		View anna = row(0);
		// button1 accepts; button3, which plays, stays hidden until the challenge is accepted.
		assertEquals(View.VISIBLE, anna.findViewById(R.id.button1).getVisibility());
		assertEquals(View.GONE, anna.findViewById(R.id.button3).getVisibility());
		click(anna.findViewById(R.id.button1));
		assertEquals(View.VISIBLE, anna.findViewById(R.id.button3).getVisibility());
		// Accepting creates the game on the server.
		assertEquals(1, server.listGames(ApiClient.ACCOUNT_ID).size());
		click(anna.findViewById(R.id.button3));
		assertEquals(MultiplayerGameActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// button2 declines Bob's challenge and removes it; Anna's stays, as acceptChallenge does
		// not remove accepted challenges.
		click(row(1).findViewById(R.id.button2));
		assertEquals(1, ((ListView) activity.findViewById(R.id.multiplayer_list)).getAdapter().getCount());
		assertEquals(1, server.listChallenges(ApiClient.ACCOUNT_ID).size());

		click(R.id.multiplayer_new_btn);
		assertTrue(shown() instanceof ChallengeFriendFragment);
	}

	@Test
	public void aChallengeRowReusedForAGameHidesTheChallengeButtons() throws Exception {
		lobby();
		List<Object> rows = new ArrayList<Object>();
		// game() runs before sendChallenge, creating the local account that sendChallenge looks up
		// by name; the challenge is then put at index 0.
		rows.add(game());
		rows.add(0, server.sendChallenge("anna", ApiClient.ACCOUNT_NAME));
		QuestionListAdapter<Object> adapter = new QuestionListAdapter<Object>(activity, rows);
		View row = adapter.getView(0, null, null);
		assertEquals(View.VISIBLE, row.findViewById(R.id.button_container).getVisibility());
		// Reusing the challenge row's view for the game must hide the buttons again.
		adapter.getView(1, row, null);
		assertEquals(View.GONE, row.findViewById(R.id.button_container).getVisibility());
	}

	@Test
	public void challengeGameReturnsToTheGamesList() throws Exception {
		server.getOrCreatePlayer(ApiClient.ACCOUNT_ID, ApiClient.ACCOUNT_NAME);
		server.sendChallenge("anna", ApiClient.ACCOUNT_NAME);
		lobby();
		click(R.id.multiplayer_categories_btn);
		click(row(0).findViewById(R.id.button1));
		click(row(0).findViewById(R.id.button3));
		// Pauses and stops MainActivity as if the game activity covered it.
		controller.pause().stop();
		MultiplayerGameActivity play = Robolectric.buildActivity(MultiplayerGameActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		// Answers until the button is disabled at the end of the game, whatever the number of
		// questions.
		while (play.findViewById(R.id.multiplayer_game_answer1).isEnabled()) {
			play.findViewById(R.id.multiplayer_game_answer1).performClick();
		}
		settle();
		// Hands the game's result intent back to MainActivity, which should then show the games
		// list.
		controller.newIntent(shadowOf(play).getNextStartedActivity()).restart().resume();
		settle();
		assertTrue(shown() instanceof GamesListFragment);
		assertEquals(1, ((ListView) activity.findViewById(R.id.multiplayer_list)).getAdapter().getCount());
	}

	@Test
	public void gameIsPlayedAndReported() throws Exception {
		LevelItem game = game();
		AppSession.session = server.getOrCreatePlayer(ApiClient.ACCOUNT_ID, null);
		AppSession.currentGame = game;
		MultiplayerGameActivity play = Robolectric.buildActivity(MultiplayerGameActivity.class).setup().get();
		// The counter reads like "1/10"; the part after the slash is the number of questions.
		int questions = Integer.parseInt(((TextView) play.findViewById(R.id.multiplayer_game_counter)).getText().toString().split("/")[1]);
		assertTrue(questions > 0);
		for (int i = 0; i < questions; i++) {
			play.findViewById(R.id.multiplayer_game_answer1).performClick();
		}
		settle();
		// The game is the server's own object, so the submitted score can be read from it.
		Integer score = game.getScore(ApiClient.ACCOUNT_ID);
		assertNotNull(score);
		assertEquals(play.getString(R.string.game_result, score), ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
		assertTrue(play.isFinishing());
	}

	@Test
	public void gameExitDialogStaysOrLeaves() throws Exception {
		AppSession.session = server.getOrCreatePlayer(ApiClient.ACCOUNT_ID, ApiClient.ACCOUNT_NAME);
		AppSession.currentGame = game();
		ActivityController<MultiplayerGameActivity> controller = Robolectric.buildActivity(MultiplayerGameActivity.class).setup();
		MultiplayerGameActivity play = controller.get();
		KeyEvent backKey = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// true means the key was handled by showing the exit dialog rather than finishing.
		assertTrue(play.onKeyDown(KeyEvent.KEYCODE_BACK, backKey));
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		assertFalse(play.isFinishing());
		play.onKeyDown(KeyEvent.KEYCODE_BACK, backKey);
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(play.isFinishing());
		// Leaving through the dialog submits no score.
		assertNull(AppSession.currentGame.getScore(ApiClient.ACCOUNT_ID));
		controller.destroy();
	}

	@Test
	public void backGoesWhereMainActivitySays() {
		lobby();
		// Each pair is a screen id to show and the screen id back must lead to.
		int[][] hops = {{9, 3}, {8, 3}, {11, 3}, {7, 3}, {10, 7}, {3, 1}};
		for (int[] hop : hops) {
			activity.showFragmentById(hop[0]);
			settle();
			back();
			assertEquals(hop[1], shown().getScreenId());
		}
	}

	@Test
	public void pendingStatisticsAreUploadedThenDeleted() {
		DatabaseManager.getInstance().saveStatistic(new LevelRecord("Level 1", 1L, 1, 900, null, null));
		// b() gives the activity's ApiClient, whose upload files the record under the local
		// account.
		new UploadPendingTask(activity, activity.b()).execute();
		settle();
		assertEquals(1, server.listStatistics(ApiClient.ACCOUNT_ID).size());
		assertEquals(900, server.listStatistics(ApiClient.ACCOUNT_ID).get(0).getScore().intValue());
		// A record is deleted from the local table only after its upload.
		assertTrue(DatabaseManager.getInstance().getStatistics().isEmpty());
	}

	@Test
	public void unknownGameShowsTheServersError() {
		lobby();
		android.os.Bundle args = new android.os.Bundle();
		// Game 99 is not on the server, so getGame throws and its message is toasted.
		args.putString("INTENT_GAME_ID", "99");
		activity.showFragment(8, args);
		settle();
		assertEquals("There is no game 99.", ShadowToast.getTextOfLatestToast());
		assertNull(AppSession.currentGame);
	}
}
