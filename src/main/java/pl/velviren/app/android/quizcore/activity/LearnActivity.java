/*
 * Runs a learning session over batches of up to ten questions from the database, optionally
 * limited to one category. showQuestion fills the image and four shuffled answer buttons for the
 * current index. onClick grades the tapped button, saves the result and moves on. After the last
 * question of a batch, loadQuestions fetches a fresh batch and resets the index. The activity
 * shows a help dialog on start until the player turns it off.
 */
package pl.velviren.app.android.quizcore.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.velviren.app.android.quizcore.QuizApplication;
import pl.velviren.app.android.quizcore.R;

import unnamed.DoNotShowAgainListener;
import unnamed.ErrorLogger;
import unnamed.NoOpDialogListener;
import unnamed.Question;

/**
 * Learn mode: shows the questions least learnt first (by learn_index) with four answers to pick
 * from; each answer updates and saves the question, so the order lasts across restarts.
 */
public class LearnActivity extends QuizActivity implements View.OnClickListener {

	/**
	 * The batch size passed to the database query; a full pass through a batch triggers a reload.
	 */
	private static final int QUESTIONS_LIMIT = 10;

	/**
	 * Holds the same object as the inherited app field, set in onCreate.
	 */
	public QuizApplication application;

	private Integer categoryId;
	private List<Question> questions;
	private int current;

	private ImageView imageView;
	private TextView feedbackView;
	private Button[] answerButtons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			application = app;
			initSounds(false);
			setContentView(R.layout.activity_learn);
			imageView = (ImageView) findViewById(R.id.learn_image);
			feedbackView = (TextView) findViewById(R.id.learn_feedback);
			answerButtons = new Button[] { (Button) findViewById(R.id.learn_answer1), (Button) findViewById(R.id.learn_answer2),
					(Button) findViewById(R.id.learn_answer3), (Button) findViewById(R.id.learn_answer4) };
			for (Button button : answerButtons) {
				button.setOnClickListener(this);
			}

			// categoryId stays null when the extra is missing, and that null is passed to the
			// query unchanged.
			if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("INTENT_CATEGORY_ID")) {
				categoryId = getIntent().getExtras().getInt("INTENT_CATEGORY_ID");
			}
			loadQuestions();

			// The help shows on every create while the preference is false or absent, because the
			// default here is false.
			if (!getSharedPreferences(app.getPrefsName(), Context.MODE_PRIVATE).getBoolean("PREF_HELP_LEARN_DO_NOT_SHOW_AGAIN", false)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.help);
				builder.setMessage(R.string.learn_help_text);
				builder.setPositiveButton(R.string.close, new NoOpDialogListener(this));
				builder.setNegativeButton(R.string.dont_show_again, new DoNotShowAgainListener(this));
				builder.create().show();
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Replaces the batch and restarts at index 0. Both onCreate and the end of a batch in onClick
	 * use this path.
	 */
	private void loadQuestions() {
		questions = database.getQuestionsToLearn(QUESTIONS_LIMIT, categoryId);
		current = 0;
		showQuestion();
	}

	private void showQuestion() {
		// An empty batch makes get throw; the catch blocks in onCreate and onClick log the
		// exception.
		Question q = questions.get(current);
		imageView.setImageResource(q.getContentResId());
		List<Integer> answers = new ArrayList<Integer>();
		Collections.addAll(answers, q.getAnswer1ResId(), q.getAnswer2ResId(), q.getAnswer3ResId(), q.getAnswer4ResId());
		// Each button's text and tag are the same string resource id, so onClick can compare the
		// tag directly with the correct answer's id.
		Collections.shuffle(answers);
		for (int i = 0; i < answerButtons.length; i++) {
			answerButtons[i].setText(answers.get(i));
			answerButtons[i].setTag(answers.get(i));
		}
	}

	@Override
	public void onClick(View v) {
		try {
			Question q = questions.get(current);
			// getCorrectAnswer returns a string resource id, matching the tags set in
			// showQuestion.
			boolean correct = ((Integer) v.getTag()).intValue() == q.getCorrectAnswer();
			feedbackView.setText(correct ? getString(R.string.correct) : getString(R.string.learn_correct_was, getString(q.getCorrectAnswer())));
			// run() is called directly rather than started on another thread, so the result is
			// saved before loadQuestions can read the list again.
			new LevelResultTask(q, correct, true).run();
			// After the last one the list is read again: the answered questions are now ordered
			// by their new learn index.
			if (++current < questions.size()) {
				showQuestion();
			} else {
				loadQuestions();
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	@Override
	protected String getTrackingName() {
		// Without a category this yields "Learn-null".
		return "Learn-" + categoryId;
	}

	@Override
	protected boolean usesBilling() {
		return false;
	}
}
