/*
 * Covers the write levels, where the player types a car's name: the question grid in
 * WriteLevelGameActivity, checking a typed answer in WriteAnswerActivity, spending hints letter by
 * letter, and unlocking the next level once every question is answered. setUp clears the
 * DatabaseManager singleton, so each test opens the database of its own Application. The helpers
 * build either screen from a level number or a question and pass the ids as intent extras.
 */
package pl.velviren.app.android.quizcore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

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

import unnamed.DatabaseManager;
import unnamed.PlayerStats;
import unnamed.Question;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WriteLevelTest {

	DatabaseManager db;
	QuizApplication app;

	@Before
	public void setUp() throws Exception {
		// The manager is a process singleton bound to the first Application: start afresh.
		Field f = DatabaseManager.class.getDeclaredField("instance");
		f.setAccessible(true);
		// Only the reference is cleared; getInstance then builds a manager for this test's
		// Application.
		f.set(null, null);
		db = DatabaseManager.getInstance();
		app = (QuizApplication) RuntimeEnvironment.getApplication();
	}

	/**
	 * Looks up the level id from its number and passes the id, not the number, in the extra.
	 */
	private ActivityController<WriteLevelGameActivity> levelScreen(int number) {
		Intent i = new Intent(app, WriteLevelGameActivity.class)
				.putExtra("INTENT_LEVEL_NUMBER", db.getLevelByNumber(number).getLevelId());
		return Robolectric.buildActivity(WriteLevelGameActivity.class, i).setup();
	}

	private WriteAnswerActivity answerScreen(Question q) {
		Intent i = new Intent(app, WriteAnswerActivity.class).putExtra("INTENT_QUESTION_ID", q.getQuestionId());
		return Robolectric.buildActivity(WriteAnswerActivity.class, i).setup().get();
	}

	private Question firstQuestion(int number) {
		return db.getQuestionsByLevel(db.getLevelByNumber(number).getLevelId()).get(0);
	}

	@Test
	public void listShowsCarsAndOpensAnswer() {
		WriteLevelGameActivity a = levelScreen(3).get();
		// Opening the level shows an alert dialog.
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		GridView grid = a.findViewById(R.id.write_level_grid);
		assertEquals(25, grid.getAdapter().getCount());
		// The grid's item id is the question id that is handed on to the answer screen.
		long id = grid.getAdapter().getItemId(2);
		grid.performItemClick(null, 2, id);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(WriteAnswerActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(id, next.getLongExtra("INTENT_QUESTION_ID", 0));
	}

	@Test
	public void rightAnswerIsAcceptedAndSaved() {
		Question q = firstQuestion(3);
		WriteAnswerActivity a = answerScreen(q);
		List<PlayerStats> answers = db.getAnswersByKey(3, q.getCode());
		// Any accepted spelling counts; case and surrounding spaces do not.
		((EditText) a.findViewById(R.id.write_answer_input))
				.setText("  " + a.getString(answers.get(answers.size() - 1).getAnswerResId()).toUpperCase() + " ");
		// A correct answer finishes the screen at once.
		a.findViewById(R.id.write_answer_check).performClick();
		assertTrue(a.isFinishing());
		// Read back from the database, so the answered flag was stored, not only set in memory.
		assertTrue(db.getQuestion(q.getQuestionId()).isAnswered());
	}

	@Test
	public void wrongAnswerIsRefused() {
		Question q = firstQuestion(3);
		WriteAnswerActivity a = answerScreen(q);
		((EditText) a.findViewById(R.id.write_answer_input)).setText("Horse Cart");
		a.findViewById(R.id.write_answer_check).performClick();
		// A wrong answer keeps the screen open, leaves the question unanswered and shows a toast.
		assertFalse(a.isFinishing());
		assertFalse(db.getQuestion(q.getQuestionId()).isAnswered());
		assertEquals(a.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void hintSpendsOneUnlessAllShowsAndIsRefusedAtZero() {
		Question q = firstQuestion(3);
		WriteAnswerActivity a = answerScreen(q);
		TextView hint = a.findViewById(R.id.write_answer_hint_text);
		int before = app.getHintsCount();
		// Two clicks reveal the first two letters of the correct name and cost one hint each.
		a.findViewById(R.id.write_answer_hint).performClick();
		a.findViewById(R.id.write_answer_hint).performClick();
		assertEquals(before - 2, app.getHintsCount());
		assertEquals(a.getString(q.getCorrectAnswer()).substring(0, 2), hint.getText().toString());
		assertEquals(a.getString(R.string.write_hints_count, before - 2),
				((TextView) a.findViewById(R.id.write_answer_hints_count)).getText().toString());

		// Removes every hint to test the refusal at zero.
		app.addHints(-app.getHintsCount(), false);
		a.findViewById(R.id.write_answer_hint).performClick();
		assertEquals(0, app.getHintsCount());
		// Refused: the hint text stays at two letters and the count stays at zero.
		assertEquals(2, hint.getText().length());
		assertEquals(a.getString(R.string.write_no_hints), ShadowToast.getTextOfLatestToast());

		String name = a.getString(q.getCorrectAnswer());
		app.addHints(name.length(), false);
		// n - 1 clicks: n - 2 of them reveal letters 3 to n at one hint each, and the last finds
		// the whole name already shown and costs nothing, so 2 of the n hints added remain. For
		// example, a 12-letter name takes 11 clicks and spends 10 hints.
		for (int i = 2; i <= name.length(); i++) {
			a.findViewById(R.id.write_answer_hint).performClick();
		}
		assertEquals(name, hint.getText().toString());
		assertEquals(2, app.getHintsCount());
	}

	@Test
	public void answeringTheLevelOpensTheNextLevel() {
		assertTrue(db.getLevelByNumber(6).isLocked());
		List<Question> questions = db.getQuestionsByLevel(db.getLevelByNumber(5).getLevelId());
		// Every question but the first is answered before the screen opens, so level 6 stays
		// locked.
		for (Question q : questions.subList(1, questions.size())) {
			q.setAnswered(true);
			db.saveQuestion(q);
		}
		ActivityController<WriteLevelGameActivity> c = levelScreen(5);
		assertTrue(db.getLevelByNumber(6).isLocked());

		// The unlock is checked on resume: answering the last question while the screen is paused,
		// then resuming, opens level 6 and shows the unlock toast.
		c.pause();
		questions.get(0).setAnswered(true);
		db.saveQuestion(questions.get(0));
		c.resume();
		assertFalse(db.getLevelByNumber(6).isLocked());
		assertEquals(app.getString(R.string.write_level_unlocked, 6), ShadowToast.getTextOfLatestToast());
	}
}
