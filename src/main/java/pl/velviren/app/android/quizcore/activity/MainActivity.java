/*
 * An Android activity that hosts the quiz menu screens as fragments, swaps them on request and
 * routes the fragments' button callbacks to other screens, activities, background tasks, dialogs
 * and store links. Fragments are created lazily and cached by integer screen id, so each id keeps
 * one instance while the activity lives. The static NavState fields carry which screen to show
 * next: onCreate and onNewIntent set them, and onResume and the g() callback read them and reset
 * them to -1 once used. The preference file named by quizApp holds the sound and notification
 * flags and the timestamps and opt-outs that gate the rating and +1 dialogs. onCreate sets up the
 * sound pool, billing helper and banner, and onDestroy releases them.
 */
package pl.velviren.app.android.quizcore.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.plus.PlusOneButton;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.util.ArrayList;

import pl.velviren.app.android.quizcore.QuizApplication;
import pl.velviren.app.android.quizcore.R;
import pl.velviren.app.android.quizcore.fragment.ChallengeFriendFragment;
import pl.velviren.app.android.quizcore.fragment.ChallengesFragment;
import pl.velviren.app.android.quizcore.fragment.GameDetailsFragment;
import pl.velviren.app.android.quizcore.fragment.GamesListFragment;
import pl.velviren.app.android.quizcore.fragment.LevelsFragment;
import pl.velviren.app.android.quizcore.fragment.MainMenuFragment;
import pl.velviren.app.android.quizcore.fragment.MultiplayerFragment;
import pl.velviren.app.android.quizcore.fragment.MultiplayerPlayFragment;
import pl.velviren.app.android.quizcore.fragment.QuizFragment;
import pl.velviren.app.android.quizcore.fragment.SelectCategoryFragment;
import pl.velviren.app.android.quizcore.fragment.SettingsFragment;
import pl.velviren.app.android.quizcore.fragment.SinglePlayerFragment;

import unnamed.AdBanner;
import unnamed.AdProvider;
import unnamed.AnalyticsTracker;
import unnamed.AppSession;
import unnamed.BillingHelper;
import unnamed.CircleBuffer;
import unnamed.Circles;
import unnamed.CirclesClients;
import unnamed.CreateGameTask;
import unnamed.DatabaseManager;
import unnamed.Dialogs;
import unnamed.ErrorLogger;
import unnamed.ExitButtonClickListener;
import unnamed.ExitDialogClickListener;
import unnamed.ExitIconAdClickListener;
import unnamed.ExitInstallAdClickListener;
import unnamed.GamesServices;
import unnamed.JoinGameTask;
import unnamed.LearnProgress;
import unnamed.LevelItem;
import unnamed.MainMenuHolder;
import unnamed.MainMenuTab;
import unnamed.NavState;
import unnamed.NeverRateClickListener;
import unnamed.OpenSettingsListener;
import unnamed.PlayServicesUtil;
import unnamed.PlusOneDoNotShowListener;
import unnamed.PlusOneIntentCallback;
import unnamed.PlusOneRemindLaterListener;
import unnamed.QuestionQuery;
import unnamed.RemindLaterClickListener;
import unnamed.RateNowClickListener;
import unnamed.ResetLearningConfirmListener;
import unnamed.ResultCallback;
import unnamed.ScoreSubmitCallback;
import unnamed.SendChallengeTask;
import unnamed.UploadPendingTask;
import unnamed.ShowingFlagResetListener;
import unnamed.AnalyticsManager;

/**
 * Main activity of the quiz. Hosts the menu fragments, switches between them
 * and handles the callbacks of their buttons.
 */
@SuppressLint("CommitPrefEdits")
public class MainActivity extends BaseGameActivity implements BillingHelper.BillingListener,
		ResultCallback<Circles.LoadResult>, GameDetailsFragment.GameDetailsListener, LevelsFragment.LevelsListener,
		MainMenuFragment.MainMenuListener, MultiplayerFragment.MultiplayerListener,
		MultiplayerPlayFragment.MultiplayerPlayListener, SelectCategoryFragment.CategoryListener,
		SettingsFragment.SettingsListener, SinglePlayerFragment.SinglePlayerListener {

	/**
	 * Application singleton that supplies feature switches, package names, the preference file
	 * name and the scoring mode read throughout the activity.
	 */
	private QuizApplication quizApp = QuizApplication.getInstance();

	// is this the first resume after creation?
	private boolean firstResume = true;
	// was the categories screen opened?
	private boolean categoryPending = false;
	// was the &Plus;One dialog shown?
	public boolean plusOneShown = false;
	/**
	 * Kept in a field, not a local, so onActivityResult can dismiss this dialog when the +1
	 * request comes back.
	 */
	private Dialog plusOneDialog;

	// sounds
	private SoundPool soundPool = null;
	/**
	 * Sound id returned by soundPool.load in onCreate; it stays 0 if onCreate fails before
	 * loading, and every click sound plays this id.
	 */
	private int clickSoundId = 0;
	// fragments
	private SparseArray<QuizFragment> fragments = new SparseArray<QuizFragment>();

	/**
	 * Null when the application returns no ad provider or onCreate failed first, so every use is
	 * guarded by a null check.
	 */
	private AdBanner bannerAds;
	// progress database
	public DatabaseManager progressData = DatabaseManager.getInstance();
	// services
	private BillingHelper billingHelper;

	/** Header images, one of them is visible depending on the fragment **/
	private ImageView mainImage;
	/**
	 * Exactly one of mainImage and this view is visible, as set by updateImageVisibility.
	 */
	private ImageView secondaryImage;
	
	/** Registering in-app billing callback **/ 
	BillingHelper.EntitlementListener purchaseListener = new MainMenuHolder(this);
	
	/**
	 * Window features and flags are applied before super.onCreate and setContentView, because
	 * Android rejects requestWindowFeature once content has been set. Any exception is logged
	 * instead of rethrown, so later fields may stay null and are null-checked where they are used.
	 */
	@Override
	protected void onCreate(Bundle icicle) {
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			// full screen, if enabled
			if (quizApp.isFullScreen() && !AnalyticsTracker.isKindleRelease(quizApp)) {
				// Full screen is applied only when the application enables it and the release
				// check on quizApp returns false.
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
			super.onCreate(icicle);

			// Forces the main menu (screen id 1) to be shown on the first onResume, whatever
			// pending id may also be set.
			NavState.forcedFragmentId = 1;

			setVolumeControlStream(AudioManager.STREAM_MUSIC); 
			// Allows up to 5 streams at once on the music stream, the same stream the volume keys
			// were just tied to, so the hardware keys control the click volume.
			soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
			clickSoundId = soundPool.load(this, R.raw.click1, 1);
			setContentView(R.layout.activity_main);
			// ad container
			RelativeLayout adContainer = (RelativeLayout) this.findViewById(R.id.ad_container_layout);
			FrameLayout fragmentLayout =  (FrameLayout) this.findViewById(R.id.fragment_layout);
			mainImage = (ImageView) this.findViewById(R.id.image_switcher);
			secondaryImage = (ImageView) this.findViewById(R.id.image_second);
			// Both image loaders need mainImage and secondaryImage found first; each catches its
			// own errors, so a missing drawable does not stop the rest of onCreate.
			loadMainImage();
			loadSecondaryImage();
			// IAB
			billingHelper = new BillingHelper(this, purchaseListener, this);
			// banner ad
			AdProvider adProvider = quizApp.getConsentConfig();
			// With no provider the banner stays null and onPause, onResume, onDestroy and
			// onMenuRefreshed skip it.
			if (adProvider != null) {
				bannerAds = adProvider.createPopup(this, adContainer, fragmentLayout);
			}
			// hints
			quizApp.giveHintsForInstalledApps();
			quizApp.resetState();
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * getInt falls back to -1 when a key is absent, and only positive ids are stored, so an intent
	 * without these extras leaves NavState unchanged. For example INTENT_FRAGMENT_ID 8 with no
	 * force key sets pendingFragmentId to 8, which onResume or g() shows later.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		try {
			super.onNewIntent(intent);
			if (intent != null && intent.getExtras() != null) {
				Integer fragmentId = intent.getExtras().getInt("INTENT_FRAGMENT_ID", -1);
				if (fragmentId > 0) {
					NavState.pendingFragmentId = fragmentId;
				}
				Integer forcedFragmentId = intent.getExtras().getInt("INTENT_FORCE_FRAGMENT_ID", -1);
				if (forcedFragmentId > 0) {
					NavState.forcedFragmentId = forcedFragmentId;
				}
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * The banner is paused before the superclass pause; onResume shows it again.
	 */
	@Override
	protected void onPause() {
		try {
			if (bannerAds != null) {
				bannerAds.pause();
			}
			super.onPause();
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * The forced screen wins over the pending one, and the pending one is shown here only when
	 * there is a current game and c() returns true; otherwise it waits for g(). Each id is set
	 * back to -1 once shown so that later resumes do not reopen the same screen.
	 */
	@Override
	protected void onResume() {
		try {
			super.onResume();

			if (bannerAds != null) {
				bannerAds.show();
			}

			// check if we should show the forced fragment after resume
			if (NavState.forcedFragmentId > 0) {
				// The forced screen is shown even if a pending id is also set; the pending id
				// stays for a later resume or for g().
				showFragmentById(NavState.forcedFragmentId);
				NavState.forcedFragmentId = -1;

				// check if we should show pending game fragment
			} else if (NavState.pendingFragmentId > 0 && AppSession.currentGame != null && c()) {
				showFragmentById(NavState.pendingFragmentId);
				NavState.pendingFragmentId = -1;
			}

			// check if we should submit the score
			submitScoreIfNeeded();
			// check if we should upload any pending tasks
			checkPendingUpload();

			// check if we should show one of colorful dialogs
			if (firstResume) {
				// The first resume after creation never shows a dialog; from the second resume on,
				// the rating dialog is tried first and the +1 dialog only when the rating dialog
				// was not shown, because of the && short circuit.
				firstResume = false;
			} else if (!maybeShowRateDialog() && !maybeShowPlusOneDialog()) {
				if (categoryPending) {
					// no longer pending
					categoryPending = false;
				}
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Reports the stop of the activity to the analytics.
	 */
	@Override
	protected void onStop() {
		try {
			super.onStop();
			AnalyticsManager.getInstance(this).activityStop(this);
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	/**
	 * Releases the banner ads, the billing helper and the sound pool.
	 */
	@Override
	protected void onDestroy() {
		try {
			// The banner is destroyed and its field cleared before the superclass call, so a later
			// onPause or onResume on this instance skips it.
			if (bannerAds != null) {
				bannerAds.destroy();
				bannerAds = null;
			}
			super.onDestroy();
			if (billingHelper != null) {
				billingHelper.dispose();
			}
			// The billing helper and sound pool are released after super.onDestroy and their
			// fields set to null, which other methods check before use.
			billingHelper = null;
			if (soundPool != null) {
				soundPool.release();
				soundPool = null;
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Shows a screen without arguments, keeping any arguments an earlier call set on a cached
	 * fragment.
	 */
	public void showFragmentById(int id) {
		showFragment(id, null);
	}

	/**
	 * Show the specified fragment using FragmentManager. If the fragment is
	 * already added, only display it by calling show, otherwise use a replace
	 * transaction. All other fragments in the layout are hidden.
	 * 
	 * @param screenId Fragment to be shown.
	 * @param args				Arguments for the Fragment
	 */
	public void showFragment(int screenId, Bundle args) {
		try {
			// Cache lookup first, so each screen id maps to one fragment instance for the
			// activity's life and keeps its state between shows.
			QuizFragment fragment = fragments.get(screenId);
			if (fragment == null) {
				// Ids 1 to 11 each map to one fragment class; id 12 reuses SelectCategoryFragment
				// for sub-categories and marks it with setScreenId(12), which onKeyDown checks to
				// send Back to screen 5.
				switch (screenId) {
				case 1:
					fragment = new MainMenuFragment();
					break;
				case 2:
					fragment = new SinglePlayerFragment();
					break;
				case 3:
					fragment = new MultiplayerFragment();
					break;
				case 4:
					fragment = new LevelsFragment();
					break;
				case 5:
					fragment = new SelectCategoryFragment();
					break;
				case 6:
					fragment = new SettingsFragment();
					break;
				case 7:
					fragment = new MultiplayerPlayFragment();
					break;
				case 8:
					fragment = new GameDetailsFragment();
					break;
				case 9:
					fragment = new GamesListFragment();
					break;
				case 10:
					fragment = new ChallengeFriendFragment();
					break;
				case 11:
					fragment = new ChallengesFragment();
					break;
				// sub-categories of a category
				case 12:
					fragment = new SelectCategoryFragment();
					((SelectCategoryFragment) fragment).setScreenId(12);
				}
				// Only ids that produced a fragment are cached; an unknown id caches nothing under
				// its own key.
				if (fragment != null)
					fragments.put(screenId, fragment);
			}

			if (fragment == null) {
				Log.e("MainActivity", "No proper fragment ID to display:" + screenId);
				// Fallback for any unknown id: a new main menu is shown and stored under key 1,
				// replacing any main menu cached there. For example showFragment(99, null) logs
				// the error and shows this new MainMenuFragment.
				fragment = new MainMenuFragment();
				fragments.put(1, fragment);
			}

			try {
				// The client is set again on every show, including for cached fragments, so
				// they pick up the current value of b(). If this fails, it is logged without
				// stopping the fragment from showing.
				fragment.setApiClient(b());
			} catch (Throwable t) {
				ErrorLogger.log(t);
			}

			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			// Arguments are set only when given, so a cached fragment keeps the last Bundle it was
			// given.
			if (args != null) {
				fragment.setArguments(args);
			}

			// A fragment already in the manager is only made visible; otherwise replace swaps it
			// into fragment_layout, removing whatever fragment was there.
			if (fragment.isAdded()) {
				fragmentTransaction.show(fragment);
			} else {
				fragmentTransaction.replace(R.id.fragment_layout, fragment);
			}

			// Every other cached fragment that reports isInLayout is hidden in the same
			// transaction, so only the requested one stays visible.
			for (int i = 0; i < fragments.size(); i++) {
				QuizFragment otherFragment = fragments.valueAt(i);
				if (!fragment.equals(otherFragment) && otherFragment.isInLayout()) {
					fragmentTransaction.hide(otherFragment);
				}
			}

			// commit is asynchronous, so the fragment is not yet visible when this method returns.
			fragmentTransaction.commit();
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/*
	 * 
	 * The following methods handle menu button clicks, showing the selected
	 * fragment.
	 * 
	 */

	@Override
	public void onSinglePlayerClicked() {
		try {
			playSoundIfEnabled();
			showFragmentById(2);
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Offline, only the info dialog is shown. Online, the session state is reset first and a game
	 * is created only when c() returns true; otherwise the sign-in-required dialog is shown. The
	 * click is tracked in every case.
	 */
	@Override
	public void onMultiplayerClicked() {
		try {
			playSoundIfEnabled();
			if (AnalyticsTracker.isOnline(quizApp)) {
				quizApp.resetState();
				if (c()) {
					new CreateGameTask(this, b()).execute();
				} else {
					Dialogs.showSignInRequired(this);
				}
			} else {
				Dialogs.showInfoDialog(this, R.string.multiplayer_dialog_title, R.string.multiplayer_dialog_text);
			}
			AnalyticsTracker.trackClick("MultiPlayerButton");
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	// signs out of the game services
	@Override
	protected void e() {
		// Clears the current game before the superclass call, so no screen sees a game that is
		// left over from the signed-in session.
		AppSession.currentGame = null;
		super.e();
	}

	@Override
	public void onSettingsClicked() {
		try {
			playSoundIfEnabled();
			showFragmentById(6);
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Nothing is bought when billing setup failed and billingHelper is null; the click is still
	 * tracked.
	 */
	@Override
	public void onRemoveAdsClicked() {
		try {
			playSoundIfEnabled();
			AnalyticsTracker.trackClick("RemoveAdsButton");
			if (billingHelper != null) {
				billingHelper.purchase("adfree");
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	@Override
	public void onFullVersionClicked() {
		try {
			playSoundIfEnabled();
			AnalyticsTracker.trackClick("BuyFullVersionButton");
			AnalyticsTracker.openStore(this, quizApp.getSecondaryId());
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Builds the store referrer id from the app prefix and the button number; only the one
	 * hard-coded package name gets a -female or -male suffix, chosen by isRandomChoice. For
	 * example, with prefix geo, button 2 gives geo-button2 for any other package, and
	 * geo-button1-female for that package when isRandomChoice is true.
	 */
	private String buildButtonId(String packageName, int buttonNo) {
		String refId = getAppPrefix() + "-button" + buttonNo;
		if ("pl.velviren.app.android.mathmaster".equals(packageName)) {
			if (quizApp.isRandomChoice()) {
				refId += "-female";
			} else {
				refId += "-male";
			}
		}
		return refId;
	}

	/**
	 * Failures in this and the next two icon handlers are swallowed without logging, so a store
	 * link that fails to open shows nothing to the user.
	 */
	@Override
	public void onAppIconClicked() {
		try {
			playSoundIfEnabled();
			AnalyticsTracker.openStoreWithReferrer(this, quizApp.getMathMasterPackage(), buildButtonId(quizApp.getMathMasterPackage(), 1));
			AnalyticsTracker.trackClick("AppIcon1-" + quizApp.getMathMasterPackage());
		} catch (Exception e) {
			// no need to bother the user with this
		}
	}

	@Override
	public void onOtherAppIconClicked() {
		try {
			playSoundIfEnabled();
			AnalyticsTracker.openStoreWithReferrer(this, quizApp.getCapitalsPackage(), buildButtonId(quizApp.getCapitalsPackage(), 2));
			AnalyticsTracker.trackClick("AppIcon2-" + quizApp.getCapitalsPackage());
		} catch (Exception e) {
			// no need to bother the user with this
		}
	}

	@Override
	public void onIndustryIconClicked() {
		try {
			playSoundIfEnabled();
			AnalyticsTracker.openStoreWithReferrer(this, quizApp.getIndustryAppPackage(), buildButtonId(quizApp.getIndustryAppPackage(), 3));
			AnalyticsTracker.trackClick("AppIcon3-" + quizApp.getIndustryAppPackage());
		} catch (Exception e) {
			// no need to bother the user with this
		}
	}

	/**
	 * Looks up the cached main menu directly, without creating one; if screen 1 was never shown
	 * there is nothing to update, but the banner is still hidden.
	 */
	@Override
	public void onMenuRefreshed() {
		try {
			MainMenuFragment fragment = (MainMenuFragment) this.fragments.get(1);
			if (fragment != null) {
				fragment.hideFourthMenuButton();
			}
			if (bannerAds != null) {
				bannerAds.hide();
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Changes the fifth menu button only on an already cached main menu.
	 */
	@Override
	public void onMenuButtonsUpdated() {
		try {
			MainMenuFragment fragment = (MainMenuFragment) this.fragments.get(1);
			if (fragment != null) {
				fragment.hideFifthMenuButton();
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * The preferences are read on every click, so a toggle in settings takes effect at once; an
	 * unset flag counts as sound on.
	 */
	private void playSoundIfEnabled() {
		SharedPreferences options = getSharedPreferences(quizApp.getPrefsName(), Context.MODE_PRIVATE);
		boolean sound = options.getBoolean("IS_SOUND_ON", true);
		if (sound) {
			AnalyticsTracker.playSound(this, soundPool, clickSoundId);
		}
	}

	@Override
	public void onLevelsClicked() {
		try {
			playSoundIfEnabled();
			showFragmentById(4);
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	/**
	 * The flag is set before either branch, so onResume later sees it whichever of the categories
	 * screen or LearnActivity was opened.
	 */
	@Override
	public void onCategoriesClicked() {
		try {
			playSoundIfEnabled();
			categoryPending = true;
			if (quizApp.hasCategoriesScreen()) {
				showFragmentById(5);
			} else {
				startActivity(new Intent(this, LearnActivity.class));
			}
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	@Override
	public void onFreeHintsClicked() {
		try {
			playSoundIfEnabled();
			startActivity(new Intent(this, FreeHintsActivity.class));
			AnalyticsTracker.trackClick("FreeHintsButton");
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	/**
	 * The 1001 request code is passed to startActivityForResult, so the result comes back through
	 * onActivityResult, where the billing helper sees it first.
	 */
	@Override
	public void onHighScoresClicked() {
		try {
			playSoundIfEnabled();
			if (c()) {
				startActivityForResult(GamesServices.Leaderboards.getLeaderboardIntent(b(), getString(R.string.leaderboard_name)), 1001);
			} else {
				Dialogs.showSignInRequired(this);
			}
			AnalyticsTracker.trackClick("HighScoresButton");
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	@Override
	public void onAchievementsClicked() {
		try {
			playSoundIfEnabled();
			if (c()) {
				startActivityForResult(GamesServices.Achievements.getAchievementsIntent(b()), 0);
			} else {
				Dialogs.showSignInRequired(this);
			}
			AnalyticsTracker.trackClick("AchievementsButton");
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	/**
	 * The share text is formatted with the app name, the total score from the progress database
	 * and the package name, and is sent as plain text through the system chooser.
	 */
	@Override
	public void onShareClicked() {
		try {
			playSoundIfEnabled();
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT,
					getString(R.string.share_maths_text, getString(R.string.app_name), DatabaseManager.getInstance().getTotalScore(), getPackageName()));
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
			AnalyticsTracker.trackClick("ShareButton");
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	@Override
	public void onSignInClicked() {
		try {
			playSoundIfEnabled();
			d();
			AnalyticsTracker.trackClick("SignInButton");
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	/**
	 * e() clears the current game and calls the superclass, and then the player details cached in
	 * AppSession are dropped and the sign-in button swapped back in. signedOut is set to true
	 * here, and checkPendingUpload also reads it.
	 */
	@Override
	public void onSignOutClicked() {
		try {
			playSoundIfEnabled();
			e();
			AppSession.signedOut = true;
			AppSession.playerAvatarUrl = null;
			AppSession.playerNameText = null;
			AppSession.playerId = null;
			findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
			findViewById(R.id.sign_out_button).setVisibility(View.GONE);
			AnalyticsTracker.trackClick("SignOutButton");
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	@Override
	public boolean isSignedIn() {
		return c();
	}

	/**
	 * Back is mapped by the fragment currently in fragment_layout: the main menu opens the exit
	 * dialog, the other known screens go to their parent screen, and the event is consumed. Any
	 * other fragment, a null result or an exception falls through to the default Back handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				// Determine which fragment to show based on back context
				QuizFragment fragment = (QuizFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
				if (fragment instanceof MainMenuFragment) {
					showExitDialog();
					return true;
				} else if (fragment instanceof LevelsFragment) {
					// Back to single player menu
					showFragmentById(2);
					return true;
				} else if (fragment instanceof SelectCategoryFragment) {
					// Back depending on given category
					if (fragment.getScreenId() == 12) {
						showFragmentById(5);
					} else {
						showFragmentById(2);
					}
					return true;
				} else if (fragment instanceof SinglePlayerFragment || fragment instanceof MultiplayerFragment
						|| fragment instanceof SettingsFragment) {
					// Back to main menu
					showFragmentById(1);
					return true;
				} else if (fragment instanceof MultiplayerPlayFragment || fragment instanceof GamesListFragment
						|| fragment instanceof ChallengesFragment || fragment instanceof GameDetailsFragment) {
					// Back to multiplayer menu
					showFragmentById(3);
					return true;
				} else if (fragment instanceof ChallengeFriendFragment) {
					showFragmentById(7);
					return true;
				}
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
		}
		// Reached for keys other than Back and for Back on an unmapped screen.
		return super.onKeyDown(keyCode, event);
	}

	// called when signing in to the game services failed
	@Override
	public void f() {
		// Changes the main menu only when it is already cached, since this may run before screen 1
		// was ever created.
		try {
			MainMenuFragment fragment = (MainMenuFragment) fragments.get(1);
			if (fragment != null) {
				fragment.showSignInButton();
			}
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	// called when signing in to the game services succeeded
	@Override
	public void g() {
		// Refreshes the menu buttons, points the game popups at the ad container, retries the
		// score submit and pending upload now that c() may return true, and starts loading visible
		// circles with this activity as the result callback.
		try {
			MainMenuFragment fragment = (MainMenuFragment) fragments.get(1);
			if (fragment != null) {
				fragment.showSignOutButton();
			}
			// set views for the default popup
			GamesServices.setViewForPopups(b(), findViewById(R.id.ad_container_layout));
			// submit score
			submitScoreIfNeeded();
			// Runs after the score submit, and both are also run from onResume; this call starts
			// the task only when the SHARE tab is enabled and AppSession.signedOut is true.
			checkPendingUpload();

			// log for macro-analytics
			SharedPreferences prefs = getSharedPreferences(quizApp.getPrefsName(), Context.MODE_PRIVATE);
			// The flag defaults to true, so the first-login event is tracked once, and committed
			// before tracking so a repeated call sees false.
			if (prefs.getBoolean("PREF_IS_FIRST_LOGIN", true)) {
				SharedPreferences.Editor edit = prefs.edit();
				edit.putBoolean("PREF_IS_FIRST_LOGIN", false);
				edit.commit();
				AnalyticsTracker.trackEcommerceEvent("LoggedInFirstTime");
			}
			// load visible circles
			CirclesClients.circles.loadVisible(b(), null).setResultCallback(this);
			// check if we should show pending game fragment
			if (NavState.forcedFragmentId < 0) {
				// A pending screen is handled here only after onResume has used up the forced id,
				// and the pending id is cleared even when there is no current game to show.
				if (NavState.pendingFragmentId > 0) {
					if (AppSession.currentGame != null) {
						showFragmentById(NavState.pendingFragmentId);
					}
					NavState.pendingFragmentId = -1;
				}
			}
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	@Override
	public void onResult(Circles.LoadResult result) {
		try {
			// Only status code 0 fills the list; any other status is logged and leaves
			// AppSession.visibleCircles as it was.
			if (result.getStatus().getStatusCode() == 0) {
				CircleBuffer circles = result.getCircleBuffer();
				try {
					// The new list replaces the old one rather than adding to it, so a second load
					// does not duplicate ids.
					int n = circles.getCount();
					AppSession.visibleCircles = new ArrayList<String>(n);
					for (int i = 0; i < n; i++) {
						AppSession.visibleCircles.add(circles.get(i).getId());
					}
				} finally {
					// The buffer is closed in finally, so it is released even if reading an entry
					// throws.
					circles.close();
				}
			} else {
				Log.e("MainActivity", "Error requesting visible circles: " + result.getStatus());
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	private void checkPendingUpload() {
		try {
			// Uploads run only for apps whose main menu includes the SHARE tab, and only when c()
			// returns true and AppSession.signedOut is set.
			if (quizApp.getMainMenuTabs().contains(MainMenuTab.SHARE)) {
				if (c() && AppSession.signedOut) {
					new UploadPendingTask(this, b()).execute();
				}
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	private void submitScoreIfNeeded() {
		// All three must hold: the submit flag, which is true when unset, c() returning true, and
		// scoring mode 2. The score sent is the total from the progress database, and
		// ScoreSubmitCallback receives the outcome.
		if (getSharedPreferences(quizApp.getPrefsName(), Context.MODE_PRIVATE).getBoolean("PREF_SHOULD_SUBMIT_SCORE", true) && c()
				&& quizApp.getScoringMode() == 2) {
			GamesServices.Leaderboards.submitScore(b(), this.getString(R.string.leaderboard_name), DatabaseManager
					.getInstance().getTotalScore()).setResultCallback(new ScoreSubmitCallback(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		try {
			Log.d("MainActivity", "onActivityResult(" + requestCode + "," + resultCode + "," + intent);
			// The billing helper gets the first chance at every result; only results it does not
			// handle, or all results when billing is unavailable, reach the superclass and the
			// request-10 check.
			if (billingHelper == null || billingHelper.getIabUtil() == null
					|| !billingHelper.getIabUtil().handleActivityResult(requestCode, resultCode, intent)) {
				super.onActivityResult(requestCode, resultCode, intent);
				// Request 10 closes the +1 dialog if it exists; a negative result code also stores
				// the never-ask flag and shows a toast.
				if (requestCode == 10) {
					if (plusOneDialog != null)
						plusOneDialog.dismiss();

					if (resultCode < 0) {
						neverShowPlusOneAsk();
						Toast.makeText(this, R.string.colorful_dialog_google_plus_unable, Toast.LENGTH_LONG).show();
					}
				}
			} else {
				Log.d("MainActivity", "onActivityResult handled by IABUtil.");
			}
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	/**
	 * Show the "rate this application" dialog, if not denied and not shown
	 * within the last day, or return false.
	 * 
	 * @return true if we should know not to show other colorful dialogs (e.g.
	 *         the &Plus;One).
	 */
	private boolean maybeShowRateDialog() {
		// The rating dialog needs a network connection, the release check to be false and quizApp
		// to ask for a rating given the progress data, then no opt-out and at least a day since it
		// was last shown.
		if (AnalyticsTracker.isOnline(this) && !AnalyticsTracker.isKindleRelease(quizApp)
				&& quizApp.shouldAskForRating(progressData)) {
			SharedPreferences prefs = getSharedPreferences(quizApp.getPrefsName(), Context.MODE_PRIVATE);
			if (!prefs.getBoolean("PREF_DONT_SHOW_RATE_ASK", false)) {
				// An unset timestamp reads as 0, so the first check always passes.
				Long lastShow = prefs.getLong("PREF_LAST_RATE_ASK_SHOWN_DATE", 0l);
				// 1000 * 60 * 60 * 24 = 86,400,000 ms, one day, which still fits in an int. For
				// example, a dialog shown at time T cannot show again before T + 86,400,000.
				if (System.currentTimeMillis() >= (lastShow + 1000 * 60 * 60 * 24)) {
					showRateDialog(this);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Show the &Plus;One dialog, if not shown already and not denied, or return
	 * false.
	 * 
	 * @return true if we should know not to show other colorful dialogs.
	 */
	private boolean maybeShowPlusOneDialog() {
		// Needs a network connection, the release check to be false, an open count above 2 (so the
		// third open is too early) and no +1 dialog shown yet by this activity instance.
		if (AnalyticsTracker.isOnline(this) && !AnalyticsTracker.isKindleRelease(quizApp)
				&& AnalyticsTracker.getOpenCount() > 2 && !plusOneShown) {
			
			// Any result other than 0 from the availability check skips the dialog and lets the
			// caller go on.
			if (PlayServicesUtil.checkAvailability(this) != 0) {
				return false;
			}
			
			SharedPreferences prefs = getSharedPreferences(quizApp.getPrefsName(), Context.MODE_PRIVATE);
			if (!prefs.getBoolean("PREF_DONT_SHOW_PLUS_ONE_ASK", false)) {
				// Same one-day gap as the rating dialog, with its own timestamp key.
				Long lastShow = prefs.getLong("PREF_LAST_PLUS_ONE_ASK_SHOWN_DATE", 0l);
				if (System.currentTimeMillis() >= (lastShow + 1000 * 60 * 60 * 24)) {
					showPlusOneDialog();
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The dialog cannot be dismissed by touching outside it, so the user has to pick one of its
	 * buttons.
	 */
	public void showExitDialog() {
		final Dialog exitDialog = new Dialog(this);
		exitDialog.setContentView(R.layout.colorful_quit_dialog);
		exitDialog.setCanceledOnTouchOutside(false);
		exitDialog.setTitle(getString(R.string.exit_dialog_title));

		final Button quitAndOpenYourMenuButton = (Button) exitDialog
				.findViewById(R.id.colorful_quit_dialog_quit_button_quit_and_open_your_menu);
		final Button stayHereButton = (Button) exitDialog.findViewById(R.id.colorful_quit_dialog_quit_button_stay_here);
		final Button installAdAppButton = (Button) exitDialog.findViewById(R.id.colorful_quit_dialog_button_install_ad_app);
		final ImageView inAppIconImageView = (ImageView) exitDialog.findViewById(R.id.colorful_quit_dialog_app_icon);

		// The layout's own icon is kept when isRandomChoice is true; otherwise the male icon
		// replaces it.
		if (!quizApp.isRandomChoice()) {
			inAppIconImageView.setImageResource(R.drawable.mathmaster_icon_male);
		}

		quitAndOpenYourMenuButton.setOnClickListener(new ExitButtonClickListener(this));

		stayHereButton.setOnClickListener(new ExitDialogClickListener(this, exitDialog));

		installAdAppButton.setOnClickListener(new ExitInstallAdClickListener(this));

		inAppIconImageView.setOnClickListener(new ExitIconAdClickListener(this));

		exitDialog.show();
	}

	/**
	 * Builds the referrer from the app prefix and the campaign, with a -female or -male suffix
	 * chosen by isRandomChoice, and always opens the one hard-coded package. For example, with
	 * prefix geo and campaign exit it gives geo-exit-female when isRandomChoice is true.
	 */
	private void openMathMasterStore(String campaign) {
		String refId = getAppPrefix() + "-" + campaign;
		String packageName = "pl.velviren.app.android.mathmaster";

		if (quizApp.isRandomChoice()) {
			refId += "-female";
		} else {
			refId += "-male";
		}

		AnalyticsTracker.openStoreWithReferrer(this, packageName, refId);
	}

	/**
	 * The dialog is kept in plusOneDialog so onActivityResult can dismiss it later.
	 */
	public void showPlusOneDialog() {
		plusOneDialog = new Dialog(this);
		plusOneDialog.setContentView(R.layout.colorful_plus_one_dialog);
		plusOneDialog.setCanceledOnTouchOutside(false);
		plusOneDialog.setTitle(getString(R.string.colorful_dialog_plus_one_title));

		PlusOneButton plusOneButton = (PlusOneButton) plusOneDialog.findViewById(R.id.colorful_plus_one_share_button);
		TextView colorfulDialogPlusOneText = (TextView) plusOneDialog.findViewById(R.id.colorful_dialog_plus_one_text);
		Button remindMeLaterButton = (Button) plusOneDialog.findViewById(R.id.colorful_dialog_plus_one_button_remind_me_later);
		Button dontShowAgainButton = (Button) plusOneDialog.findViewById(R.id.colorful_dialog_plus_one_button_dont_show_again);

		// set text
		colorfulDialogPlusOneText.setText(getString(R.string.colorful_dialog_plus_one_text, getString(R.string.app_name)));

		// set +1
		plusOneButton.initialize("https://market.android.com/details?id=" + quizApp.getPackageName(),
				new PlusOneIntentCallback(this));
		// "remind me later"
		remindMeLaterButton.setOnClickListener(new PlusOneRemindLaterListener(this));
		// "don't show again"
		dontShowAgainButton.setOnClickListener(new PlusOneDoNotShowListener(this));
		// ShowingFlagResetListener receives the dismiss event of this dialog.
		plusOneDialog.setOnDismissListener(new ShowingFlagResetListener(this));
		// save value
		SharedPreferences.Editor edit = getSharedPreferences(quizApp.getPrefsName(), Context.MODE_PRIVATE).edit();
		// The timestamp is committed before the dialog shows, so the one-day gap counts from when
		// it was offered, whatever the user picks.
		edit.putLong("PREF_LAST_PLUS_ONE_ASK_SHOWN_DATE", System.currentTimeMillis());
		edit.commit();

		// prevent duplicates per session
		plusOneShown = true;
		plusOneDialog.show();
	}

	/**
	 * Sets the flag that maybeShowPlusOneDialog checks, so the +1 dialog is never offered again on
	 * this install.
	 */
	private void neverShowPlusOneAsk() {
		SharedPreferences.Editor edit = getSharedPreferences(quizApp.getPrefsName(), Context.MODE_PRIVATE).edit();
		edit.putBoolean("PREF_DONT_SHOW_PLUS_ONE_ASK", true);
		edit.commit();
	}

	/**
	 * Shows a dialog asking the user to rate the app in the Android Market.
	 * Provides 3 alternatives, 'Remind me', 'No, Thanks' or 'Rate now'.
	 */
	public void showRateDialog(Context activity) {
		// The same editor is handed to the rate-now and never-rate listeners, so their later
		// writes go to the same preference file.
		SharedPreferences savedValues = activity.getSharedPreferences(quizApp.getPrefsName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = savedValues.edit();

		// The layout is built in code: a text view and three stacked buttons on a light gray
		// background.
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle(activity.getString(R.string.rate_dialog_title) + " \"" + activity.getString(R.string.app_name) + "\"");

		LinearLayout ll = new LinearLayout(activity);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(activity.getResources().getColor(R.color.light_gray));

		TextView tv = new TextView(activity);
		tv.setText(activity.getString(R.string.app_enjoying_text, activity.getString(R.string.app_name_math_master)));
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		Button btnYesRate = new Button(activity);
		btnYesRate.setText(activity.getString(R.string.rate_dialog_title) + " \""
				+ activity.getString(R.string.app_name_math_master) + "\"");
		// RateNowClickListener receives this activity, the context, the shared editor and the
		// dialog.
		btnYesRate.setOnClickListener(new RateNowClickListener(this, activity, edit, dialog));
		ll.addView(btnYesRate);

		Button btnLater = new Button(activity);
		btnLater.setText(activity.getString(R.string.remind_me_later));
		btnLater.setOnClickListener(new RemindLaterClickListener(this, dialog));
		ll.addView(btnLater);

		Button btnRemindNo = new Button(activity);
		btnRemindNo.setText(activity.getString(R.string.no_thanks));
		btnRemindNo.setOnClickListener(new NeverRateClickListener(this, edit, dialog));
		ll.addView(btnRemindNo);

		// The show time is committed before the dialog appears, so the one-day gap applies even if
		// the user only backs out of it.
		edit.putLong("PREF_LAST_RATE_ASK_SHOWN_DATE", System.currentTimeMillis());
		edit.commit();

		dialog.setContentView(ll);
		dialog.show();
	}

	/*
	 * 
	 * These methods handle fragment's buttons
	 * 
	 */

	@Override
	public void onLevelClicked(LearnProgress lp) {
		// Excluded items show the locked-content dialog. Locked levels show a hint toast built
		// from the next level's numbers, depending on scoring mode. Open levels highlight the
		// level in the cached list and start the game activity that matches the level type.
		try {
			playSoundIfEnabled();
			if (quizApp.isExcludedItem(lp)) {
				Dialogs.showLockedContent((Activity) this);
			} else {
				if (lp.isLocked()) {
					// nextLevel may be null, and then no toast is shown in either scoring mode.
					LearnProgress nextLevel = this.progressData.getNextLevel(lp.getLearnIndex());
					// Mode 1 formats the hint with the next level's required points and mode 2
					// with its required answers; any other mode shows nothing.
					if (quizApp.getScoringMode() == 1) {
						if (nextLevel != null) {
							Toast.makeText(
									this,
									getString(R.string.level_next_info_normal_learn_case, lp.getLearnIndex(),
											nextLevel.getLearnIndex(), nextLevel.getRequiredPoints()), Toast.LENGTH_LONG).show();
						}
					} else if (quizApp.getScoringMode() == 2) {
						if (nextLevel != null) {
							Toast.makeText(
									this,
									getString(R.string.level_next_info_test_case, lp.getLearnIndex(), nextLevel.getRequiredAnswers(),
											nextLevel.getLearnIndex()), Toast.LENGTH_LONG).show();
						}
					}
				} else {
					LevelsFragment levelFragment = (LevelsFragment) fragments.get(4);
					if (levelFragment != null) {
						// Learn indexes start at 1 while selectLevel takes a 0-based position, so
						// index 3 selects position 2.
						levelFragment.selectLevel(lp.getLearnIndex() - 1);
					}
					Intent intent = new Intent();
					// Types 0 and 1 open the timed game, type 3 the numeric game, and every other
					// type the write game.
					if (lp.getType() == 0
							|| lp.getType() == 1) {
						intent.setClass(this, NormalTimeLevelGameActivity.class);
					} else if (lp.getType() == 3) {
						intent.setClass(this, NumericLevelGameActivity.class);
					} else {
						intent.setClass(this, WriteLevelGameActivity.class);
					}
					// The level id, not the learn index, is what the game activity receives.
					intent.putExtra("INTENT_LEVEL_NUMBER", lp.getLevelId());
					startActivity(intent);
				}
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * An unblocked query with at least one category id opens the sub-category screen (id 12).
	 * Otherwise, a query that is not excluded plays in LearnActivity when it is unblocked, has no
	 * category ids or the full version is bought. Anything else shows the locked-content dialog.
	 */
	@Override
	public void onCategoryClicked(QuestionQuery query, boolean blocked) {
		try {
			playSoundIfEnabled();
			Intent intent = null;
			// open sub-category fragment
			if (!blocked && query.getCategoryIds() != null && query.getCategoryIds().size() != 0) {
				// The value of query.getLimit() travels under the INTENT_CATEGORY_ID key, both
				// here and in the LearnActivity intent.
				Bundle args = new Bundle();
				args.putInt("INTENT_CATEGORY_ID", query.getLimit());
				showFragment(12, args);

				// play - try to play
			} else if (!quizApp.isExcludedProduct(query)
					&& (!blocked || query.getCategoryIds() == null || query.getCategoryIds().size() <= 0
							|| quizApp.isFullVersionPurchased())) {
				// For example, a blocked query with category ids still plays here once the full
				// version is purchased, unless the query is an excluded product.
				intent = new Intent(this, LearnActivity.class);

				// inform that type category is not available
			} else {
				Dialogs.showLockedContent((Activity) this);
			}
			// intent stays null on the sub-category and locked branches, so no activity starts
			// there.
			if (intent != null) {
				intent.putExtra("INTENT_CATEGORY_ID", query.getLimit());
				startActivity(intent);
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Flips the stored sound flag (unset counts as on), commits it and refreshes the cached
	 * settings screen's label when it exists.
	 */
	@Override
	public void onSoundToggled(SharedPreferences prefs) {
		try {
			// get state
			boolean sound = prefs.getBoolean("IS_SOUND_ON", true);
			// switch and play
			if (sound) {
				sound = false;
			} else {
				// The click plays only when turning sound on, past the check of the old off state.
				AnalyticsTracker.playSound(this, soundPool, clickSoundId);
				sound = true;
			}
			// save
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("IS_SOUND_ON", sound);
			edit.commit();
			// refresh
			SettingsFragment fragment = (SettingsFragment) fragments.get(6);
			if (fragment != null) {
				fragment.updateSoundLabel();
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Flips the notification flag (unset counts as on), commits it and refreshes the cached
	 * settings label.
	 */
	@Override
	public void onNotificationsToggled(SharedPreferences prefs) {
		try {
			// get state
			boolean notifications = prefs.getBoolean("IS_NOTIFICATION_ON", true);
			if (notifications) {
				notifications = false;
			} else {
				// The click plays here only when the sound flag is on, since playSoundIfEnabled
				// reads that flag, not the notification flag.
				playSoundIfEnabled();
				notifications = true;
			}
			// save
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("IS_NOTIFICATION_ON", notifications);
			edit.commit();
			// refresh
			SettingsFragment fragment = (SettingsFragment) fragments.get(6);
			if (fragment != null) {
				fragment.updateNotificationLabel();
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * The positive button hands over to OpenSettingsListener; the negative button has no listener
	 * and only closes the dialog.
	 */
	@Override
	public void onLanguageClicked(SharedPreferences prefs) {
		try {
			// This read treats an unset flag as off, and playSoundIfEnabled then checks the same
			// flag again with on as its default.
			boolean sound = prefs.getBoolean("IS_SOUND_ON", false);
			if (sound) {
				playSoundIfEnabled();
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.settings_info_action));
			builder.setPositiveButton(getString(R.string.open_system_settings), new OpenSettingsListener(this));
			builder.setNegativeButton(getString(R.string.not_now), null);
			builder.create().show();
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Reset learning button of the single player screen: asks before the learn mode's progress is
	 * reset.
	 */
	public void onResetLearningClicked(View view) {
		// Nothing is reset here; the reset happens only through ResetLearningConfirmListener when
		// the user confirms.
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.reset_learning_question));
			builder.setPositiveButton(getString(R.string.reset), new ResetLearningConfirmListener(this));
			builder.setNegativeButton(getString(R.string.cancel), null);
			builder.create().show();
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Opens the store page of this app's package through a market URI.
	 */
	@Override
	public void onRateAppClicked(SharedPreferences prefs) {
		try {
			boolean sound = prefs.getBoolean("IS_SOUND_ON", false);
			if (sound) {
				playSoundIfEnabled();
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=" + quizApp.getPackageName()));
			startActivity(intent);
			AnalyticsTracker.trackClick("RateAppButton");
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * The store search runs on a fixed publisher query.
	 */
	@Override
	public void onMoreAppsClicked(SharedPreferences prefs) {
		try {
			boolean sound = prefs.getBoolean("IS_SOUND_ON", false);
			if (sound) {
				playSoundIfEnabled();
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://search?q=pub:ExampleStudio"));
			startActivity(intent);
			AnalyticsTracker.trackClick("MoreAppsButton");
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	@Override
	public void onFacebookClicked(SharedPreferences prefs) {
		try {
			boolean sound = prefs.getBoolean("IS_SOUND_ON", false);
			if (sound) {
				playSoundIfEnabled();
			}
			Intent intent;
			try {
				// getPackageInfo throws when the package is not installed, and then the catch
				// falls back to a web page URI instead.
				getPackageManager().getPackageInfo("com.facebook.katana", 0);
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
			} catch (Exception e) {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleStudio"));
			}
			startActivity(intent);
			AnalyticsTracker.trackClick("LikeUsOnFacebookButton");
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	/**
	 * Offline, this and the next three handlers only show the multiplayer info dialog; the click
	 * is tracked either way.
	 */
	@Override
	public void onPlayClicked() {
		try {
			playSoundIfEnabled();
			if (AnalyticsTracker.isOnline(quizApp)) {
				showFragmentById(7);
			} else {
				Dialogs.showInfoDialog(this, R.string.multiplayer_dialog_title, R.string.multiplayer_dialog_text);
			}
			AnalyticsTracker.trackClick("MultiplayerPlayButton");
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	@Override
	public void onYourGamesClicked() {
		try {
			playSoundIfEnabled();
			if (AnalyticsTracker.isOnline(quizApp)) {
				showFragmentById(9);
			} else {
				Dialogs.showInfoDialog(this, R.string.multiplayer_dialog_title, R.string.multiplayer_dialog_text);
			}
			AnalyticsTracker.trackClick("YourGamesButton");
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	@Override
	public void onChallengesClicked() {
		try {
			playSoundIfEnabled();
			if (AnalyticsTracker.isOnline(quizApp)) {
				showFragmentById(11);
			} else {
				Dialogs.showInfoDialog(this, R.string.multiplayer_dialog_title, R.string.multiplayer_dialog_text);
			}
			AnalyticsTracker.trackClick("ChallengesButton");
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	@Override
	public void onPlayersRankingClicked() {
		try {
			playSoundIfEnabled();
			if (c()) {
				startActivityForResult(
						GamesServices.Leaderboards.getLeaderboardIntent(b(), getString(R.string.leaderbord_name_multiplayer)), 1001);
			} else {
				Dialogs.showSignInRequired(this);
			}
			AnalyticsTracker.trackClick("PlayersRankingButton");
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	/**
	 * With no current game the user is sent back to the main menu instead of joining.
	 */
	@Override
	public void onPlayCurrentGameClicked() {
		try {
			playSoundIfEnabled();
			if (AnalyticsTracker.isOnline(quizApp)) {
				if (AppSession.currentGame != null) {
					new JoinGameTask(this, AppSession.currentGame).execute();
				} else {
					showFragmentById(1);
				}
			} else {
				Dialogs.showInfoDialog(this, R.string.multiplayer_dialog_title, R.string.multiplayer_dialog_text);
			}
			AnalyticsTracker.trackClick("MultiPlayerButton");
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	@Override
	public void onChallengeFriendClicked() {
		try {
			playSoundIfEnabled();
			if (AnalyticsTracker.isOnline(quizApp)) {
				showFragmentById(10);
			} else {
				Dialogs.showInfoDialog(this, R.string.multiplayer_dialog_title, R.string.multiplayer_dialog_text);
			}
			AnalyticsTracker.trackClick("ChallengeFriendButton");
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	/**
	 * Joins the chosen game without the network check the other multiplayer handlers make.
	 */
	@Override
	public void onPlayGame(LevelItem game) {
		try {
			playSoundIfEnabled();
			new JoinGameTask(this, game).execute();
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	/**
	 * Offline, only the info dialog is shown; the click is tracked in every case.
	 */
	@Override
	public void onChallengeOpponentClicked(String opponentName) {
		try {
			playSoundIfEnabled();
			if (AnalyticsTracker.isOnline(quizApp)) {
				// A challenge is sent only when there is a current game and the opponent name passes
				// the name check. Otherwise nothing happens, though the event is still tracked.
				if (AppSession.currentGame != null && AnalyticsTracker.isNotEmpty(opponentName)) {
					new SendChallengeTask(this, AppSession.currentGame.getMatchId(), opponentName).execute();
				}
			} else {
				Dialogs.showInfoDialog(this, R.string.multiplayer_dialog_title, R.string.multiplayer_dialog_text);
			}
			AnalyticsTracker.trackClick("ChallengeOpponentButton");
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	/**
	 * Loads the main header image, if the application provides one.
	 */
	protected void loadMainImage() {
		// getMainImageResource may return null, and then the layout's own image stays.
		try {
			if (quizApp.getMainImageResource() != null) {
				mainImage.setImageDrawable(getResources().getDrawable(quizApp.getMainImageResource()));
			}
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	/**
	 * Loads the secondary header image.
	 */
	protected void loadSecondaryImage() {
		// Always uses the bundled image_second drawable; any error is logged and the layout's
		// image is kept.
		try {
			secondaryImage.setImageDrawable(getResources().getDrawable(R.drawable.image_second));
		} catch (Throwable t) {
			ErrorLogger.log(t);
		}
	}

	/**
	 * Shows the main image for top level fragments and the secondary image
	 * for all others.
	 */
	public void updateImageVisibility(QuizFragment fragment) {
		// A fragment's isTopLevel decides which header shows; a null fragment throws inside the
		// try and is only logged.
		try {
			if (fragment.isTopLevel()) {
				mainImage.setVisibility(View.VISIBLE);
				secondaryImage.setVisibility(View.GONE);
			} else {
				mainImage.setVisibility(View.GONE);
				secondaryImage.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Always returns to the main menu, unlike the hardware Back key, which goes to each screen's
	 * parent.
	 */
	@Override
	public void onBackClicked() {
		try {
			playSoundIfEnabled();
			showFragmentById(1);
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * These static accessors give listener classes that receive this activity access to its
	 * private fields and methods.
	 */
	public static QuizApplication getQuizApp(MainActivity activity) {
		return activity.quizApp;
	}

	public static SparseArray<QuizFragment> getFragments(MainActivity activity) {
		return activity.fragments;
	}

	public static AdBanner getBannerAds(MainActivity activity) {
		return activity.bannerAds;
	}

	public static Dialog getPlusOneDialog(MainActivity activity) {
		return activity.plusOneDialog;
	}

	/**
	 * Plays the click through the same preference check as the activity's own buttons.
	 */
	public static void playClickSound(MainActivity activity) {
		activity.playSoundIfEnabled();
	}

	public static void openMathMasterStore(MainActivity activity, String campaign) {
		activity.openMathMasterStore(campaign);
	}

	public static void neverShowPlusOneFrom(MainActivity activity) {
		activity.neverShowPlusOneAsk();
	}

	/**
	 * The prefix used in store referrer ids is the quiz category from the application.
	 */
	public String getAppPrefix() {
		return quizApp.getQuizCategory();
	}

}
