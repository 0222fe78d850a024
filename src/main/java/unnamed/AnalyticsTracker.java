/*
 * Static helpers used across the quiz: score and time arithmetic on elapsed nanoseconds,
 * connectivity and package checks, bitmap downsampling, sound playback, per-question streak
 * updates, analytics hits, placeholder lists, an app-open counter kept in shared preferences, and
 * opening the Play Store. The class holds no state of its own; the analytics and preference
 * helpers reach the application through QuizApplication.getInstance(). Most timer helpers count
 * whole tenths of a second, while formatSeconds and computeTimeBonus work in milliseconds.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import java.util.Map;

import pl.velviren.app.android.quizcore.QuizApplication;

public class AnalyticsTracker {
	/**
	 * Both null and "" count as empty.
	 */
	public static boolean isNotEmpty(String string) {
		return string != null && string.length() > 0;
	}

	/**
	 * Whole seconds plus a second per mistake, then tenths. For example, 12,345,000,000 ns with 3
	 * mistakes gives "15.3".
	 */
	public static String formatLevelScore(long nanos, int mistakes) {
		final int seconds = (int) (nanos / 1000000000L) + mistakes;
		final int tenths = (int) (nanos / 100000000L) % 10;
		return String.format("%d.%d", seconds, tenths);
	}

	/**
	 * Seconds with three zero-padded decimals: 7042 ms gives "7.042" and 5 ms gives "0.005".
	 */
	public static String formatSeconds(int millisPassed) {
		final int seconds = millisPassed / 1000;
		final int dropSeconds = millisPassed % 1000;
		return String.format("%d.%03d", seconds, dropSeconds);
	}

	/**
	 * Elapsed milliseconds plus 1000 per mistake. For example, 2.5 s with 3 mistakes gives 2500
	 * + 3000 = 5500.
	 */
	public static int computeTimeBonus(long nanos, int mistakes) {
		return (int) (nanos / 1000000L) + (mistakes * 1000);
	}

	/**
	 * The base is getSocialScoreBase when social is enabled, otherwise the level's getScoreBase.
	 * Elapsed tenths and 10 per mistake are subtracted from it. For example, base 250, 4.5 s and 2
	 * mistakes give 250 - (45 + 20) = 185.
	 */
	public static int computeScore(QuizApplication quizApp, long nanos,
			int mistakes, LearnProgress lvl) {
		final int tenths = (int) (nanos / 100000000L);

		if (quizApp.isSocialEnabled()) {
			return quizApp.getSocialScoreBase() - (tenths + mistakes * 10);
		} else {
			return lvl.getScoreBase() - (tenths + mistakes * 10);
		}
	}

	/**
	 * Subtracts elapsed tenths from the limit, so the limit is in tenths too: 12.3 s against 200
	 * leaves 200 - 123 = 77, and the result goes below zero once time runs out.
	 */
	public static int computeTimeLeft(long nanos, int questionTimeLimit) {
		final int tenths = (int) (nanos / 100000000L);
		return questionTimeLimit - tenths;
	}

	/**
	 * Each penalty unit removes 10 tenths, one second: limit 200, 5.0 s elapsed and penalty 2 give
	 * 200 - 50 - 20 = 130.
	 */
	public static int computeRemaining(long nanos, int questionTimeLimit,
			int timerPenalty) {
		return computeTimeLeft(nanos, questionTimeLimit) - (timerPenalty * 10);
	}

	/**
	 * True only when an active network exists and reports itself connected; a null active network
	 * gives false.
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * A NameNotFoundException from PackageManager is the not-installed signal, so the result rests
	 * on that exception.
	 */
	public static boolean isPackageInstalled(Context context, String packagename) {
		PackageManager pm = context.getPackageManager();
		boolean appInstalled;
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			appInstalled = true;
		} catch (PackageManager.NameNotFoundException e) {
			appInstalled = false;
		}
		return appInstalled;
	}

	/**
	 * Decodes in two passes: the first, with inJustDecodeBounds, fills only outWidth and outHeight
	 * without allocating pixels, so the sample size is chosen before the full decode.
	 */
	public static Bitmap decodeSampledBitmap(Resources res, int resId,
			int reqWidth, int reqHeight) {

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);

		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}

	/**
	 * Returns 1 when the image already fits both bounds; otherwise it returns a rounded shrink
	 * factor based on the raw size stored in options.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			// Example: a 1200x800 image with a 300x300 request gives ratios round(2.67) = 3 and
			// round(4.0) = 4, so inSampleSize becomes 3.
			final int heightRatio = Math.round((float) height / reqHeight);
			final int widthRatio = Math.round((float) width / reqWidth);

			// Use the smaller of the two rounded ratios
			inSampleSize = Math.min(heightRatio, widthRatio);
		}

		return inSampleSize;
	}

	/**
	 * Sound id 0 or a null pool plays nothing.
	 */
	public static void playSound(Context context, SoundPool sp, int sound) {
		if (sound != 0 && sp != null) {
			final AudioManager am = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);

			// The volume is the music stream's current level as a fraction of its maximum. The
			// float cast comes before the division; integer division would give 0 for anything
			// below full volume.
			final float volume = (float) am
					.getStreamVolume(AudioManager.STREAM_MUSIC)
					/ am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

			sp.play(sound, volume, volume, 1, 0, 1f);
		}
	}

	/**
	 * correctIndex is a signed streak: positive counts consecutive correct answers, negative
	 * counts consecutive wrong ones. After a correct answer, learnIndex becomes 0 or 1 if the
	 * streak had been negative, level + 2 if it was 0, and otherwise level + 6 × the old streak
	 * (level 3 with streak 2 gives 15). The method is static synchronized, so calls run one at a
	 * time on the class lock.
	 */
	public synchronized static void updateStreak(Question q,
			boolean solutionCorrect) {
		final int learnIndex = q.getLearnIndex();
		final int correctIndex = q.getCorrectIndex();

		if (solutionCorrect) {
			if (correctIndex > 0) {
				q.setCorrectIndex(correctIndex + 1);
			} else {
				q.setCorrectIndex(1);
			}

			if (correctIndex < 0) {
				if (learnIndex < 0) {
					q.setLearnIndex(0);
				} else {
					q.setLearnIndex(1);
				}
			} else if (correctIndex == 0) {
				q.setLearnIndex(q.getLevelNumber() + 2);
			} else {
				q.setLearnIndex(q.getLevelNumber() + correctIndex * 6);
			}
		} else {
			// A wrong answer deepens a negative streak or restarts it at -1. learnIndex drops to 0
			// if it was positive and otherwise goes down by 1, for example -2 to -3.
			if (correctIndex < 0) {
				q.setCorrectIndex(correctIndex - 1);
			} else {
				q.setCorrectIndex(-1);
			}

			if (learnIndex > 0) {
				q.setLearnIndex(0);
			} else {
				q.setLearnIndex(q.getLearnIndex() - 1);
			}
		}
	}

	/**
	 * Reads the boolean is_kindle_release from the app's manifest meta-data. Missing meta-data, a
	 * missing key or any exception gives false.
	 */
	public static boolean isKindleRelease(Context context) {
		try {
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);

			if (ai != null) {
				Bundle aData = ai.metaData;

				if (aData != null) {
					return aData.getBoolean("is_kindle_release");
				}
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}

		return false;
	}

	/**
	 * Builds a hit from "UX", "click" and the label and sends it to the app tracker; nothing is
	 * sent when getTracker returns null.
	 */
	public static void trackClick(String label) {
		QuizApplication self = QuizApplication.getInstance();
		Tracker tracker = self
				.getTracker(QuizApplication.Tracker.APP_TRACKER);

		if (tracker != null) {
			tracker.a(new HitBuilder.b().a("UX")
					.b("click").c(label).a());
		}
	}

	/**
	 * Same as trackClick but with "game" in place of "click".
	 */
	public static void trackGameEvent(String label) {
		QuizApplication self = QuizApplication.getInstance();
		Tracker tracker = self
				.getTracker(QuizApplication.Tracker.APP_TRACKER);

		if (tracker != null) {
			tracker.a(new HitBuilder.b().a("UX")
					.b("game").c(label).a());
		}
	}

	/**
	 * One built map is sent to both the app tracker and the ecommerce tracker, and each is skipped
	 * when null.
	 */
	public static void trackEcommerceEvent(String label) {
		QuizApplication self = QuizApplication.getInstance();
		Tracker appTracker = self
				.getTracker(QuizApplication.Tracker.APP_TRACKER);
		Tracker ecommerceTracker = self
				.getTracker(QuizApplication.Tracker.ECOMMERCE_TRACKER);

		Map<String, String> buster = new HitBuilder.b().a("UX")
				.b("ecommerce").c(label).a();

		if (appTracker != null) {
			appTracker.a(buster);
		}

		if (ecommerceTracker != null) {
			ecommerceTracker.a(buster);
		}
	}

	/**
	 * Makes a comma-separated run of len question marks sized exactly 2·len − 1 characters; 3
	 * gives "?,?,?". A len below 1 throws.
	 */
	public static String placeholders(int len) {
		if (len < 1) {
			throw new RuntimeException("No placeholders");
		} else {
			StringBuilder sb = new StringBuilder(len * 2 - 1);
			sb.append("?");
			for (int i = 1; i < len; i++) {
				sb.append(",?");
			}
			return sb.toString();
		}
	}

	/**
	 * Reads PREF_OPENS_COUNT, starting from 0 when absent, and writes it back plus one; commit
	 * writes synchronously.
	 */
	public static void incrementOpenCount() {
		QuizApplication self = QuizApplication.getInstance();
		SharedPreferences settings = self.getSharedPreferences(
				self.getPrefsName(), Context.MODE_PRIVATE);
		int opens = settings.getInt("PREF_OPENS_COUNT", 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("PREF_OPENS_COUNT", opens + 1);
		editor.commit();
	}

	public static int getOpenCount() {
		QuizApplication self = QuizApplication.getInstance();
		SharedPreferences settings = self.getSharedPreferences(
				self.getPrefsName(), Context.MODE_PRIVATE);
		return settings.getInt("PREF_OPENS_COUNT", 0);
	}

	public static void openStore(final Activity activity, final String packageName) {
		openStoreWithReferrer(activity, packageName, null);
	}

	/**
	 * A non-empty referrer is appended to the id. When online the market: link opens, otherwise an
	 * offline dialog is shown. If no app handles market: links, the web store page opens with the
	 * same id and referrer; any other throwable is logged.
	 */
	public static void openStoreWithReferrer(Activity activity,
			String packageName, String referrer) {
		try {
			if (AnalyticsTracker.isNotEmpty(referrer)) {
				packageName += "&referrer=" + referrer;
			}

			if (isOnline(activity)) {
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=" + packageName));
				activity.startActivity(intent);
			} else {
				Dialogs.showInfoDialog(activity, R.string.offline_message_title, R.string.offline_message_text);
			}
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="
							+ packageName)));
		} catch (Throwable e) {
			ErrorLogger.log(e);
		}
	}
}
