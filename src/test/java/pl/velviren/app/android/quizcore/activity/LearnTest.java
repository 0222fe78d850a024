/*
 * Robolectric tests of learning and free hints. They save and reset a learnt question, remember
 * the help dialog choice, give hints once for an installed app, for a Facebook visit and for a
 * rating, and check the numbers AnalyticsTracker.updateStreak produces. The DatabaseManager
 * singleton is cleared before each test, so no test sees a manager left by another.
 */
package pl.velviren.app.android.quizcore.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pl.velviren.app.android.quizcore.QuizApplication;
import pl.velviren.app.android.quizcore.R;
import unnamed.AnalyticsTracker;
import unnamed.DatabaseManager;
import unnamed.Question;

@RunWith(RobolectricTestRunner.class)
public class LearnTest {

	@Before
	public void resetDatabase() throws Exception {
		// Nulls the private static instance field by reflection, so no manager from an earlier
		// test or an earlier step is reused.
		Field f = DatabaseManager.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
	}

	private QuizApplication app() {
		return (QuizApplication) RuntimeEnvironment.getApplication();
	}

	@Test
	public void answeredLearnQuestionIsSavedAndResettable() throws Exception {
		// Takes the first of up to 10 questions offered for learning; the click below relies on
		// LearnActivity showing this same question first.
		Question q = DatabaseManager.getInstance().getQuestionsToLearn(10, null).get(0);
		LearnActivity activity = Robolectric.setupActivity(LearnActivity.class);
		// The answer view is found by a tag equal to the correct answer, so this clicks the right
		// one.
		activity.getWindow().getDecorView().findViewWithTag(q.getCorrectAnswer()).performClick();

		assertEquals(activity.getString(R.string.correct), ((TextView) activity.findViewById(R.id.learn_feedback)).getText().toString());
		resetDatabase(); // a restart: what was learnt is read back from the database
		Question saved = DatabaseManager.getInstance().getQuestion(q.getQuestionId());
		// One right answer from the start sets the streak to 1 and the learn index to the level
		// number plus 2, the same as the first updateStreak case below (level 3 gives 5).
		assertEquals(1, saved.getCorrectIndex());
		assertEquals(q.getLevelNumber() + 2, saved.getLearnIndex());

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The first main-menu button leads to the screen with the reset entry; idle runs the
		// pending UI work before the views are searched by their text.
		main.findViewById(R.id.main_menu_btn_1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ArrayList<View> reset = new ArrayList<View>();
		main.getWindow().getDecorView().findViewsWithText(reset, main.getString(R.string.reset_learning), View.FIND_VIEWS_WITH_TEXT);
		reset.get(0).performClick();
		// The negative button cancels, so the learn index must still be the level number plus 2.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(q.getLevelNumber() + 2, DatabaseManager.getInstance().getQuestion(q.getQuestionId()).getLearnIndex());
		reset.get(0).performClick();
		// The positive button confirms. After idle the done toast shows and the learn index is
		// back at the level number.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(main.getString(R.string.learning_reset_done), ShadowToast.getTextOfLatestToast());
		assertEquals(q.getLevelNumber(), DatabaseManager.getInstance().getQuestion(q.getQuestionId()).getLearnIndex());
	}

	@Test
	public void helpDialogIsRemembered() {
		Robolectric.setupActivity(LearnActivity.class);
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(help.isShowing());
		// The negative button is the do-not-show-again choice; it must end up stored as true under
		// PREF_HELP_LEARN_DO_NOT_SHOW_AGAIN.
		help.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(app().getSharedPreferences(app().getPrefsName(), Context.MODE_PRIVATE).getBoolean("PREF_HELP_LEARN_DO_NOT_SHOW_AGAIN", false));
		Robolectric.setupActivity(LearnActivity.class);
		// The second launch must not open a new dialog, so the latest dialog is still the same
		// object.
		assertSame(help, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void installedAppIsRewardedOnce() {
		PackageInfo info = new PackageInfo();
		info.packageName = "pl.velviren.app.android.timequiz.capitals";
		// Registers the package as installed with the shadow package manager, so FreeHintsActivity
		// finds it.
		shadowOf(app().getPackageManager()).installPackage(info);
		int before = app().getHintsCount();

		ActivityController<FreeHintsActivity> controller = Robolectric.buildActivity(FreeHintsActivity.class).setup();
		// Pausing and resuming runs the activity's resume again. A rise of 10, not 20, shows the
		// reward is given only once.
		controller.pause().resume();
		FreeHintsActivity activity = controller.get();

		assertEquals(before + 10, app().getHintsCount());
		assertEquals(activity.getString(R.string.hints_balance, before + 10), ((TextView) activity.findViewById(R.id.free_hints_count)).getText().toString());
		View item = ((ViewGroup) activity.findViewById(R.id.free_hints_list)).findViewWithTag(info.packageName);
		assertEquals(activity.getString(R.string.hints_given), ((TextView) item.findViewById(R.id.hint_app_hints)).getText().toString());
		item.performClick();
		// Clicking the app's row opens its store page through a market details link carrying the
		// package name.
		assertEquals("market://details?id=" + info.packageName, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void facebookAndRatingAreRewardedOnceEach() {
		FreeHintsActivity activity = Robolectric.setupActivity(FreeHintsActivity.class);
		int before = app().getHintsCount();
		View facebook = activity.findViewById(R.id.free_hints_facebook);
		View rate = activity.findViewById(R.id.free_hints_rate);

		// The first Facebook click gives 10 hints with a toast and opens the page. Repeat clicks
		// on either entry give nothing more, so the total rises by 20 and two toasts show.
		facebook.performClick();
		assertEquals(activity.getString(R.string.received_hints, 10), ShadowToast.getTextOfLatestToast());
		assertEquals("https://www.facebook.com/ExampleStudio", shadowOf(activity).getNextStartedActivity().getDataString());
		facebook.performClick();
		rate.performClick();
		rate.performClick();
		assertEquals("market://details?id=" + app().getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

		assertEquals(before + 20, app().getHintsCount());
		assertEquals(2, ShadowToast.shownToastCount());
	}

	/**
	 * Builds a bare Question from the given level, learn index and streak counter, applies one
	 * answer through updateStreak and returns it for the checks.
	 */
	private static Question streak(int levelNumber, int learnIndex, int correctIndex, boolean correct) {
		Question q = new Question();
		q.setLevelNumber(levelNumber);
		q.setLearnIndex(learnIndex);
		q.setCorrectIndex(correctIndex);
		AnalyticsTracker.updateStreak(q, correct);
		return q;
	}

	@Test
	public void correctAnswerPushesQuestionBack() {
		// At level 3, a first right answer moves the learn index from 3 to 5, and a third in a row
		// moves it from 5 to 15. After misses, the streak restarts at 1 and the index goes up by
		// one: -1 to 0, and 0 to 1.
		Question first = streak(3, 3, 0, true);
		assertEquals(1, first.getCorrectIndex());
		assertEquals(5, first.getLearnIndex());
		Question again = streak(3, 5, 2, true);
		assertEquals(3, again.getCorrectIndex());
		assertEquals(15, again.getLearnIndex());
		Question afterWrong = streak(3, -1, -2, true);
		assertEquals(1, afterWrong.getCorrectIndex());
		assertEquals(0, afterWrong.getLearnIndex());
		assertEquals(1, streak(3, 0, -1, true).getLearnIndex());
	}

	@Test
	public void wrongAnswerBringsQuestionForward() {
		// A miss after a streak of 2 sets the streak to -1 and the index from 9 to 0. A further
		// miss from -2 gives -3 and moves the index from 0 to -1.
		Question learnt = streak(3, 9, 2, false);
		assertEquals(-1, learnt.getCorrectIndex());
		assertEquals(0, learnt.getLearnIndex());
		Question missedAgain = streak(3, 0, -2, false);
		assertEquals(-3, missedAgain.getCorrectIndex());
		assertEquals(-1, missedAgain.getLearnIndex());
	}
}
