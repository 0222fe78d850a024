/*
 * Lets the player type the name of one car. The car comes from the INTENT_QUESTION_ID extra, and
 * the accepted names are loaded by the question's level number and code. checkHandler accepts any
 * of those names, saves the result and closes the screen. hintHandler spends one hint per letter
 * it reveals of the question's correct answer. The hint balance is shown in the screen and updated
 * after each hint.
 */
package pl.velviren.app.android.quizcore.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import pl.velviren.app.android.quizcore.R;

import unnamed.ErrorLogger;
import unnamed.PlayerStats;
import unnamed.Question;
import unnamed.WriteAnswerHelpListener;

/**
 * Shows one car of a write level; the typed name is checked against every accepted answer of
 * that car. Hints show the rank-1 answer letter by letter.
 */
public class WriteAnswerActivity extends QuizActivity {

	protected Question question;
	protected List<PlayerStats> answers;
	/**
	 * The number of letters of the correct answer shown so far; it starts at 0 on each new
	 * instance, so reopening a car hides the letters again.
	 */
	protected int revealed = 0;

	protected EditText answerInput;
	protected TextView hintView;
	protected TextView hintsCountView;

	@Override
	protected String getTrackingName() {
		return "WriteAnswer";
	}

	@Override
	protected boolean usesBilling() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			initSounds(false);
			setContentView(R.layout.activity_write_answer);

			question = database.getQuestion(getIntent().getLongExtra("INTENT_QUESTION_ID", 0));
			// Every accepted spelling for this car, looked up by level number and question code
			// rather than by question id.
			answers = database.getAnswersByKey(question.getLevelNumber(), question.getCode());

			((ImageView) findViewById(R.id.write_answer_image)).setImageResource(question.getContentResId());
			answerInput = (EditText) findViewById(R.id.write_answer_input);
			hintView = (TextView) findViewById(R.id.write_answer_hint_text);
			hintsCountView = (TextView) findViewById(R.id.write_answer_hints_count);
			hintsCountView.setText(getString(R.string.write_hints_count, app.getHintsCount()));

			if (!getSharedPreferences(app.getPrefsName(), Context.MODE_PRIVATE)
					.getBoolean("PREF_HELP_WRITE_ANSWER_QUESTION_DO_NOT_SHOW_AGAIN", false)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getString(R.string.help));
				builder.setMessage(getString(R.string.write_answer_help));
				// A null listener still closes the dialog; only the negative button acts.
				builder.setPositiveButton(R.string.close, null);
				builder.setNegativeButton(R.string.dont_show_again, new WriteAnswerHelpListener(this));
				builder.create().show();
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Check button: case and surrounding spaces do not count.
	 */
	public void checkHandler(View view) {
		try {
			// The typed text is trimmed here and each answer is trimmed below, so " Golf " matches
			// an answer "golf".
			String typed = answerInput.getText().toString().trim();
			for (PlayerStats answer : answers) {
				// The first matching answer ends the loop, marks the question answered, saves the
				// result and closes the screen back to the level grid.
				if (getString(answer.getAnswerResId()).trim().equalsIgnoreCase(typed)) {
					question.setAnswered(true);
					new LevelResultTask(question, true, true).run();
					finish();
					return;
				}
			}
			// Reached only when no accepted answer matched; the screen stays open for another try.
			new LevelResultTask(question, false, false).run();
			Toast.makeText(this, R.string.wrong_answer, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Hint button: one hint shows one more letter of the rank-1 answer (answer 1 of the question);
	 * once the whole name shows, no hint is spent.
	 */
	public void hintHandler(View view) {
		try {
			String name = getString(question.getCorrectAnswer());
			// When every letter already shows, it returns before the balance is checked, so no
			// hint is used.
			if (revealed == name.length()) {
				return;
			}
			// A hint is used only when the balance is above zero; each use reveals one more prefix
			// letter, for example three hints on "Civic" show "Civ".
			if (app.getHintsCount() > 0) {
				app.useHint();
				revealed++;
				hintView.setText(name.substring(0, revealed));
				hintsCountView.setText(getString(R.string.write_hints_count, app.getHintsCount()));
			} else {
				Toast.makeText(this, R.string.write_no_hints, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}
}
