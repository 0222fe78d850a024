/*
 * Runs a timed level in which each question shows a picture and four shuffled answer buttons. The
 * parent TimeLevelGameActivity drives the countdown and playing states and owns the shared
 * counters. The overrides here hide or show this screen's views for each state. showNextQuestion
 * fills the question at the current 1-based index. answerHandler advances only on a correct
 * answer; a wrong one adds a mistake and keeps the same question.
 */
package pl.velviren.app.android.quizcore.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.velviren.app.android.quizcore.R;

import unnamed.ErrorLogger;
import unnamed.Question;

/**
 * Timed level (types 0 and 1): each question shows a car picture and four names to choose from.
 */
public class NormalTimeLevelGameActivity extends TimeLevelGameActivity {

	private ImageView carImage;
	private View answersLayout;
	private Button[] answerButtons;
	private Question currentQuestion;

	@Override
	protected void initViews() {
		super.initViews();
		carImage = (ImageView) findViewById(R.id.car_image);
		answersLayout = findViewById(R.id.answers_layout);
		answerButtons = new Button[] {
				(Button) findViewById(R.id.answer_button_1),
				(Button) findViewById(R.id.answer_button_2),
				(Button) findViewById(R.id.answer_button_3),
				(Button) findViewById(R.id.answer_button_4) };
	}

	@Override
	protected void showCountdownState() {
		super.showCountdownState();
		// INVISIBLE keeps the space of the picture and answers during the countdown but hides
		// them, so the layout does not shift when play starts.
		carImage.setVisibility(View.INVISIBLE);
		answersLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void showPlayingState() {
		super.showPlayingState();
		// GONE removes the countdown from the layout entirely once play begins.
		countdownLayout.setVisibility(View.GONE);
		carImage.setVisibility(View.VISIBLE);
		answersLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void showNextQuestion() {
		// Nothing is shown unless the level is running and finishLevel() returns false.
		if (levelRunning && !finishLevel()) {
			// currentIndex is 1-based, so question 1 is at index 0.
			currentQuestion = levelQuestions.get(currentIndex - 1);
			carImage.setImageResource(currentQuestion.getContentResId());
			List<Integer> answers = new ArrayList<Integer>();
			answers.add(currentQuestion.getAnswer1ResId());
			answers.add(currentQuestion.getAnswer2ResId());
			answers.add(currentQuestion.getAnswer3ResId());
			answers.add(currentQuestion.getAnswer4ResId());
			Collections.shuffle(answers);
			for (int i = 0; i < answerButtons.length; i++) {
				answerButtons[i].setText(answers.get(i));
				answerButtons[i].setTag(answers.get(i));
			}
			// The counter shows the position out of the level's stored question count, for example
			// "3/10".
			counterView.setText(currentIndex + "/" + level.getQuestionCount());
		}
	}

	/**
	 * Action when an answer button is pressed; its tag holds the answer's string id.
	 */
	public void answerHandler(View view) {
		try {
			if (!levelRunning) {
				return;
			}
			// The tag is a boxed string id, and equals autoboxes the correct id for the
			// comparison.
			boolean correct = view.getTag().equals(currentQuestion.getCorrectAnswer());
			new LevelResultTask(currentQuestion, correct, true).run();
			if (correct) {
				// The index moves before showNextQuestion, which reads index - 1; the feedback is
				// set afterwards, so it describes the answer just given.
				currentIndex++;
				showNextQuestion();
				feedbackView.setVisibility(View.VISIBLE);
				feedbackView.setTextColor(getResources().getColor(R.color.green));
				feedbackView.setText(R.string.correct);
			} else {
				onWrongAnswer();
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	@Override
	protected void onWrongAnswer() {
		// currentIndex is not changed here, so the same question and its shuffled buttons stay on
		// screen.
		mistakes++;
		feedbackView.setVisibility(View.VISIBLE);
		feedbackView.setTextColor(getResources().getColor(R.color.red));
		feedbackView.setText(R.string.wrong_answer);
	}

}
