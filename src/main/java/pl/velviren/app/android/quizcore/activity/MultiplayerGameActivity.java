/*
 * Plays one multiplayer game: the level comes from the game held in AppSession.currentGame, and
 * its questions are shuffled and asked one by one. A Timer ticks every 100 ms from onCreate, and
 * each tick is handed to the UI thread. After the last answer, finishGame stops the timer and
 * fixes the elapsed time. It then sends a score computed from time, mistakes and level with
 * SubmitResultTask. onResultReported then shows a toast and switches to the main screen. Back is
 * intercepted to ask before leaving.
 */
package pl.velviren.app.android.quizcore.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pl.velviren.app.android.quizcore.R;

import unnamed.AnalyticsTracker;
import unnamed.AppSession;
import unnamed.ErrorLogger;
import unnamed.LearnProgress;
import unnamed.LevelItem;
import unnamed.MultiplayerCancelDialogListener;
import unnamed.MultiplayerExitDialogListener;
import unnamed.MultiplayerTimerTask;
import unnamed.NavState;
import unnamed.Question;
import unnamed.SubmitResultTask;

/**
 * Plays AppSession.currentGame: every question of the game's level against the clock, one answer
 * each, then the score goes to the game server and the games list shows the result.
 */
public class MultiplayerGameActivity extends QuizActivity {

	/**
	 * The System.nanoTime reading taken when play starts. Elapsed time is always measured against
	 * it, not summed from ticks.
	 */
	public long startNanos;

	private TextView timeView;
	private TextView counterView;
	private ImageView questionImage;
	private Button[] answerButtons;

	private LevelItem game;
	private LearnProgress level;
	private List<Question> questions;
	private int currentIndex;
	private int mistakes;

	/**
	 * A Timer cannot be reused once cancelled; each activity instance creates and cancels its own.
	 */
	private Timer timer = new Timer();

	@Override
	protected String getTrackingName() {
		return "MultiplayerGame";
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
			setContentView(app.getLayoutId());
			timeView = (TextView) findViewById(R.id.multiplayer_game_time);
			counterView = (TextView) findViewById(R.id.multiplayer_game_counter);
			questionImage = (ImageView) findViewById(R.id.multiplayer_game_image);
			answerButtons = new Button[] {(Button) findViewById(R.id.multiplayer_game_answer1),
					(Button) findViewById(R.id.multiplayer_game_answer2),
					(Button) findViewById(R.id.multiplayer_game_answer3),
					(Button) findViewById(R.id.multiplayer_game_answer4)};

			game = AppSession.currentGame;
			// The game stores a level number, so the level is looked up by number before its
			// questions are read by level id.
			level = database.getLevelByNumber(game.getLevelNumber());
			questions = database.getQuestionsByLevel(level.getLevelId());
			// The question order differs in every game; currentIndex walks this shuffled list from
			// 0.
			Collections.shuffle(questions);

			startNanos = System.nanoTime();
			// The first tick runs at once and then every 100 ms on the Timer's own thread;
			// ElapsedTimerTask moves the work to the UI thread.
			timer.schedule(new ElapsedTimerTask(), 0, 100);
			showQuestion();
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	private void showQuestion() {
		Question question = questions.get(currentIndex);
		// The counter is 1-based for display, for example index 0 of 12 questions shows "1/12".
		counterView.setText((currentIndex + 1) + "/" + questions.size());
		questionImage.setImageResource(question.getContentResId());
		List<Integer> answers = Arrays.asList(question.getAnswer1ResId(), question.getAnswer2ResId(),
				question.getAnswer3ResId(), question.getAnswer4ResId());
		Collections.shuffle(answers);
		for (int i = 0; i < answerButtons.length; i++) {
			answerButtons[i].setText(answers.get(i));
			answerButtons[i].setTag(answers.get(i));
		}
	}

	/**
	 * An answer button (android:onClick in the layout). A wrong answer counts as a mistake; either
	 * way the next question follows.
	 */
	public void answerHandler(View view) {
		try {
			// Tags are the string ids set in showQuestion. Only a wrong tap counts toward
			// mistakes, and both cases advance to the next question.
			if (((Integer) view.getTag()).intValue() == questions.get(currentIndex).getCorrectAnswer()) {
				playSound(correctSoundId);
			} else {
				mistakes++;
				playSound(wrongSoundId);
			}
			currentIndex++;
			if (currentIndex < questions.size()) {
				showQuestion();
			} else {
				finishGame();
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	private void finishGame() {
		// The timer is cancelled first so that no later tick can overwrite the final time shown
		// next.
		timer.cancel();
		long elapsed = System.nanoTime() - startNanos;
		showElapsed(elapsed);
		for (Button button : answerButtons) {
			button.setEnabled(false);
		}
		// The buttons are disabled above, so no further answer can change mistakes while the
		// submission runs.
		new SubmitResultTask(this, game.getMatchId(), AnalyticsTracker.computeScore(app, elapsed, mistakes, level)).execute();
	}

	/**
	 * Shows the score, or the server's error, and goes to the games list.
	 */
	public void onResultReported(int score, String error) {
		Toast.makeText(this, error != null ? error : getString(R.string.game_result, score), Toast.LENGTH_LONG).show();
		// 9 is the screen id returned by GamesListFragment.getScreenId, so MainActivity opens on
		// the games list.
		NavState.forcedFragmentId = 9;
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	public void showElapsed(long nanos) {
		timeView.setText(AnalyticsTracker.formatLevelScore(nanos, mistakes) + " " + getString(R.string.seconds_lowercase));
	}

	/**
	 * Back asks whether to leave the game or stay.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setTitle(R.string.exit_dialog_title)
					.setPositiveButton(R.string.quit, new MultiplayerExitDialogListener(this))
					.setNegativeButton(R.string.stay_here, new MultiplayerCancelDialogListener(this)).show();
			// Returning true consumes Back, so the activity stays open until a dialog button is
			// chosen.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Also covers leaving before the last answer; cancelling an already cancelled Timer has no
		// effect.
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * The timer's tick; run executes on the Timer thread, so it only posts a MultiplayerTimerTask
	 * to the UI thread.
	 */
	public class ElapsedTimerTask extends TimerTask {
		public final MultiplayerGameActivity activity = MultiplayerGameActivity.this;
		private long elapsed;

		public static long getElapsed(ElapsedTimerTask task) {
			return task.elapsed;
		}

		public static long setElapsed(ElapsedTimerTask task, long value) {
			task.elapsed = value;
			return value;
		}

		@Override
		public void run() {
			// View updates must run on the UI thread, and the Timer thread is not that thread.
			runOnUiThread(new MultiplayerTimerTask(this));
		}
	}
}
