/*
 * Exercises MainActivity's menu under Robolectric: the ad banner and the ad-free purchase, sign-in
 * state, the single-player and settings screens, outside links, and the rate, plus-one and exit
 * dialogs. reset clears the database singleton and the static sign-in flag and calls
 * BillingProvider.setPaidForTest with no arguments; some tests then call it with "adfree". The
 * helpers build the activity through one shared controller, drain the main looper after each
 * click, and model a return to the menu as pause then resume, which is where the rate and plus-one
 * dialogs appear. Dates, open counts and flags are seeded and checked directly in the app's
 * preferences.
 */
package pl.velviren.app.android.quizcore.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.example.games.basegameutils.BaseGameActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.velviren.app.android.quizcore.QuizApplication;
import pl.velviren.app.android.quizcore.R;
import unnamed.AppSession;
import unnamed.BillingProvider;
import unnamed.DatabaseManager;
import unnamed.LearnProgress;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * One day in milliseconds; 86,400,000 fits in int before it widens to long.
	 */
	private static final long DAY = 1000 * 60 * 60 * 24;
	/**
	 * The latest MainActivity controller, replaced on each start and driven by returnToMenu.
	 */
	private ActivityController<MainActivity> controller;

	@Before
	public void reset() throws Exception {
		Field db = DatabaseManager.class.getDeclaredField("instance");
		db.setAccessible(true);
		// Only the reference is cleared; the next getInstance builds a manager for this test's
		// Application.
		db.set(null, null);
		Field signedIn = BaseGameActivity.class.getDeclaredField("signedIn");
		signedIn.setAccessible(true);
		// signedIn is static, so a sign-in in an earlier test would otherwise carry over.
		signedIn.set(null, false);
		BillingProvider.setPaidForTest();
	}

	private QuizApplication app() {
		return (QuizApplication) RuntimeEnvironment.getApplication();
	}

	private SharedPreferences prefs() {
		return app().getSharedPreferences(app().getPrefsName(), Context.MODE_PRIVATE);
	}

	/**
	 * Each call builds a new activity and replaces controller; tests call it twice to check state
	 * that outlives one activity.
	 */
	private MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	private void click(View v) {
		// Draining the main looper after the click runs any work the click posted before the test
		// checks the result.
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(MainActivity a, int id) {
		click(a.findViewById(id));
	}

	private boolean shown(MainActivity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private String nextUri(MainActivity a) {
		// Pops the next started intent and returns its data URI; each call consumes one intent.
		return shadowOf(a).getNextStartedActivity().getData().toString();
	}

	private void returnToMenu() {
		// Pause then resume stands for coming back to the menu from another screen; the rate and
		// plus-one dialogs show up on this path, not at the first start.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View banner(MainActivity a) {
		// First child of the ad container, or null when no banner was ever added.
		return ((ViewGroup) a.findViewById(R.id.ad_container_layout)).getChildAt(0);
	}

	/**
	 * Saves a best score of 500 on the level from getLevel(1); the rate dialog tests call this
	 * before starting.
	 */
	private void scorePoints() {
		LearnProgress level = DatabaseManager.getInstance().getLevel(1);
		level.setBestScore(500);
		DatabaseManager.getInstance().saveLevel(level);
	}

	// ---- one test per job ----

	@Test
	public void firstLaunchGrantsTenHintsOnce() {
		assertEquals(10, app().getHintsCount());
		// A second onCreate stands for a second launch and grants nothing more.
		app().onCreate();
		assertEquals(10, app().getHintsCount());
	}

	@Test
	public void bannerShowsInMenuAndGoesOnceAdFreeIsOwned() {
		MainActivity a = start();
		assertEquals(View.VISIBLE, banner(a).getVisibility());
		assertTrue(shown(a, R.id.main_menu_btn_5));

		// Owning ad-free before the activity is built means no banner is added at all and the
		// remove-ads button is hidden.
		BillingProvider.setPaidForTest("adfree");
		a = start();
		assertNull(banner(a));
		assertFalse(shown(a, R.id.main_menu_btn_5));
		assertTrue(app().isAdFreePurchased());
		assertNull(app().getConsentConfig());
	}

	@Test
	public void removeAdsIsRefusedUnpaidAndHidesButtonAndBannerOncePaid() {
		MainActivity a = start();
		// Without the purchase the click changes nothing.
		click(a, R.id.main_menu_btn_5);
		assertTrue(shown(a, R.id.main_menu_btn_5));
		assertEquals(View.VISIBLE, banner(a).getVisibility());
		assertFalse(app().isAdFreePurchased());

		BillingProvider.setPaidForTest("adfree");
		click(a, R.id.main_menu_btn_5);
		assertFalse(shown(a, R.id.main_menu_btn_5));
		// Bought while the activity is open: the banner that is already there is hidden (GONE),
		// not removed as at start.
		assertEquals(View.GONE, banner(a).getVisibility());
		assertTrue(app().isAdFreePurchased());
	}

	@Test
	public void interstitialShowsOnceUntilReset() {
		// The interstitial shows here as a toast reading "Ad"; a second request shows nothing
		// until resetState.
		app().setAdsVisible(true);
		assertEquals("Ad", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		app().setAdsVisible(true);
		assertEquals(0, ShadowToast.shownToastCount());
		app().resetState();
		app().setAdsVisible(true);
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void signInAndSignOutSwapButtons() {
		MainActivity a = start();
		assertTrue(shown(a, R.id.sign_in_button));
		click(a, R.id.sign_in_button);
		assertTrue(a.isSignedIn());
		assertFalse(shown(a, R.id.sign_in_button));
		assertTrue(shown(a, R.id.sign_out_button));

		// A player id set by hand, to check that sign-out clears it.
		AppSession.playerId = "p1";
		click(a, R.id.sign_out_button);
		assertFalse(a.isSignedIn());
		assertTrue(shown(a, R.id.sign_in_button));
		assertFalse(shown(a, R.id.sign_out_button));
		assertTrue(AppSession.signedOut);
		assertNull(AppSession.playerId);
	}

	@Test
	public void achievementsNeedSignIn() {
		MainActivity a = start();
		click(a, R.id.main_menu_btn_3);
		assertEquals(a.getString(R.string.sign_in_required_title),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		click(a, R.id.sign_in_button);
		click(a, R.id.main_menu_btn_3);
		assertEquals("unnamed.games.SHOW_ACHIEVEMENTS", shadowOf(a).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void highScoresNeedSignIn() {
		MainActivity a = start();
		click(a, R.id.main_menu_btn_1);
		click(a, R.id.sp_tutorial_btn);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		a.d();
		click(a, R.id.sp_tutorial_btn);
		Intent shown = shadowOf(a).getNextStartedActivityForResult().intent;
		// The leaderboard extra is the app's leaderboard_name string.
		assertEquals(a.getString(R.string.leaderboard_name), shown.getStringExtra("leaderboardId"));
	}

	@Test
	public void singlePlayerButtonsOpenTheirScreens() {
		MainActivity a = start();
		click(a, R.id.main_menu_btn_1);
		click(a, R.id.sp_categories_btn);
		assertEquals(LearnActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		click(a, R.id.sp_practice_btn);
		assertEquals(FreeHintsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		click(a, R.id.sp_back_btn);
		assertTrue(shown(a, R.id.main_menu_btn_1));
	}

	@Test
	public void scoreIsSubmittedAfterSignIn() {
		// The pending flag is set before the activity starts; signing in consumes it.
		app().setShouldSubmitScore();
		MainActivity a = start();
		// Reading with default false proves the key was stored true.
		assertTrue(prefs().getBoolean("PREF_SHOULD_SUBMIT_SCORE", false));
		click(a, R.id.sign_in_button);
		// Reading with default true proves the key was stored false and not just removed.
		assertFalse(prefs().getBoolean("PREF_SHOULD_SUBMIT_SCORE", true));
	}

	@Test
	public void soundAndNotificationsToggleAndLast() {
		MainActivity a = start();
		click(a, R.id.main_menu_btn_4);
		Button sound = (Button) a.findViewById(R.id.sound_btn);
		Button notes = (Button) a.findViewById(R.id.notification_btn);
		assertEquals(a.getString(R.string.sound_off_label), sound.getText().toString());
		click(sound);
		click(notes);
		assertEquals(a.getString(R.string.sound_on_label), sound.getText().toString());
		assertEquals(a.getString(R.string.notifications_off_label), notes.getText().toString());

		// A new activity reads the stored settings, so both toggles persist.
		a = start();
		click(a, R.id.main_menu_btn_4);
		assertEquals(a.getString(R.string.sound_on_label), ((Button) a.findViewById(R.id.sound_btn)).getText().toString());
		assertFalse(prefs().getBoolean("IS_NOTIFICATION_ON", true));
		click(a, R.id.sound_btn);
		assertTrue(prefs().getBoolean("IS_SOUND_ON", false));
	}

	@Test
	public void changeLanguageAsksThenOpensSystemSettings() {
		MainActivity a = start();
		click(a, R.id.main_menu_btn_4);
		click(a, R.id.change_language_btn);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.settings_info_action), shadowOf(ask).getMessage().toString());
		click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(Settings.ACTION_LOCALE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
	}

	@Test
	public void rateMoreAppsAndFacebookOpenTheirPages() {
		MainActivity a = start();
		click(a, R.id.main_menu_btn_4);
		click(a, R.id.settings_sign_out_btn);
		// Each button starts a view intent, and its URI is checked in turn.
		assertEquals("market://details?id=" + a.getPackageName(), nextUri(a));
		click(a, R.id.settings_help_btn);
		assertEquals("market://search?q=pub:ExampleStudio", nextUri(a));
		click(a, R.id.settings_about_image);
		assertEquals("https://www.facebook.com/ExampleStudio", nextUri(a));
	}

	/**
	 * Asserts the latest dialog is showing and returns the first child of its content frame. The
	 * tests pick buttons by child index: 1 rates, 2 reminds later, 3 says no thanks.
	 */
	private ViewGroup rateDialogButtons() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void rateDialogOnReturningToMenu() {
		scorePoints();
		MainActivity a = start();
		// Nothing at the first start; the dialog waits for a return to the menu.
		assertNull(ShadowDialog.getLatestDialog());
		returnToMenu();
		click(rateDialogButtons().getChildAt(1));
		assertEquals("market://details?id=" + a.getPackageName(), nextUri(a));
		// Rating also stops any later ask.
		assertTrue(prefs().getBoolean("PREF_DONT_SHOW_RATE_ASK", false));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void plusOneDialogAndItsButtons() {
		// Three opens are seeded, so the plus-one ask is due on the next return.
		prefs().edit().putInt("PREF_OPENS_COUNT", 3).commit();
		MainActivity a = start();
		returnToMenu();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(a.plusOneShown);
		click(d.findViewById(R.id.colorful_plus_one_share_button));
		// The share button starts an activity for result with request code 10.
		assertEquals(10, shadowOf(a).getNextStartedActivityForResult().requestCode);
		click(d.findViewById(R.id.colorful_dialog_plus_one_button_remind_me_later));
		assertFalse(d.isShowing());
		assertFalse(a.plusOneShown);

		// Clearing the last-shown date makes the ask due again after remind me later.
		prefs().edit().putLong("PREF_LAST_PLUS_ONE_ASK_SHOWN_DATE", 0).commit();
		returnToMenu();
		d = ShadowDialog.getLatestDialog();
		click(d.findViewById(R.id.colorful_dialog_plus_one_button_dont_show_again));
		assertTrue(prefs().getBoolean("PREF_DONT_SHOW_PLUS_ONE_ASK", false));
	}

	@Test
	public void backOnMainMenuOpensExitDialog() {
		MainActivity a = start();
		// true means the back key was consumed: the activity stays open and shows the exit dialog
		// instead.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		Dialog d = ShadowDialog.getLatestDialog();
		click(d.findViewById(R.id.colorful_quit_dialog_button_install_ad_app));
		// The install button opens a store listing whose referrer is tagged for the exit install
		// ad; the icon uses a different tag.
		assertTrue(nextUri(a).startsWith("market://details?id=pl.velviren.app.android.mathmaster&referrer=cars-exitInstallAd-"));
		click(d.findViewById(R.id.colorful_quit_dialog_app_icon));
		assertTrue(nextUri(a).contains("referrer=cars-exitIconAd-"));
		click(d.findViewById(R.id.colorful_quit_dialog_quit_button_stay_here));
		assertFalse(d.isShowing());
		// Stay here only closes the dialog.
		assertFalse(a.isFinishing());

		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.colorful_quit_dialog_quit_button_quit_and_open_your_menu));
		assertTrue(a.isFinishing());
	}

	// ---- rules ----

	@Test
	public void rateDialogKeepsOneDayGap() {
		scorePoints();
		start();
		// One minute short of a day ago, so there is no dialog.
		prefs().edit().putLong("PREF_LAST_RATE_ASK_SHOWN_DATE", System.currentTimeMillis() - DAY + 60000).commit();
		returnToMenu();
		assertNull(ShadowDialog.getLatestDialog());

		// One millisecond past a day, so the dialog shows.
		prefs().edit().putLong("PREF_LAST_RATE_ASK_SHOWN_DATE", System.currentTimeMillis() - DAY - 1).commit();
		returnToMenu();
		click(rateDialogButtons().getChildAt(2)); // remind me later
		assertFalse(prefs().getBoolean("PREF_DONT_SHOW_RATE_ASK", false));
		// Clears the dialog record, so the null below means no new dialog was shown.
		ShadowDialog.reset();
		returnToMenu();
		// Remind me later stamps the time it was shown, so the next check falls inside the one-day
		// gap.
		assertNull(ShadowDialog.getLatestDialog()); // shown just now: a day to wait
	}

	@Test
	public void noThanksStopsTheRateDialog() {
		scorePoints();
		start();
		returnToMenu();
		click(rateDialogButtons().getChildAt(3));
		assertTrue(prefs().getBoolean("PREF_DONT_SHOW_RATE_ASK", false));
		// The date is cleared, so only the don't-show flag can block the dialog.
		prefs().edit().putLong("PREF_LAST_RATE_ASK_SHOWN_DATE", 0).commit();
		ShadowDialog.reset();
		returnToMenu();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void noRateOrPlusOneDialogOffline() {
		scorePoints();
		prefs().edit().putInt("PREF_OPENS_COUNT", 3).commit();
		start();
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network: neither dialog appears, even though both are due.
		shadowOf(cm).setActiveNetworkInfo(null);
		returnToMenu();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void storedAdFreeFlagFollowsTheStore() {
		// The stored purchase alone is not enough here: the app still reports not ad-free and
		// keeps the remove-ads button.
		app().purchaseAdFree();
		MainActivity a = start();
		assertFalse(app().isAdFreePurchased());
		assertTrue(shown(a, R.id.main_menu_btn_5));
		assertFalse(shown(a, R.id.main_menu_btn_6));
	}

	@Test
	public void interstitialNeverShowsWhenAdFree() {
		// Unlike isAdFreePurchased, the interstitial check goes by the stored purchase and shows
		// nothing.
		app().purchaseAdFree();
		app().setAdsVisible(true);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void multiplayerOfflineShowsInfoDialog() {
		MainActivity a = start();
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no network the multiplayer button only shows an info dialog, and its positive
		// button closes it.
		shadowOf(cm).setActiveNetworkInfo(null);
		click(a, R.id.main_menu_btn_2);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.multiplayer_dialog_text), shadowOf(d).getMessage().toString());
		click(d.getButton(AlertDialog.BUTTON_POSITIVE));
		assertFalse(d.isShowing());
	}
}
