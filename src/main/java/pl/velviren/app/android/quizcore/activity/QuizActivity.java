/*
 * Base activity for the quiz screens. onCreate reads display metrics, drops the title bar, may go
 * fullscreen, and detects the main menu tab. It also creates the billing helper when the subclass
 * asks for it and reads an optional forced bottom margin from the intent. Subclasses give a
 * tracking name, which onStart reports, and can call initSounds to fill the sound pool that
 * playSound uses. onDestroy releases ads, sounds and billing. Two Runnable inner classes save
 * answered questions through DatabaseManager, and one of them also plays the result sound.
 */
package pl.velviren.app.android.quizcore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.List;

import pl.velviren.app.android.quizcore.QuizApplication;
import pl.velviren.app.android.quizcore.R;

import unnamed.AdBanner;
import unnamed.AnalyticsManager;
import unnamed.AnalyticsTracker;
import unnamed.BillingHelper;
import unnamed.DatabaseManager;
import unnamed.ErrorLogger;
import unnamed.HitBuilder;
import unnamed.MainMenuTab;
import unnamed.Question;
import unnamed.Tracker;

public abstract class QuizActivity extends Activity {

	public QuizApplication app;
	protected DatabaseManager database;
	protected DisplayMetrics metrics;

	/**
	 * The pool and all sound ids stay null or 0 until initSounds loads them; playSound skips both
	 * cases, so with sound off every call does nothing.
	 */
	protected SoundPool soundPool = null;
	protected int correctSoundId = 0;
	protected int wrongSoundId = 0;
	protected int recordSoundId = 0;
	protected int keyPressSoundId = 0;
	public int bonusSoundId = 0;

	protected AdBanner bannerAd;
	protected AdBanner dialogAd;
	
	protected Boolean hasMainMenuTab = false;
	/**
	 * Read from the intent in onCreate; it stays 0 when absent, and applyBottomMargin acts only on
	 * values above 0.
	 */
	protected int forcedBottomMargin = 0;

	BillingHelper billingHelper;

	/**
	 * Override and implement to return the screen name used for tracking.
	 */
	protected abstract String getTrackingName();
	
	/**
	 * Override to return whether this activity uses billing.
	 *
	 * @return true if this activity should use billing stuff
	 */
	protected abstract boolean usesBilling();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		app = (QuizApplication) getApplication();
		database = DatabaseManager.getInstance();
		// Window features must be requested before content is set, so subclasses call
		// setContentView only after this super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Kindle releases never get the fullscreen flag, even when the app asks for fullscreen.
		if(app.isFullScreen() && !AnalyticsTracker.isKindleRelease(app)) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		
		// has main menu?
		if (this.app.getProductIds().contains(MainMenuTab.DEFAULT)) {
			hasMainMenuTab = true;
		}

		if (usesBilling()) {
            billingHelper = new BillingHelper(this, null, null);
        }

		if (getIntent() != null && getIntent().getExtras() != null) {
			// getInt yields 0 when the key is missing, which leaves the margin off.
			forcedBottomMargin = getIntent().getExtras().getInt("INTENT_FORCE_BOTTOM_MARGIN");
		}
	}

	protected void applyBottomMargin(ViewGroup viewGroup) {
		if (forcedBottomMargin > 0) {
			// The view's layout params must be MarginLayoutParams, or this cast throws.
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewGroup.getLayoutParams();
			layoutParams.bottomMargin = forcedBottomMargin;
			viewGroup.setLayoutParams(layoutParams);
			viewGroup.requestLayout();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		/* Report the screen name to the app tracker */
		try {
			// Tracking failures are only logged, so they cannot stop the screen from starting.
			Tracker tracker = app.getTracker(QuizApplication.Tracker.APP_TRACKER);

			if (tracker != null) {
				tracker.setScreenName(getTrackingName());
				tracker.send(new HitBuilder.Builder().build());
			}
		} catch(Exception e) {
			ErrorLogger.log(e);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		AnalyticsManager.getInstance(this).activityStop(this);
	}

	@Override
	protected void onDestroy()
	{
		// Ads are destroyed before super.onDestroy, and the sound pool and billing after it.
		// Fields are nulled, so a repeated call skips what is already released.
		try {
			if (bannerAd != null) {
				bannerAd.destroy();
				bannerAd = null;
			}
	
			if (dialogAd != null) {
				dialogAd.destroy();
				dialogAd = null;
			}
	
			super.onDestroy();
	
			if (soundPool != null) {
				soundPool.release();
				soundPool = null;
			}
	
			if (billingHelper != null) {
                billingHelper.dispose();
			}

	        billingHelper = null;
		} catch (Exception e1) {
			ErrorLogger.log(e1);
		}
	}

	protected void initSounds(boolean forcePlay)
	{
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		SharedPreferences settingsPrefs = getSharedPreferences(app.getPrefsName(), Context.MODE_PRIVATE);
		// Sound is on by default when the preference was never saved, and forcePlay loads sounds
		// whatever the setting.
		boolean isSound = settingsPrefs.getBoolean("IS_SOUND_ON", true);
		if ((isSound) || (forcePlay)) {
			// At most five streams play at once, on the music stream, matching the volume stream set
			// above.
			this.soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
			this.correctSoundId = this.soundPool.load(this, R.raw.tap, 1);
			this.wrongSoundId = this.soundPool.load(this, R.raw.wrong, 1);
			this.recordSoundId = this.soundPool.load(this, R.raw.record, 1);
			this.keyPressSoundId = this.soundPool.load(this, R.raw.key_press, 1);
			this.bonusSoundId = this.soundPool.load(this, R.raw.bonus, 1);
		}
	}

	public void playSound(int soundId) {
		if (soundId != 0 && this.soundPool !=null) {
			AnalyticsTracker.playSound(this, this.soundPool, soundId);
		}
	}

	/**
	 * Sets an image from R.drawable.
	 */
	protected void setResourceImage(ImageView resultImage)
	{
		try {
			resultImage.setImageDrawable(this.getResources().getDrawable(R.drawable.resource_image));
		} catch (Throwable e) {
			ErrorLogger.log(e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("QuizActivity", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		// The billing helper sees the result first; the default Activity handling runs only when
		// there is no helper or the helper returns false.
		if (billingHelper == null ||
            ! billingHelper.getIabUtil().handleActivityResult(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves
			super.onActivityResult(requestCode, resultCode, data);
		}
		else {
			Log.d("QuizActivity", "onActivityResult handled by IABUtil.");
		}
	}

	/**
	 * Saves a list of {@link Question}s to the database.
	 */
	public class AnswerSaveTask implements Runnable {

		/**
		 * A list that is null or empty saves nothing; the flag decides whether saving happens at
		 * all.
		 */
		List<Question> answers;
		Boolean saveFlag;

		public AnswerSaveTask (List<Question> answerList, Boolean flag) {
			answers = answerList;
			saveFlag = flag;
		}

		@Override
		public void run() {
			try {
				if(saveFlag) {
					if (answers != null) {
						for (Question q: answers) {
							DatabaseManager.getInstance().saveQuestion(q);
						}
					}
				}
				// The references are dropped after the run so the task no longer holds the list.
				answers = null;
				saveFlag = null;
			} catch (Throwable t) {
				ErrorLogger.log(t);
			}
		}
	}

	/*
	* Optionally logs and saves an answered question, then plays the "correct" or "wrong" sound.
	*/
	public class LevelResultTask implements Runnable {

		Question question;
		Boolean correct;
		Boolean save;

		public LevelResultTask(Question question, Boolean isCorrect, Boolean shouldSave) {
			this.question = question;
			correct = isCorrect;
			save = shouldSave;
		}

		@Override
		public void run() {
			try {
				// With save set, the streak is updated before the question is stored, so the save
				// comes after the update.
				if(save) {
					AnalyticsTracker.updateStreak(question, correct);
					DatabaseManager.getInstance().saveQuestion(question);
				}
				// The sound plays whether or not the question was saved.
				if (correct) {
					playSound(correctSoundId);
				} else {
					playSound(wrongSoundId);
				}
				question = null;
				correct = null;
				save = null;
			} catch (Throwable t) {
				ErrorLogger.log(t);
			}
		}
	}

}
