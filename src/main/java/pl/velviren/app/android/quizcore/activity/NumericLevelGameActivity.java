/*
 * Runs a timed level in which the player types each answer one key at a time on an on-screen
 * keypad. The question and answer pairs come from the app config for the current level, and the
 * keypad is shown only while playing. Each keypress is checked against the start of the expected
 * answer. A complete correct answer advances currentIndex and calls showNextQuestion, which ends
 * the level through the parent's finishLevel once the index passes questionCount. A wrong key
 * clears the typed text and adds a penalty.
 */
package pl.velviren.app.android.quizcore.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

import pl.velviren.app.android.quizcore.R;

import unnamed.ErrorLogger;
import unnamed.StringPair;

public class NumericLevelGameActivity extends TimeLevelGameActivity {

	private LinearLayout keypadLayout;
	private List<StringPair> questions;
	StringPair currentQuestion;
	String typedAnswer = "";

	@Override
	protected void initViews() {
		super.initViews();
		keypadLayout = (LinearLayout) findViewById(R.id.linearLayout1_bottom_bar);
		keypadLayout.setVisibility(View.GONE);
		// questionCount comes from the list size, so finishLevel ends the level after the last
		// loaded pair.
		questions = app.getConfig().getQuestions(level);
		questionCount = questions.size();
	}

	@Override
	protected void showCountdownState() {
		super.showCountdownState();
		keypadLayout.setVisibility(View.GONE);
	}

	@Override
	protected void showPlayingState() {
		super.showPlayingState();
		keypadLayout.setVisibility(View.VISIBLE);
		countdownLayout.setVisibility(View.GONE);
		questionView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void showNextQuestion() {
		if(levelRunning && !finishLevel()) {
			// currentIndex is 1-based (beginLevel sets it to 1), hence the minus one: index 1
			// reads questions.get(0). finishLevel is checked first, so the index never passes the
			// list size here.
			this.currentQuestion = questions.get(currentIndex - 1);
			if (this.currentQuestion != null) {
				questionView.setText(this.currentQuestion.getFirst());
				counterView.setText(currentIndex + "/" + level.getQuestionCount());
			} else {
				finish();
			}
		}
	}

	/**
	 * Action when a key is pressed.
	 */
	public void keyPressedHandler(View view) {
		String pressedKey = ((Button) view).getText().toString();
		String expectedValue = this.currentQuestion.getSecond();
		// Input is checked as it grows. With expected "42", typing "4" is a valid prefix and is
		// echoed. Typing "3" next gives "43", which has the same length but is not equal, so it
		// counts as wrong.
		this.typedAnswer = this.typedAnswer + pressedKey;
		if(expectedValue.length() == this.typedAnswer.length()) {
			if (expectedValue.equals(this.typedAnswer)) {
				handleCorrectAnswer();
			} else {
				handleWrongAnswer();
			}
		} else {
			// A key that breaks the prefix is rejected at once, without waiting for the full
			// length.
			if(!expectedValue.startsWith(typedAnswer)) {
				handleWrongAnswer();
			} else {
				playSound(keyPressSoundId);
				// Typed keys are appended after the question text; handleWrongAnswer restores the
				// plain question text.
				questionView.setText(questionView.getText() + pressedKey);
			}
		}
	}

	/**
	 * Action when correct answer is given.
	 */
	private void handleCorrectAnswer()
	{
		try {
			playSound(correctSoundId);
			// The index is advanced and the input cleared before showNextQuestion, so the next
			// question starts empty. After the last question, the same call finishes the level
			// instead.
			currentIndex++;
			typedAnswer = "";
		
			showNextQuestion();
			if (this.feedbackView.getVisibility() != View.VISIBLE) {
				this.feedbackView.setVisibility(View.VISIBLE);
			}
			this.feedbackView.setTextColor(getResources().getColor(R.color.green));
			this.feedbackView.setText(R.string.correct);
		} catch(Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Action when wrong answer is given.
	 */
	private void handleWrongAnswer()
	{
		// Play the wrong sound and add a penalty of three mistakes
		playSound(wrongSoundId);
		this.mistakes += 3;
		// currentIndex is not advanced, so the player retries the same question from empty input.
		this.questionView.setText(this.currentQuestion.getFirst());
		this.typedAnswer = "";

		if (this.feedbackView.getVisibility() != View.VISIBLE) {
			this.feedbackView.setVisibility(View.VISIBLE);
		}
		this.feedbackView.setTextColor(getResources().getColor(R.color.red));
		this.feedbackView.setText(R.string.wrong_answer);
	}

	@Override
	public void playAgainHandler(View view)
	{
		// The pairs are reloaded before the parent restarts, so questionCount matches the fresh
		// list.
		questions = app.getConfig().getQuestions(level);
		questionCount = questions.size();
		super.playAgainHandler(view);
	}

	/**
	 * beginLevel calls this when wasWrong is set, applying the same penalty and feedback as a
	 * wrong key.
	 */
	@Override
	protected void onWrongAnswer() {
		// Same action as if wrong answer is given.
		handleWrongAnswer();
	}
}
