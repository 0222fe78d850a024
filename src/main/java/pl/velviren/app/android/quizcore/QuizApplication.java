/*
 * Holds the shared runtime state of a quiz app: the process-wide instance, three analytics
 * trackers, a per-launch random flag, and a hint wallet plus purchase flags kept in the
 * SharedPreferences file named by getPrefsName. The platform constructs the object, which stores
 * itself in the static instance, and then calls onCreate. onCreate starts crash reporting and
 * analytics, grants the starting hints on first launch and draws the random flag. Subclasses
 * supply everything else through the abstract getters, which the concrete methods consult at call
 * time; for example, isHintsEnabled gates every hint write, and the excluded-id sets combine with
 * the full-version flag to lock content. Every preference write uses commit, so it reaches storage
 * before the method returns.
 */
package pl.velviren.app.android.quizcore;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import java.util.List;
import java.util.Random;
import java.util.Set;

import unnamed.AdProvider;
import unnamed.AnalyticsManager;
import unnamed.AnalyticsTracker;
import unnamed.AnswerDao;
import unnamed.AllowedErrorCodes;
import unnamed.BillingProvider;
import unnamed.CrashReporter;
import unnamed.CrashReportingKit;
import unnamed.DatabaseManager;
import unnamed.ErrorLogger;
import unnamed.HintApp;
import unnamed.LearnProgress;
import unnamed.LevelDao;
import unnamed.QuestionDao;
import unnamed.QuestionQuery;
import unnamed.QuizConfig;

public abstract class QuizApplication extends Application {

    /**
     * Set in the constructor, which the platform runs before onCreate, so it is null only until
     * the Application object exists.
     */
    private static QuizApplication instance;

    /**
     * Any tracker not built before an exception in onCreate stays null, and getTracker then
     * returns null for it.
     */
    private unnamed.Tracker appTracker;
    private unnamed.Tracker globalTracker;
    private unnamed.Tracker ecommerceTracker;

    /**
     * Starts true and is replaced by a random value in onCreate, so any call before onCreate sees
     * true.
     */
    private boolean randomChoice = true;

    public QuizApplication() {
        instance = this;
    }

    public static QuizApplication getInstance() {
        return instance;
    }

    public abstract int getFlags();
    public abstract String getPrefsName();
    public abstract boolean isLevelAboveLimit(DatabaseManager manager);
    public abstract String getDatabaseName();
    public abstract int getDatabaseVersion();
    public abstract LevelDao createLevelDao(SQLiteDatabase dataBase);
    public abstract QuestionDao createQuestionDao(SQLiteDatabase dataBase);
    public abstract AnswerDao createAnswerDao(SQLiteDatabase dataBase);
    public abstract int getIconResId();
    public abstract int getOtherIconResId();
    public abstract void setAdsVisible(boolean isVisible);
    public abstract String getMathMasterPackage();
    public abstract String getCapitalsPackage();
    public abstract boolean isFullScreen();
    public abstract Boolean getBoostValue();
    public abstract int getScoringMode();
    public abstract int getSocialScoreBase();
    public abstract int getInitialHints();
    public abstract List<HintApp> getHintApps();
    public abstract int getHintsForFacebook();
    public abstract int getHintsForRating();
    public abstract AdProvider getConsentConfig();
    public abstract void resetState();

    public abstract Integer getNotificationIconId();
    public abstract Set<Integer> getProductIds();
    public abstract boolean isAdsOnStart();
    public abstract boolean isAdsOnExit();
    public abstract boolean isAdsOnAnswer();
    public abstract boolean isSocialEnabled();
    public abstract boolean isHintsEnabled();

    public abstract String getPublicKeyPrefix();
    public abstract String getPublicKeyMiddle();
    public abstract String getPublicKeySuffix();
    public abstract List<QuestionQuery> getInAppProducts();
    public abstract SparseArray<QuestionQuery> getProductsById();

    public abstract int getDefaultSlot();
    public abstract String getIndustryAppPackage();
    public abstract boolean isPromoEnabled();
    public abstract Set<Integer> getExcludedItemIds();
    public abstract Set<Integer> getExcludedIds();
    public abstract boolean isRewardedVideoEnabled();

    public abstract int getHintsLimit();
    public abstract int getHintCost();
    public abstract int getMinLevel();
    public abstract QuizConfig getConfig();
    public abstract int getTimeLimit();
    public abstract String getQuizCategory();
    public abstract int getScoreLimit();
    public abstract int getLayoutId();
    public abstract Class<?> getGameActivityClass();
    public abstract String getSecondaryId();

    public abstract BillingProvider getBillingProvider();

    /**
     * Selects which of the three tracker fields getTracker returns.
     */
    public enum Tracker {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash-reporting startup catches Throwable, including errors, and only logs it, so the
        // rest of onCreate still runs.
        try {
            CrashReporter.start(this, new CrashReportingKit());
        } catch (Throwable t) {
            Log.e("QUIZ", "Error: " + t.getMessage(), t);
        }

        // Analytics failures are caught separately so the hint setup below still runs. Trackers
        // built before the failing call keep their values.
        try {
            AnalyticsManager analyticsManager = AnalyticsManager.getInstance(this);

            appTracker = analyticsManager.newTracker(R.xml.app_tracker);
            globalTracker = analyticsManager.newTracker(R.xml.global_tracker);
            ecommerceTracker = analyticsManager.newTracker(R.xml.ecommerce_tracker);
        } catch (Exception exception) {
            ErrorLogger.log(exception);
        }

        AnalyticsTracker.incrementOpenCount();

        // The stored count is -1 only before the first grant, so fresh installs get
        // getInitialHints hints once (10 for the cars app). Reads elsewhere default to 0, which
        // is why this check uses -1 instead.
        Integer hints = getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE).getInt(PREF_HINTS_COUNT, -1);
        if (hints < 0) {
            // When isHintsEnabled is false, addHints writes nothing, so the key stays missing
            // and this grant is tried again on every launch.
            addHints(getInitialHints(), false);
        }

        // Drawn after the hint grant. Subclass values derived from it, such as the cars app's
        // icon, are fixed for this process only.
        randomChoice = new Random().nextBoolean();
    }

    public boolean isRandomChoice() {
        return randomChoice;
    }

    private static final String PREF_SHOULD_SUBMIT_SCORE = "PREF_SHOULD_SUBMIT_SCORE";
    public void setShouldSubmitScore() {
        SharedPreferences prefs = getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_SHOULD_SUBMIT_SCORE, true);
        editor.commit();
    }

    private static final String PREF_HINTS_COUNT = "PREF_HINTS_COUNT";
    /**
     * Returns 0 when the key is missing, which also covers a user for whom hints were never
     * enabled.
     */
    public int getHintsCount() {
        SharedPreferences prefs = getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        return prefs.getInt(PREF_HINTS_COUNT, 0);
    }

    /**
     * Returns the new balance, or 0 without writing anything when isHintsEnabled is false. A
     * negative delta is added as is, with no floor at zero. Example: a balance of 12 plus 10
     * stores 22.
     */
    public int addHints(int delta, boolean showToast) {
        int newValue = 0;
        if (isHintsEnabled()) {
            SharedPreferences prefs = getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
            newValue = prefs.getInt(PREF_HINTS_COUNT, 0) + delta;

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(PREF_HINTS_COUNT, newValue);
            editor.commit();

            if (showToast) {
                // The toast shows the delta, not the new balance.
                Toast.makeText(this, getString(R.string.received_hints, delta), Toast.LENGTH_LONG).show();
            }
        }

        return newValue;
    }

    /**
     * Spends one hint and returns the remaining balance. At 0 or below, nothing is written and the
     * stored value is returned as is; with hints disabled it returns 0. Example: a balance of 3
     * stores and returns 2, and a balance of 1 returns 0, the same value as having none.
     */
    public int useHint() {
        int newValue = 0;
        if (isHintsEnabled()) {
            SharedPreferences prefs = getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
            newValue = prefs.getInt(PREF_HINTS_COUNT, 0);
            if (newValue > 0) {
                newValue = newValue - 1;

                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(PREF_HINTS_COUNT, newValue);
                editor.commit();
            }
        }

        return newValue;
    }

    private static final String PREF_HINTS_GIVEN_FOR_APP = "PREF_HINTS_GIVEN_FOR_APP";
    /**
     * For each listed package that is installed and not yet rewarded, adds its hints and sets a
     * per-package flag in the same commit, so the reward is given once per package even across
     * launches. Uninstalling later takes nothing back. The balance is re-read on each pass, so two
     * rewards in one call add up: 12 plus 50 plus 25 stores 87.
     */
    public void giveHintsForInstalledApps() {
        if (isHintsEnabled()) {
            SharedPreferences prefs = getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);

            List<HintApp> hintApps = getHintApps();
            if (hintApps == null || hintApps.size() == 0) {
                return;
            }

            for (HintApp hintApp : hintApps) {
                if (AnalyticsTracker.isPackageInstalled(this, hintApp.getPackageName())) {
                    // The key is the constant followed directly by the package name, giving one
                    // key per package; isHintGivenForApp builds the same key.
                    String appPref = PREF_HINTS_GIVEN_FOR_APP + hintApp.getPackageName();
                    if (!prefs.getBoolean(appPref, false)) {
                        // app is installed and hint is not given
                        int hints = prefs.getInt(PREF_HINTS_COUNT, 0) + hintApp.getHintsCount();
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt(PREF_HINTS_COUNT, hints);
                        editor.putBoolean(appPref, true);
                        editor.commit();

                        Toast.makeText(this, getString(R.string.received_hints_from_app,
                                getString(hintApp.getNameResId()),
                                hintApp.getHintsCount()),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }

        }
    }

    /**
     * Reports the stored flag only and does not check whether the package is installed.
     */
    public boolean isHintGivenForApp(HintApp hintApp) {
        SharedPreferences prefs = getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_HINTS_GIVEN_FOR_APP + hintApp.getPackageName(), false);
    }

    private static final String PREF_IS_HINTS_GIVEN_FOR_FACEBOOK = "PREF_IS_HINTS_GIVEN_FOR_FACEBOOK";
    /**
     * Adds getHintsForFacebook once. The new count and the given flag go in one commit, and the
     * flag blocks every later call.
     */
    public void giveHintsForFacebook() {
        if (isHintsEnabled()) {
            SharedPreferences prefs = getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
            if (!prefs.getBoolean(PREF_IS_HINTS_GIVEN_FOR_FACEBOOK, false)) {
                int hints = prefs.getInt(PREF_HINTS_COUNT, 0) + getHintsForFacebook();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(PREF_HINTS_COUNT, hints);
                editor.putBoolean(PREF_IS_HINTS_GIVEN_FOR_FACEBOOK, true);
                editor.commit();
                Toast.makeText(this, getString(R.string.received_hints, getHintsForFacebook()), Toast.LENGTH_LONG).show();
            }
        }
    }

    private static final String PREF_IS_HINTS_GIVEN_FOR_RATING_APP = "PREF_IS_HINTS_GIVEN_FOR_RATING_APP";
    /**
     * Same pattern as the grant above with its own flag, so rating and the social grant are each
     * paid once, independently.
     */
    public void giveHintsForRating() {
        if (isHintsEnabled()) {
            SharedPreferences prefs = getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
            if (!prefs.getBoolean(PREF_IS_HINTS_GIVEN_FOR_RATING_APP, false)) {
                int hints = prefs.getInt(PREF_HINTS_COUNT, 0) + getHintsForRating();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(PREF_HINTS_COUNT, hints);
                editor.putBoolean(PREF_IS_HINTS_GIVEN_FOR_RATING_APP, true);
                editor.commit();
                Toast.makeText(this, getString(R.string.received_hints, getHintsForRating()), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Default list; subclasses may replace it, as the cars app does.
     */
    public int[] getIconIds() {
        return new int[] {
                R.drawable.bremont_icon,
                R.drawable.citroen_icon,
                R.drawable.ford_icon,
                R.drawable.mercedes_icon,
                R.drawable.alfa_romeo_icon};
    }

    public int getHintsForUnlock() {
        return 5;
    }

    public boolean isTestMode() {
        return false;
    }

    private static final String PREF_IS_AD_FREE_PURCHASED = "PREF_IS_AD_FREE_PURCHASED";
    public boolean isAdFreePurchased() {
        SharedPreferences prefs = getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_IS_AD_FREE_PURCHASED, false);
    }

    /**
     * Only the local flag changes; no billing call is made here.
     */
    public void purchaseAdFree() {
        SharedPreferences prefs = getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_IS_AD_FREE_PURCHASED, true);
        editor.commit();
    }

    /**
     * Writes false rather than removing the key; reads give the same result either way.
     */
    public void resetAdFree() {
        SharedPreferences prefs = getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_IS_AD_FREE_PURCHASED, false);
        editor.commit();
    }

    private static final String PREF_IS_FULL_VERSION_PURCHASED = "PREF_IS_FULL_VERSION_PURCHASED";
    public boolean isFullVersionPurchased() {
        SharedPreferences prefs = getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_IS_FULL_VERSION_PURCHASED, false);
    }

    /**
     * Like purchaseAdFree, this sets only the local flag. Once true, isExcludedItem and
     * isExcludedId unlock everything at once.
     */
    public void purchaseFullVersion() {
        SharedPreferences prefs = getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_IS_FULL_VERSION_PURCHASED, true);
        editor.commit();
    }

    public void resetFullVersion() {
        SharedPreferences prefs = getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_IS_FULL_VERSION_PURCHASED, false);
        editor.commit();
    }

    public boolean isDemoMode() {
        return false;
    }

    /**
     * An item is locked only when the subclass supplies a set and the full version is not
     * purchased. Matching uses the item's learn index, not another id.
     */
    public boolean isExcludedItem(LearnProgress progressItem) {
        Set<Integer> excludedItems = getExcludedItemIds();

        if (excludedItems != null && !isFullVersionPurchased()) {
            return excludedItems.contains(progressItem.getLearnIndex());
        }
        return false;
    }

    public boolean isExcludedId(Integer id) {
        Set<Integer> excludedIds = getExcludedIds();

        if (excludedIds != null && !isFullVersionPurchased()) {
            return excludedIds.contains(id);
        }
        return false;
    }

    /**
     * Checks the product's getLimit value against the excluded ids under the same full-version
     * rule.
     */
    public boolean isExcludedProduct(QuestionQuery inAppProduct) {
        return isExcludedId(inAppProduct.getLimit());
    }

    public boolean isCountdownEnabled() {
        return true;
    }

    public Integer getMainImageResource() {
        return null;
    }

    public int getIndustryIconResId() {
        return -1;
    }

    public boolean hasCategoriesScreen() {
        // Calls getInAppProducts twice and is true only for a non-null, non-empty list.
        return getInAppProducts() != null && getInAppProducts().size() > 0;
    }

    public boolean isSubscribed() {
        return false;
    }

    /**
     * Asks for a rating once the player has scored.
     */
    public boolean shouldAskForRating(DatabaseManager database) {
        // Any positive total counts; a total of zero or below never prompts.
        return database.getTotalScore() > 0;
    }

    public Set<Integer> getMainMenuTabs() {
        return AllowedErrorCodes.mainMenuTabs;
    }

    /**
     * @return The tracker to use for logging.
     */
    public unnamed.Tracker getTracker(Tracker trackerId) {
        // trackerId must not be null, because switching on a null enum throws
        // NullPointerException. Each constant maps to its own field.
        unnamed.Tracker tracker = null;
        switch (trackerId) {
            case APP_TRACKER:
                tracker = appTracker;
                break;
            case GLOBAL_TRACKER:
                tracker = globalTracker;
                break;
            case ECOMMERCE_TRACKER:
                tracker = ecommerceTracker;
                break;
        }
        return tracker;
    }
}
