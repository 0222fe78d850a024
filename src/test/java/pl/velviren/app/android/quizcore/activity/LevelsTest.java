/*
 * Drives the level screens under Robolectric: the level list in MainActivity, the seeded level and
 * question rows, and NormalTimeLevelGameActivity from its countdown to its result dialog. The
 * helpers build on each other: game builds an activity for a level number, idle advances the main
 * looper clock past the countdown, and end forces the finish path by writing the game's fields
 * directly. Each test starts from a freshly opened DatabaseManager through restartDatabase, and
 * every game controller is kept in games so tearDown can destroy it. Scores, unlocks and hints are
 * then read back from the database and the application.
 */
package pl.velviren.app.android.quizcore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.new_.quiz.logo.cars.android.CarsQuizApplication;
import pl.velviren.app.android.quizcore.QuizApplication;
import pl.velviren.app.android.quizcore.R;

import unnamed.AnalyticsTracker;
import unnamed.DatabaseManager;
import unnamed.LearnProgress;
import unnamed.NavState;
import unnamed.PlayerStats;
import unnamed.Question;

/**
 * The level list, the database behind it and the timed game. DatabaseManager is a process
 * singleton bound to the first Application, and Robolectric makes a new Application per test:
 * setUp closes and drops the singleton (reflection) so every test opens its own app's database;
 * the same drop stands for an app restart.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

	/**
	 * Set in setUp after the database restart; tests read the hint count and preferences through
	 * it.
	 */
	QuizApplication app;
	// Games are destroyed after each test, so their timer threads stop.
	final List<ActivityController<?>> games = new ArrayList<ActivityController<?>>();

	/**
	 * Destroys every controller that game collected, including games a test already finished; a
	 * test that removes its controller from games must destroy it itself.
	 */
	@After
	public void tearDown() {
		for (ActivityController<?> game : games) {
			game.destroy();
		}
	}

	@Before
	public void setUp() throws Exception {
		// Runs before anything else calls DatabaseManager.getInstance, so this test's reads and
		// writes go to the database of the Application that Robolectric just created.
		restartDatabase();
		app = (QuizApplication) RuntimeEnvironment.getApplication();
	}

	/**
	 * Closes the current singleton's open helper if there is one, clears the static instance
	 * field, and returns a newly built manager. Tests also call it mid-test, so that later reads
	 * can only see what was stored.
	 */
	private static DatabaseManager restartDatabase() throws Exception {
		Field f = DatabaseManager.class.getDeclaredField("instance");
		f.setAccessible(true);
		// In the first test of a process the field is still null, so there is no helper to close.
		if (f.get(null) != null) {
			Field helper = DatabaseManager.class.getDeclaredField("dbHelper");
			helper.setAccessible(true);
			((SQLiteOpenHelper) helper.get(f.get(null))).close();
		}
		// With the field null, the next getInstance builds a new manager instead of returning the
		// old one.
		f.set(null, null);
		return DatabaseManager.getInstance();
	}

	/**
	 * Advances the main looper's fake clock by the given seconds and runs the tasks posted for
	 * that span; tests pass five seconds to get past a game's start countdown.
	 */
	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/**
	 * Lets one second of posted work run after opening the levels view, and only then looks up the
	 * list.
	 */
	private ListView showLevels(MainActivity main) {
		main.onLevelsClicked();
		idle(1);
		return main.findViewById(R.id.levels_list);
	}

	/**
	 * Asks the adapter for a new row view at the position (no recycled view) and reads one
	 * TextView from it, so the list never needs a layout pass.
	 */
	private String rowText(ListView list, int position, int viewId) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(viewId)).getText().toString();
	}

	/**
	 * Writes the help preference before building, because the activity is set up inside this call.
	 * With skipHelp false a help dialog appears first, and
	 * levelPlayedToItsResultUnlocksTheNextAndKeepsTheRecord dismisses it with its positive button
	 * before idling.
	 */
	private NormalTimeLevelGameActivity game(int number, boolean skipHelp) {
		app.getSharedPreferences(app.getPrefsName(), Context.MODE_PRIVATE).edit()
				.putBoolean("PREF_HELP_TIME_LEVEL_DO_NOT_SHOW_AGAIN", skipHelp).commit();
		// The extra holds the level id looked up from the level number.
		Intent i = new Intent(app, NormalTimeLevelGameActivity.class)
				.putExtra("INTENT_LEVEL_NUMBER", DatabaseManager.getInstance().getLevelByNumber(number).getLevelId());
		ActivityController<NormalTimeLevelGameActivity> game = Robolectric.buildActivity(NormalTimeLevelGameActivity.class, i).setup();
		games.add(game);
		return game.get();
	}

	/** Started, counted down and ended at once, as if answered seconds ago with the mistakes given. */
	private NormalTimeLevelGameActivity finished(int number, int secondsAgo, int mistakes) {
		NormalTimeLevelGameActivity g = game(number, true);
		// Five seconds of looper time pass the countdown, so the level is running when end forces
		// it over.
		idle(5);
		end(g, secondsAgo, mistakes);
		return g;
	}

	/**
	 * Forces the finish path without answering: currentIndex goes past the last question, the
	 * mistake count is set, and startNanos is moved back so the elapsed time reads secondsAgo
	 * longer. For example, secondsAgo 100 subtracts 100,000,000,000 ns. The long literal keeps the
	 * product from overflowing int, which would happen from 3 seconds up.
	 */
	private static void end(NormalTimeLevelGameActivity g, int secondsAgo, int mistakes) {
		g.currentIndex = g.questionCount + 1;
		g.mistakes = mistakes;
		g.startNanos -= secondsAgo * 1000000000L;
		// finishLevel returns true here; finishLevelBranches shows it returns false while the
		// level is still on a question.
		assertTrue(g.finishLevel());
	}

	/**
	 * Returns the first of the four answer buttons whose tag equals the current question's correct
	 * answer id (or, with right false, differs from it), and null if none matches. currentIndex is
	 * 1-based, hence the minus one.
	 */
	private static Button answerButton(NormalTimeLevelGameActivity g, boolean right) {
		int correct = g.levelQuestions.get(g.currentIndex - 1).getCorrectAnswer();
		for (int id : new int[] { R.id.answer_button_1, R.id.answer_button_2, R.id.answer_button_3, R.id.answer_button_4 }) {
			Button b = g.findViewById(id);
			// The tag is compared with an autoboxed int, so only an Integer tag can ever match.
			if (b.getTag().equals(correct) == right) {
				return b;
			}
		}
		return null;
	}

	/**
	 * Returns the record message of the result dialog, or null when that view is not visible,
	 * which is the case when there is no new record.
	 */
	private static String resultText(NormalTimeLevelGameActivity g) {
		TextView v = g.resultDialog.findViewById(R.id.newRecordView);
		return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
	}

	@Test
	public void databaseHoldsLevelsAnswersAndQuestions() {
		DatabaseManager db = DatabaseManager.getInstance();
		assertEquals(14, db.countLevels());
		List<PlayerStats> answers = db.getAnswersByKey(3, "3_ford_mustang");
		assertEquals(5, answers.size());
		assertEquals("Ford Mustang", app.getString(answers.get(0).getAnswerResId()));
		List<PlayerStats> hummer = db.getAnswersByKey(3, "3_hummer_h1");
		assertEquals(3, hummer.get(2).getRank());
		assertEquals(4, hummer.get(3).getRank());
		List<Question> write = db.getQuestionsByLevel(db.getLevelByNumber(3).getLevelId());
		assertEquals(25, write.size());
		Question q = write.get(0);
		assertEquals("3_ford_mustang", q.getCode());
		assertEquals(app.getResources().getIdentifier("car_3_ford_mustang", "drawable", app.getPackageName()), q.getContentResId());
		// The first accepted spelling of a key is the correct answer of the question with that
		// code.
		assertEquals(answers.get(0).getAnswerResId(), q.getCorrectAnswer());
		assertEquals(19, db.getQuestionsByLevel(db.getLevelByNumber(13).getLevelId()).size());
		List<Question> timed = db.getQuestionsByLevel(db.getLevelByNumber(1).getLevelId());
		assertEquals(25, timed.size());
		// Timed questions carry no code, and for the first timed question the fourth button's
		// answer is not the correct one.
		assertNull(timed.get(0).getCode());
		assertTrue(timed.get(0).getContentResId() != 0 && timed.get(0).getAnswer4ResId() != timed.get(0).getCorrectAnswer());
		// After level 1 comes learn index 2; after level 14, the last, there is none, and null
		// comes back.
		assertEquals(2, db.getNextLevel(1).getLearnIndex());
		assertNull(db.getNextLevel(14));
	}

	@Test
	public void levelsAreListed() {
		ListView list = showLevels(Robolectric.buildActivity(MainActivity.class).setup().get());
		assertEquals(14, list.getAdapter().getCount());
		assertEquals("Level 1", rowText(list, 0, R.id.level_item_number));
		assertEquals("Pick the car", rowText(list, 0, R.id.level_item_title));
		assertEquals("Best score: 0", rowText(list, 0, R.id.level_item_score));
		// A fresh database opens levels 1 to 4 (positions 0 to 3) and locks level 5 onward.
		assertEquals("Open", rowText(list, 3, R.id.level_item_state));
		assertEquals("Locked", rowText(list, 4, R.id.level_item_state));
		assertEquals("Locked", rowText(list, 13, R.id.level_item_state));
	}

	@Test
	public void lockedLevelShowsToastAndOpenLevelsStartTheirGame() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = showLevels(main);
		// A null view still reaches the list's item click listener; position 4 is level 5.
		list.performItemClick(null, 4, 0);
		assertEquals("Level 5 is locked. 25 correct answers unlock level 6.", ShadowToast.getTextOfLatestToast());
		// A locked level starts no activity, only the toast.
		assertNull(shadowOf(main).getNextStartedActivity());

		list.performItemClick(null, 0, 0);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(NormalTimeLevelGameActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(DatabaseManager.getInstance().getLevelByNumber(1).getLevelId(), started.getLongExtra("INTENT_LEVEL_NUMBER", 0));
		// Position 2 is level 3, a write level, which opens its own activity type.
		list.performItemClick(null, 2, 0);
		assertEquals(WriteLevelGameActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void levelPlayedToItsResultUnlocksTheNextAndKeepsTheRecord() throws Exception {
		NormalTimeLevelGameActivity g = game(4, false);
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		help.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(5);
		assertTrue(g.levelRunning);
		assertEquals("1/25", ((TextView) g.findViewById(R.id.counter_view)).getText().toString());

		// One wrong answer first, so the mistake count ends at 1 and the flawless panel stays
		// hidden.
		answerButton(g, false).performClick();
		assertEquals("Wrong answer", ((TextView) g.findViewById(R.id.feedback_view)).getText().toString());
		// Keeps answering right until the game stops itself after the last question.
		while (g.levelRunning) {
			answerButton(g, true).performClick();
		}
		assertEquals(1, g.mistakes);
		assertTrue(g.resultDialog.isShowing());
		assertEquals("New record! You unlocked level 5.", resultText(g));
		assertEquals(View.GONE, g.resultDialog.findViewById(R.id.flawlessContainer).getVisibility());
		assertTrue(ShadowToast.showedToast("You received 5 hints!"));
		// The unlock adds 5 hints to the 10 granted at first launch, making 15.
		assertEquals(15, app.getHintsCount());

		int best = g.level.getBestScore();
		// Above 1200, the unlock threshold given in finishLevelBranches, which is why level 5
		// opened.
		assertTrue(best > 1200);
		// Reopening the database shows that the unlock, the record, one attempt and the total
		// score were all stored.
		DatabaseManager restarted = restartDatabase();
		assertFalse(restarted.getLevelByNumber(5).isLocked());
		assertEquals(best, restarted.getLevelByNumber(4).getBestScore());
		assertEquals(1, restarted.getLevelByNumber(4).getAttempts());
		assertEquals(best, restarted.getTotalScore());
	}

	@Test
	public void resultButtonsLeadToTheirScreens() {
		NormalTimeLevelGameActivity g = finished(1, 0, 0);
		g.resultDialog.findViewById(R.id.anotherLevelButton).performClick();
		// Each exit button leaves its own value in NavState.forcedFragmentId, starts MainActivity
		// and finishes the game.
		assertEquals(4, NavState.forcedFragmentId);
		assertEquals(MainActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
		assertTrue(g.isFinishing());

		g = finished(1, 0, 0);
		g.resultDialog.findViewById(R.id.mainMenuButton).performClick();
		assertEquals(1, NavState.forcedFragmentId);
		assertEquals(MainActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
		assertTrue(g.isFinishing());

		g = finished(1, 0, 0);
		// Play again stays in the same activity: the dialog closes, and after the countdown the
		// first question is current again.
		g.resultDialog.findViewById(R.id.playAgainButton).performClick();
		assertFalse(g.resultDialog.isShowing());
		idle(5);
		assertTrue(g.levelRunning);
		assertEquals(1, g.currentIndex);
	}

	@Test
	public void leavingDuringTheCountdownStartsNoLevel() {
		NormalTimeLevelGameActivity g = game(4, true);
		// Destroyed during the countdown and taken out of games, so tearDown does not destroy it a
		// second time.
		games.remove(0).destroy();
		idle(5);
		// The countdown's start must not take effect once the activity has been destroyed.
		assertFalse(g.levelRunning);
	}

	@Test
	public void scoreRules() {
		LearnProgress level = DatabaseManager.getInstance().getLevelByNumber(1);
		// Social apps score from getSocialScoreBase (2000): 4.5 s and 2 mistakes cost 45 + 20.
		assertEquals(1935, AnalyticsTracker.computeScore(app, 4500000000L, 2, level));
		assertEquals(5500, AnalyticsTracker.computeTimeBonus(2500000000L, 3));
		// Without social features the level's own base applies: 250 - 45 - 20 = 185.
		level.setScoreBase(250);
		QuizApplication unsocial = new CarsQuizApplication() {
			@Override
			public boolean isSocialEnabled() {
				return false;
			}
		};
		assertEquals(185, AnalyticsTracker.computeScore(unsocial, 4500000000L, 2, level));
	}

	@Test
	public void finishLevelBranches() {
		DatabaseManager db = DatabaseManager.getInstance();
		NormalTimeLevelGameActivity g = game(4, true);
		idle(5);
		// Still on a question, so there is nothing to finish.
		assertFalse(g.finishLevel());

		// Too slow (100 s: 2000 - 1000 < 1200): no unlock, but the first score is a record.
		end(g, 100, 0);
		assertEquals("New record!", resultText(g));
		assertTrue(db.getLevelByNumber(5).isLocked());
		// Still the 10 first-launch hints, because nothing was unlocked.
		assertEquals(10, app.getHintsCount());
		assertTrue(db.getLevelByNumber(4).isCompleted());
		// A run with no mistakes shows the flawless panel.
		assertEquals(View.VISIBLE, g.resultDialog.findViewById(R.id.flawlessContainer).getVisibility());

		// Slower again: no record, nothing unlocked.
		g = finished(4, 150, 3);
		assertNull(resultText(g));
		assertEquals(View.GONE, g.resultDialog.findViewById(R.id.flawlessContainer).getVisibility());
		assertTrue(db.getLevelByNumber(5).isLocked());

		// Fast, but the next level (2) is already open: no unlock message, no hints.
		g = finished(1, 0, 0);
		assertEquals("New record!", resultText(g));
		// No hints are added, because no level was newly unlocked.
		assertEquals(10, app.getHintsCount());
	}

	/** The cars app scores by points; this one plays by time (scoring mode 1). */
	public static class TimeModeApp extends CarsQuizApplication {
		@Override
		public int getScoringMode() {
			return 1;
		}
	}

	@Test
	@Config(application = TimeModeApp.class)
	public void timeModeUnlocksUnderTheLimitAndKeepsTheBestTime() {
		DatabaseManager db = DatabaseManager.getInstance();
		LearnProgress four = db.getLevelByNumber(4);
		// Lowered to 60 s and saved, so the game built next reads the new limit.
		four.setLimitSeconds(60);
		db.saveLevel(four);

		// 70 s is over the 60 s limit but under the 250 s best time.
		NormalTimeLevelGameActivity g = finished(4, 70, 0);
		assertEquals("New record!", resultText(g));
		assertTrue(db.getLevelByNumber(5).isLocked());
		// Best time is stored in milliseconds: 70 s is about 70000, under the 250000 start value.
		assertTrue(db.getLevelByNumber(4).getBestTime() < 250000);

		// 10 s is under both the limit and the new best time, so this run sets a record and
		// unlocks level 5.
		g = finished(4, 10, 2);
		assertEquals("New record! You unlocked level 5.", resultText(g));
		assertFalse(db.getLevelByNumber(5).isLocked());
		// Unlocking in time mode added no hints here: still 10.
		assertEquals(10, app.getHintsCount());
	}
}
