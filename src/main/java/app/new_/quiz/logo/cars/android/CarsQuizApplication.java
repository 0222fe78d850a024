/*
 * Supplies the car-logo quiz's concrete settings to the shared quiz application base. These cover
 * preference and database names, the three DAO factories over a given SQLiteDatabase, icons, hint
 * amounts, the apps that earn hints, ad switches and limits. Each override returns a constant or a
 * freshly built object, except the icon choice, which reads the random flag the base class draws
 * once in onCreate. The base class consults these values at call time, for example getPrefsName
 * for every stored hint and purchase flag, getInitialHints for the first-launch grant and the
 * excluded-id sets for locking content. Several hooks return null, which the base treats as the
 * feature being absent.
 */
package app.new_.quiz.logo.cars.android;

import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import pl.velviren.app.android.quizcore.activity.MultiplayerGameActivity;
import pl.velviren.app.android.quizcoreads.QuizAdsApplication;

import unnamed.AnswerDao;
import unnamed.BillingProvider;
import unnamed.BillingProviderFactory;
import unnamed.CarImageSeeder;
import unnamed.DatabaseManager;
import unnamed.CarsProductIds;
import unnamed.CarsQuestionDao;
import unnamed.HintApp;
import unnamed.LevelDao;
import unnamed.LevelSettingsTable;
import unnamed.QuestionDao;
import unnamed.QuestionQuery;
import unnamed.QuizConfig;

public class CarsQuizApplication extends QuizAdsApplication {

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public String getPrefsName() {
        // Names the preferences file that holds the hint balance, the one-time grant flags and the
        // purchase flags. Changing it leaves every existing user with an empty store, so the
        // first-launch grant in onCreate would run again.
        return "CARS_QUIZ_PREFS";
    }

    @Override
    public boolean isLevelAboveLimit(DatabaseManager manager) {
        // True only once countLevels exceeds 4000; exactly 4000 levels is still within the limit.
        return manager.countLevels() > 4000;
    }

    @Override
    public String getDatabaseName() {
        return "quiz.cars.db";
    }

    @Override
    public int getDatabaseVersion() {
        return 12;
    }

    @Override
    public LevelDao createLevelDao(SQLiteDatabase dataBase) {
        // Each of the three factories builds a new DAO per call, bound to the database handle
        // passed in.
        return new LevelSettingsTable(dataBase);
    }
    @Override
    public QuestionDao createQuestionDao(SQLiteDatabase dataBase) {
        return new CarsQuestionDao(dataBase);
    }

    @Override
    public AnswerDao createAnswerDao(SQLiteDatabase dataBase) {
        return new CarImageSeeder(dataBase);
    }

    @Override
    public int getIconResId() {
        // randomChoice is drawn once per process in the base onCreate, so the icon stays fixed for
        // a run but can differ between launches. Before onCreate runs, the field's initial true
        // selects the first icon.
        return isRandomChoice() ? R.drawable.car_of_the_year_icon : R.drawable.cars_free_icon;
    }

    @Override
    public int getOtherIconResId() {
        return R.drawable.capitals_icon;
    }

    @Override
    public String getMathMasterPackage() {
        return "pl.velviren.app.android.mathmaster";
    }

    @Override
    public String getCapitalsPackage() {
        return "pl.velviren.app.android.timequiz.capitals";
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public Boolean getBoostValue() {
        return true;
    }

    @Override
    public int getScoringMode() {
        return 2;
    }

    @Override
    public int getSocialScoreBase() {
        return 2000;
    }

    @Override
    public int getInitialHints() {
        return 10;
    }

    @Override
    public List<HintApp> getHintApps() {
        List<HintApp> hintApps = new ArrayList<>();
        // The first entry shows the same image as this app's icon.
        // Each entry is a package name checked for installation plus the hints granted once for
        // it; the first one is worth 50 and the next 25.
        hintApps.add(new HintApp(R.string.math_quiz_title, getIconResId(), "pl.velviren.app.android.mathmaster", 50));
        hintApps.add(new HintApp(R.string.capitals_title, R.drawable.capitalcities_icon, "pl.velviren.app.android.timequiz.geography.full", 25));
        // The remaining entries grant 10 each. giveHintsForInstalledApps in the base rewards each
        // package once, keyed by package name, so listing the same package twice would still grant
        // only once.
        hintApps.add(new HintApp(R.string.corechallenger_title, R.drawable.capitals_icon, "pl.velviren.app.android.timequiz.capitals", 10));
        hintApps.add(new HintApp(R.string.timer_quiz_title, R.drawable.math_timed_tests_icon, "pl.velviren.app.android.quiz.math", 10));
        hintApps.add(new HintApp(R.string.mastertheflags_title, R.drawable.flag_icon, "pl.velviren.app.android.timequiz.flags", 10));
        hintApps.add(new HintApp(R.string.world_map_title, R.drawable.atlas_icon, "pl.velviren.app.android.timequiz.worldcountriesonmap", 10));
        hintApps.add(new HintApp(R.string.statecapitals_title, R.drawable.usa_flag_icon, "pl.velviren.app.android.timequiz.states", 10));
        hintApps.add(new HintApp(R.string.periodic_table_title, R.drawable.periodic_table_icon, "pl.velviren.app.android.timequiz.periodictable", 10));
        hintApps.add(new HintApp(R.string.timequiz_presidents_title, R.drawable.presidents_icon, "pl.velviren.app.android.timequiz.presidents", 10));
        return hintApps;
    }

    @Override
    public int getHintsForFacebook() {
        // Added once by the base giveHintsForFacebook, which sets its own flag. The rating amount
        // below follows the same one-time pattern under a separate flag, so each grant is given
        // independently.
        return 10;
    }

    @Override
    public int getHintsForRating() {
        return 10;
    }

    @Override
    public int[] getIconIds() {
        // Replaces the base class's five-icon list with these four.
        return new int[]{
                R.drawable.toyota_nissan_dodge_icon,
                R.drawable.brands_rectangular_icon,
                R.drawable.lexus_icon,
                R.drawable.audi_icon
        };
    }

    @Override
    public String getBannerAdUnitId() {
        return "YOUR_BANNER_AD_UNIT_ID";
    }

    @Override
    public Integer getNotificationIconId() {
        return R.drawable.notification_template_icon_bg;
    }

    @Override
    public Set<Integer> getProductIds() {
        return CarsProductIds.IDS;
    }

    @Override
    public boolean isAdsOnStart() {
        return false;
    }

    @Override
    public boolean isAdsOnExit() {
        return true;
    }

    @Override
    public boolean isAdsOnAnswer() {
        return true;
    }

    @Override
    public String getInterstitialAdUnitId() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    @Override
    public boolean isSocialEnabled() {
        return true;
    }

    @Override
    public boolean isHintsEnabled() {
        return true;
    }

    @Override
    public String getPublicKeyPrefix() {
        return "YOUR_LICENSE_KEY_PART_1";
    }

    @Override
    public String getPublicKeyMiddle() {
        return "YOUR_LICENSE_KEY_PART_2";
    }

    @Override
    public String getPublicKeySuffix() {
        return "YOUR_LICENSE_KEY_PART_3";
    }

    @Override
    public List<QuestionQuery> getInAppProducts() {
        // Null here makes hasCategoriesScreen in the base return false.
        return null;
    }

    @Override
    public SparseArray<QuestionQuery> getProductsById() {
        return null;
    }

    @Override
    public int getDefaultSlot() {
        return -1;
    }

    @Override
    public String getIndustryAppPackage() {
        return null;
    }

    @Override
    public boolean isPromoEnabled() {
        return false;
    }

    @Override
    public Set<Integer> getExcludedItemIds() {
        // Null turns exclusion off: isExcludedItem and isExcludedId then return false for every
        // item, whatever the full-version flag says.
        return null;
    }

    @Override
    public Set<Integer> getExcludedIds() {
        // Same as above for ids and products: with no set, isExcludedProduct never locks anything.
        return null;
    }

    @Override
    public boolean isRewardedVideoEnabled() {
        return false;
    }

    @Override
    public int getHintsLimit() {
        return 100;
    }

    @Override
    public int getHintCost() {
        return 5;
    }

    @Override
    public int getMinLevel() {
        return 1;
    }

    @Override
    public QuizConfig getConfig() {
        return null;
    }

    @Override
    public int getTimeLimit() {
        return 1000;
    }

    @Override
    public String getQuizCategory() {
        return "cars";
    }

    @Override
    public int getScoreLimit() {
        return 5000;
    }

    @Override
    public int getLayoutId() {
        // The layout and the activity class are handed out as a pair, and both refer to the
        // multiplayer game screen, so changing one without the other would mismatch them.
        return R.layout.activity_multiplayer_game;
    }

    @Override
    public Class<?> getGameActivityClass() {
        return MultiplayerGameActivity.class;
    }

    @Override
    public String getSecondaryId() {
        return null;
    }

    @Override
    public BillingProvider getBillingProvider() {
        // Asks the factory on every call instead of keeping a provider in this class.
        return BillingProviderFactory.getProvider();
    }


}
