/*
 * Drives a timed level. After an optional help dialog and countdown, beginLevel shuffles the
 * questions, resets mistakes, sets currentIndex to 1, records the start time and starts a 100 ms
 * timer that posts UI updates. Subclasses implement showNextQuestion and onWrongAnswer and advance
 * currentIndex, calling finishLevel before showing a question. Once currentIndex passes
 * questionCount, finishLevel stops the timer, scores the run, may unlock the next level according
 * to the scoring mode, saves records and shows the result dialog. The result buttons replay the
 * level or open MainActivity.
 */
package pl.velviren.app.android.quizcore.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import pl.velviren.app.android.quizcore.R;

import unnamed.AdProvider;
import unnamed.AnalyticsTracker;
import unnamed.AppSession;
import unnamed.ErrorLogger;
import unnamed.ImageTapListener;
import unnamed.NavState;
import unnamed.TimeLevelAnotherLevelListener;
import unnamed.TimeLevelHelpConfirmListener;
import unnamed.TimeLevelHelpDialogListener;
import unnamed.TimeLevelMainMenuListener;
import unnamed.TimeLevelPlayAgainListener;
import unnamed.TimeLevelTimerTask;

public abstract class TimeLevelGameActivity extends LevelGameActivity
{

    /**
     * Static wrapper so code outside the class can reach the private startCountdown.
     */
    public static void startLevel(TimeLevelGameActivity activity) {
        activity.startCountdown();
    }

    protected TextView counterView;
	protected TextView scoreLabelView;
	protected TextView timeView;
	protected TextView feedbackView;
	protected TextView questionView;
	protected ImageView timerIcon;
	protected ImageView tapIcon;
	protected LinearLayout countdownLayout;

	/**
	 * Nanosecond stamps; finishLevel takes their difference as the elapsed time.
	 */
	public long startNanos;
	protected long endNanos;

	/**
	 * Subclasses add penalties to mistakes; beginLevel resets it to 0.
	 */
	protected int mistakes;
	/**
	 * 1-based number of the current question; once it passes questionCount the level ends.
	 */
	protected int currentIndex;
	/**
	 * Guards beginLevel so the countdown's tick and finish callbacks start play only once.
	 */
	protected boolean levelRunning = false;
	/**
	 * Back finishes the activity only while this is true; it is cleared while results show with
	 * ads on exit.
	 */
	protected boolean canExit = true;

	/**
	 * beginLevel replaces this Timer, because a cancelled java.util.Timer cannot be scheduled
	 * again.
	 */
	protected Timer timer = new Timer();
	private CountDownTimer countdown;
	protected Dialog resultDialog;

	protected ImageTapListener imageTapListener;
	protected RelativeLayout rootLayout;
	protected ViewGroup contentContainer;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		try {
			// With canExit and ads on exit, back finishes the activity and flags ads. The default
			// back handling still runs afterwards.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (canExit && app.isAdsOnExit()) {
					finish();
					app.setAdsVisible(true);
				}
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		try {
			super.onCreate(savedInstanceState);

			// Views are found first, because the ad code and applyBottomMargin below use
			// rootLayout and contentContainer.
			initViews();

			if (app.isAdsOnStart()) {
                AdProvider consentConfig = app.getConsentConfig();
                if (consentConfig != null) {
                    bannerAd = consentConfig.createPopup(this, rootLayout, null);
    
                    // In display mode 1, the content gets a bottom margin equal to the banner
                    // height so the banner does not cover it.
                    if (level.getDisplayMode() == 1) {
                        // Scale down the content, to make place for banner
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)contentContainer.getLayoutParams();
                        params.bottomMargin = bannerAd.getHeight(this);
                        contentContainer.setLayoutParams(params);
                        contentContainer.requestLayout();
                    }
                }
			}
			
			// Runs after the banner margin, so a positive forced margin replaces it.
			applyBottomMargin(contentContainer);

			// Level help dialog
			if (shouldShowHelp() && ! isReplay) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getString(R.string.help));
	    		// The reward text gets 30 in scoring mode 2 and 3 otherwise.
	    		String rewardMessage = app.getScoringMode() == 2
	    			? getString(R.string.hint_reward_2, 30)
	    			: getString(R.string.hint_reward, 3);

	    		String message = getString(R.string.hint_about_advance) + "<br>" +
	    			getString(R.string.swipe_to_browse) + "<br>" + rewardMessage;
					builder.setMessage(Html.fromHtml(message));
				builder.setPositiveButton(R.string.close, new TimeLevelHelpConfirmListener(this));
				builder.setNegativeButton(R.string.no_help, new TimeLevelHelpDialogListener(this));
				builder.create().show();
			} else {
				startCountdown();
			}

			// The dialog is built now, so finishLevel can fill and show it at the end.
			setupResultDialog();

			if (app.isAdsOnExit()) {
				canExit = true;
				app.resetState();
			}
		} catch(Exception e1) {
			ErrorLogger.log(e1);
		}
	}

	protected void initViews()
	{
		this.counterView = (TextView) findViewById(R.id.counter_view);
		this.scoreLabelView = (TextView) findViewById(R.id.score_label_view);
		this.timeView = (TextView) findViewById(R.id.time_view);
		this.feedbackView = (TextView) findViewById(R.id.feedback_view);
		this.questionView = (TextView) findViewById(R.id.question_view);
		this.timerIcon = (ImageView) findViewById(R.id.timer_icon);
		this.countdownLayout = (LinearLayout) findViewById(R.id.countdown_layout);
		this.tapIcon = (ImageView) findViewById(R.id.tap_icon);

		if(tapIcon != null && timerIcon != null){
			imageTapListener = new ImageTapListener(timerIcon, tapIcon);
			timerIcon.setOnClickListener(imageTapListener);
			tapIcon.setOnClickListener(imageTapListener);
		}

		if(counterView!= null && level != null)
			counterView.setText("0/" + level.getQuestionCount());

		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		contentContainer = (ViewGroup) findViewById(R.id.content_container);

		// These four views are used without null checks, so the layout must provide them.
		scoreLabelView.setVisibility(View.INVISIBLE);
		feedbackView.setVisibility(View.INVISIBLE);
		timeView.setVisibility(View.INVISIBLE);
		questionView.setVisibility(View.GONE);
		countdownLayout.setVisibility(View.INVISIBLE);
		if (tapIcon != null) {
			tapIcon.setVisibility(View.INVISIBLE);
		}
	}

	protected void showCountdownState() {
		scoreLabelView.setVisibility(View.INVISIBLE);
		feedbackView.setVisibility(View.INVISIBLE);
		timeView.setVisibility(View.INVISIBLE);
		questionView.setVisibility(View.GONE);
		countdownLayout.setVisibility(View.VISIBLE);
		countdownLayout.setBackgroundDrawable(null);
		// The countdown always opens on the "3" image; ticks then switch it to 2 and 1.
		timerIcon.setImageResource(R.drawable.timer_time_3);
	}

	protected void showPlayingState() {
		feedbackView.setVisibility(View.INVISIBLE);
		scoreLabelView.setVisibility(View.VISIBLE);
		timeView.setVisibility(View.VISIBLE);
	}

	private void startCountdown()
	{
		try {
			// The countdown is skipped on a replay or when it is disabled.
			if (app.isCountdownEnabled() && ! isReplay) {
				countdown = new StartCountdownTimer().start();
			}
			else {
				beginLevel();
			}
		} catch(Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Starts play. The callers in the countdown check levelRunning first, so it runs once per
	 * start.
	 */
	private synchronized void beginLevel() {
		showPlayingState();

		if (levelQuestions != null) {
			Collections.shuffle(levelQuestions);
		}

		mistakes = 0;
		currentIndex = 1;
		levelRunning = true;
		startNanos = System.nanoTime();

		/* step-timer starts */
		timer = new Timer();
		// Runs at once, then every 100 ms, until finishLevel or onDestroy cancels it.
		timer.schedule(new ElapsedTimerTask(), 0, 100);

		AppSession.sessionStarted = true;

		showNextQuestion();
		
        // wasWrong starts the level with one wrong-answer penalty applied.
        if (wasWrong) {
        	onWrongAnswer();
        }
	}

	protected boolean finishLevel()
	{
		// With questionCount 10, answering the tenth question makes currentIndex 11, and the level
		// ends.
		if (currentIndex > questionCount) {

			endNanos = System.nanoTime();
			timer.cancel();
			levelRunning = false;

			long elapsed = endNanos - startNanos;
			showElapsed(elapsed);

			int timeScore = AnalyticsTracker.computeTimeBonus(elapsed, mistakes);
			int score = AnalyticsTracker.computeScore(app, elapsed, mistakes, level);

			// Attempts count every finished run, whatever the result.
			level.setAttempts(level.getAttempts() + 1);

			// Check level state and possibly unlock next level.
			boolean newRecord = false;
			boolean scoreRecord = false;
			boolean newUnlocked = false;

			// Clearing the next level's locked flag unlocks it.
			if ((nextLevel != null) && (nextLevel.isLocked())) {
				// Mode 1 unlocks when timeScore is under the limit times 1000, so a limit of 30
				// needs a timeScore below 30000.
				if (app.getScoringMode() == 1) {
					if (timeScore < level.getLimitSeconds() * 1000) {
						nextLevel.setLocked(false);
						database.saveLevel(nextLevel);
						newUnlocked = true;
					}
				}
				// Mode 2 unlocks when the score beats the limit, and also awards hints.
				if (app.getScoringMode() == 2) {
					if (score > level.getLimit()) {
						nextLevel.setLocked(false);
						database.saveLevel(nextLevel);
						app.addHints(app.getHintsForUnlock(), true);
						newUnlocked = true;
					}
				}
			}

			// Save best time or best score.
			if ((app.getScoringMode() == 1) && (timeScore < level.getBestTime())) {
				level.setBestTime(timeScore);
				newRecord = true;
			}
			if ((app.getScoringMode() == 2) && (score > level.getBestScore())) {
				level.setBestScore(score);
				newRecord = true;
			}

			if (newRecord) {
				app.setShouldSubmitScore();
				playSound(recordSoundId);
			}

			// A first flawless finish marks the level completed. It plays the record sound only if
			// no record played it already, so the sound plays once.
			if (mistakes == 0) {
				if (!level.isCompleted()) {
					level.setCompleted(true);
					if (!newRecord) {
						playSound(recordSoundId);
					}
				}
			}

			// The level is saved on every finish, whether or not anything changed.
			database.saveLevel(level);
			
			showResults(elapsed, newUnlocked, newRecord, (mistakes == 0));

			// With ads on exit, the back key stops finishing the activity while results are shown.
			if(app.isAdsOnExit()){
				canExit = false;
				app.setAdsVisible(true);
			}
			AnalyticsTracker.trackGameEvent("Level-" + level.getLearnIndex() + "-GameFinished");
			return true;
		}
		return false;
	}

	protected abstract void showNextQuestion();

	protected abstract void onWrongAnswer();
	
    private boolean shouldShowHelp() {
        SharedPreferences prefs = getSharedPreferences(app.getPrefsName(), Context.MODE_PRIVATE);
        return !prefs.getBoolean("PREF_HELP_TIME_LEVEL_DO_NOT_SHOW_AGAIN", false);
    }

	private void setupResultDialog()
	{
		resultDialog = new Dialog(this);
		resultDialog.setContentView(R.layout.result_dialog);
		// Touching outside does not close the dialog, so the player must pick a button.
		resultDialog.setCanceledOnTouchOutside(false);

		RelativeLayout resultRoot = (RelativeLayout) resultDialog.findViewById(R.id.rootFrame);
		Button playAgainButton = (Button) resultDialog.findViewById(R.id.playAgainButton);
		Button anotherLevelButton = (Button) resultDialog.findViewById(R.id.anotherLevelButton);
		Button mainMenuButton = (Button) resultDialog.findViewById(R.id.mainMenuButton);

		playAgainButton.setOnClickListener(new TimeLevelPlayAgainListener(this));
		anotherLevelButton.setOnClickListener(new TimeLevelAnotherLevelListener(this));
		mainMenuButton.setOnClickListener(new TimeLevelMainMenuListener(this));

        AdProvider consentConfig = app.getConsentConfig();
        if (consentConfig != null) {
            dialogAd = consentConfig.createPopupWithFlag(this, resultRoot, null, false);
        }
	}

	protected void showResults(long elapsed, boolean newUnlocked, boolean newRecord, boolean isFlawless)
	{
		// Get the required text views.
		TextView resultTimeView = (TextView) resultDialog.findViewById(R.id.resultTimeView);
		TextView newRecordView = (TextView) resultDialog.findViewById(R.id.newRecordView);
		LinearLayout flawlessContainer = (LinearLayout) resultDialog.findViewById(R.id.flawlessContainer);

		if (isFlawless) {
			flawlessContainer.setVisibility(View.VISIBLE);
		} else {
			flawlessContainer.setVisibility(View.GONE);
		}

		resultDialog.setTitle(getString(R.string.results_title, level.getLearnIndex()));

		if (app.getScoringMode() == 1) {
    		resultTimeView.setText(getString(R.string.time_seconds, formatTime(elapsed)));
    	} else if (app.getScoringMode() == 2) {
    		resultTimeView.setText(Html.fromHtml(getString(R.string.score_points, buildScoreHtml(elapsed))));
    	}

		// The unlock message takes precedence over the plain record message.
		if (newUnlocked) {
			newRecordView.setVisibility(View.VISIBLE);
			newRecordView.setText(getString(R.string.you_got_new_record_you_unlocked_level, nextLevel.getLearnIndex()));
		} else if (newRecord) {
			newRecordView.setVisibility(View.VISIBLE);
			newRecordView.setText(getString(R.string.you_got_new_record));
		} else {
			newRecordView.setVisibility(View.GONE);
		}

		resultDialog.show();
	}

	/**
	 * Runs the level again.
	 */
	public void playAgainHandler(View view) {
		try {
			resultDialog.cancel();

			counterView.setText("0/" + level.getQuestionCount());

		// This checks only the countdown setting, so a replay still counts down when it is
		// enabled.
		if (app.isCountdownEnabled()) {
			countdown = new StartCountdownTimer().start();
		} else {
			beginLevel();
		}
			AnalyticsTracker.trackClick("PlayAgainButton");
		} catch(Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Goes to another level selection.
	 */
	public void anotherLevelHandler(View view) {
		try {
			// MainActivity is opened with NavState.forcedFragmentId set to 4, where
			// mainMenuHandler sets 1.
			NavState.forcedFragmentId = 4;
			startActivity(new Intent(this, MainActivity.class));
			if (this.resultDialog != null) {
				this.resultDialog.cancel();
			}
			AnalyticsTracker.trackClick("AnotherLevelButton");
			finish();
		} catch(Throwable t) {
			ErrorLogger.log(t);
		}
	}

	/**
	 * Goes to the main menu.
	 */
	public void mainMenuHandler(View view) {
		try {
			NavState.forcedFragmentId = 1;
			startActivity(new Intent(this, MainActivity.class));
			if (this.resultDialog != null) {
				this.resultDialog.cancel();
			}
			AnalyticsTracker.trackClick("PostGameMainMenuButton");
			finish();
		} catch(Throwable t) {
			ErrorLogger.log(t);
		}
	}

	public void showElapsed(long elapsedNanos)
	{
		// Other scoring modes leave the time text unchanged.
		if (app.getScoringMode() == 1) {
			this.timeView.setText(formatTime(elapsedNanos) + " " + getString(R.string.seconds_lowercase));
		} else if (app.getScoringMode() == 2) {
			this.timeView.setText(Html.fromHtml(buildScoreHtml(elapsedNanos)));
		}
	}

	private String buildScoreHtml(long elapsedNanos)
	{
		// The base score is computed with 0 mistakes, and the penalty is shown separately: a score
		// of 500 with 2 mistakes gives "500 - 20 = 480".
		int score = AnalyticsTracker.computeScore(app, elapsedNanos, 0, level);
		int penalty = mistakes * 10;
		return penalty > 0
			? score + " <font color='#AA1111'><b>- " + penalty + "</b></font> = <b>" + (score - penalty) + "</b>"
			: "<b>" + score + "</b>";
	}

	private String formatTime(long elapsedNanos)
	{
		return AnalyticsTracker.formatLevelScore(elapsedNanos, mistakes);
	}

	@Override
	protected void onDestroy()
	{
		try {
			super.onDestroy();
			// The countdown and timer are cancelled so they send no callbacks to a destroyed
			// screen. The interrupted event is logged only while a level is still running.
			if (countdown != null) {
				countdown.cancel();
			}
			if (this.timer != null) {
				this.timer.cancel();
			}
			if (this.soundPool != null) {
				this.soundPool.release();
				this.soundPool = null;
			}
			if (levelRunning) {
				AnalyticsTracker.trackGameEvent("Level-" + level.getLearnIndex() + "-GameInterrupted");
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	class StartCountdownTimer extends CountDownTimer {
		public StartCountdownTimer() {
			// 5000 ms in 1000 ms ticks. The constructor switches to the countdown view at once.
			super(5000, 1000);
			showCountdownState();
		}

		/**
		 * Starts at 4. Ticks take it to 3 (image already 3), 2 (image 2), 1 (image 1) and 0, which
		 * begins play; onFinish also tries, but levelRunning stops a second start.
		 */
		private Integer ticksLeft = 4;

		@Override
		public void onFinish() {
			try {
				// This locks the timer object, not the activity.
				synchronized (this) {
					if (!levelRunning) {
						beginLevel();
					}
				}
			} catch(Exception e) {
				ErrorLogger.log(e);
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			try {
				Log.i("TimeLevelGameActivity", "onTick: " + ticksLeft);
				ticksLeft--;
				if (ticksLeft == 0) {
					synchronized (this) {
						if (!levelRunning) {
							beginLevel();
						}
					}
				} else if (ticksLeft == 2) {
					timerIcon.setImageResource(R.drawable.timer_time_2);
				} else if (ticksLeft == 1) {
					timerIcon.setImageResource(R.drawable.timer_time_1);
				}
			} catch(Exception e) {
				ErrorLogger.log(e);
			}
		}
	}

	public class ElapsedTimerTask extends TimerTask
	{
		/**
		 * Exposes the outer activity to TimeLevelTimerTask.
		 */
		public final TimeLevelGameActivity activity = TimeLevelGameActivity.this;
		private long elapsed;

		protected ElapsedTimerTask() {}

		public static long getElapsed(ElapsedTimerTask task) {
			return task.elapsed;
		}

		public static long setElapsed(ElapsedTimerTask task, long value) {
			task.elapsed = value;
			return value;
		}

		@Override
		public void run() {
			// Timer threads cannot touch views, so each 100 ms run posts a TimeLevelTimerTask to
			// the UI thread.
			runOnUiThread(new TimeLevelTimerTask(this));
		}
	}
}
