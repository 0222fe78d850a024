/*
 * Builds the top-level main menu. onCreateView inflates the layout and hands it to bindViews,
 * which gives every button and icon a click-listener object built with this fragment. bindViews
 * decides visibility from the signed-in state, the purchase flags, the application's product id
 * set and the icon resource ids. The host activity must implement MainMenuListener; onAttach
 * stores it and bindViews reads it, which works because Android attaches a fragment before
 * creating its view. After creation the host can flip buttons through the public show and hide
 * methods. onResume hides the fifth button again once the full version is bought, and it
 * initialises the +1 button.
 */
package pl.velviren.app.android.quizcore.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.common.SignInButton;
import com.google.android.gms.plus.PlusOneButton;

import pl.velviren.app.android.quizcore.R;

import unnamed.AnalyticsTracker;
import unnamed.AppIconClickListener;
import unnamed.ErrorLogger;
import unnamed.FullVersionClickListener;
import unnamed.RemoveAdsClickListener;
import unnamed.IndustryIconClickListener;
import unnamed.MainMenuChallengesClickListener;
import unnamed.MainMenuRankingClickListener;
import unnamed.MainMenuSettingsClickListener;
import unnamed.MainMenuStartQuizClickListener;
import unnamed.MainMenuTab;
import unnamed.OtherAppIconClickListener;
import unnamed.SignInClickListener;
import unnamed.SignOutClickListener;

public class MainMenuFragment extends QuizFragment {

    /**
     * Host activity, cast in onAttach; bindViews calls isSignedIn on it, so it must be set before
     * the view is built.
     */
    private MainMenuListener listener;
    /**
     * The sign buttons are kept so showSignInButton and showSignOutButton can swap them later;
     * after bindViews exactly one of the two is visible.
     */
    private SignInButton signInButton;
    private Button signOutButton;
    /**
     * Kept so onResume can initialise it on every resume.
     */
    private PlusOneButton plusOneButton;
    /**
     * The fourth and fifth buttons are fields because the public show/hide methods and onResume
     * change their visibility after the view exists.
     */
    private Button fourthMenuButton;
    private Button fifthMenuButton;

    /**
     * Returns the listener attached with main menu fragment.
     *
     * @return an instance of {@link MainMenuListener}
     */
    public static MainMenuListener getListener(MainMenuFragment fragment) {
        // Static, so code holding only the fragment can reach the host; returns null until
        // onAttach has run.
        return fragment.listener;
    }

    @Override
    public int getScreenId() {
        // 1 selects the "MainMenu" name in QuizFragment.onStart's analytics switch.
        return 1;
    }

    @Override
    public boolean isTopLevel() {
        // Overrides the false default in QuizFragment.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainMenuView = null;
        // Any throwable during inflation or binding is logged and null is returned, so the
        // fragment shows no view instead of crashing.
        try {
            mainMenuView = inflater.inflate(R.layout.fragment_main_menu, container, false);
            TextView mainMenuTitle = (TextView) mainMenuView.findViewById(R.id.main_menu_title_text);
            bindViews(mainMenuView);
            // The title is hidden only when the user is not subscribed and a notification icon id
            // exists. Subscribed users always see it, and so do unsubscribed users whose
            // getNotificationIconId() is null.
            if (!application.isSubscribed() && application.getNotificationIconId() != null) {
                mainMenuTitle.setVisibility(View.GONE);
            } else {
                mainMenuTitle.setVisibility(View.VISIBLE);
            }
        } catch (Throwable ex) {
            ErrorLogger.log(ex);
            mainMenuView = null;
        }
        return mainMenuView;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Repeats the purchase check from bindViews, so a purchase completed after the view
            // was built hides the button on the next resume; the ad-free button is not rechecked
            // here.
            if (application.isFullVersionPurchased()) {
                hideFifthMenuButton();
            }
            // plusOneButton is null until onCreateView has bound it. The button is pointed at a
            // store details address built from the package name, with request code 0.
            if (plusOneButton != null) {
                plusOneButton.initialize("https://market.android.com/details?id=" + application.getPackageName(), 0);
            }
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    /**
     * Bind views to handlers.
     */
    private void bindViews(View mainMenuView) {
        // Views main_menu_btn_1 to _4 stay local because nothing changes them later; _5 and _6 go
        // into fourthMenuButton and fifthMenuButton for the later show/hide calls.
        Button singlePlayerButton = (Button) mainMenuView.findViewById(R.id.main_menu_btn_1);
        Button multiplayerButton = (Button) mainMenuView.findViewById(R.id.main_menu_btn_2);
        Button achievementsButton = (Button) mainMenuView.findViewById(R.id.main_menu_btn_3);
        Button settingsButton = (Button) mainMenuView.findViewById(R.id.main_menu_btn_4);
        fourthMenuButton = (Button) mainMenuView.findViewById(R.id.main_menu_btn_5);
        fifthMenuButton = (Button) mainMenuView.findViewById(R.id.main_menu_btn_6);
        signInButton = (SignInButton) mainMenuView.findViewById(R.id.sign_in_button);
        signOutButton = (Button) mainMenuView.findViewById(R.id.sign_out_button);

        ImageButton appIcon = (ImageButton) mainMenuView.findViewById(R.id.main_menu_app_icon);
        ImageButton otherAppIcon = (ImageButton) mainMenuView.findViewById(R.id.main_menu_other_app_icon);
        ImageButton industryIcon = (ImageButton) mainMenuView.findViewById(R.id.main_menu_industry_icon);
        plusOneButton = (PlusOneButton) mainMenuView.findViewById(R.id.plus_one_button);

        // Sign-in state comes from the host activity, so listener must already be set here.
        if (listener.isSignedIn()) {
            signInButton.setVisibility(View.GONE);
            signOutButton.setVisibility(View.VISIBLE);
        } else {
            signInButton.setVisibility(View.VISIBLE);
            signOutButton.setVisibility(View.GONE);
        }

        // Purchase flags are applied first. The product-id checks below run afterwards and can
        // still hide the fourth or fifth button when it is unpurchased, but they never show one.
        if (application.isAdFreePurchased()) {
            hideFourthMenuButton();
        } else {
            showFourthMenuButton();
        }

        if (application.isFullVersionPurchased()) {
            hideFifthMenuButton();
        } else {
            showFifthMenuButton();
        }

        // Each listener object receives the fragment rather than the activity.
        singlePlayerButton.setOnClickListener(new MainMenuStartQuizClickListener(this));
        multiplayerButton.setOnClickListener(new MainMenuChallengesClickListener(this));
        achievementsButton.setOnClickListener(new MainMenuRankingClickListener(this));
        settingsButton.setOnClickListener(new MainMenuSettingsClickListener(this));
        fourthMenuButton.setOnClickListener(new RemoveAdsClickListener(this));
        fifthMenuButton.setOnClickListener(new FullVersionClickListener(this));

        signInButton.setOnClickListener(new SignInClickListener(this));
        signOutButton.setOnClickListener(new SignOutClickListener(this));

        appIcon.setOnClickListener(new AppIconClickListener(this));
        otherAppIcon.setOnClickListener(new OtherAppIconClickListener(this));
        industryIcon.setOnClickListener(new IndustryIconClickListener(this));

        // A menu button is hidden when its MainMenuTab id is missing from getProductIds(). There
        // is no else branch, so these checks only hide; the settings button has no such check.
        if (!application.getProductIds().contains(MainMenuTab.SINGLE_PLAYER)) {
            singlePlayerButton.setVisibility(View.GONE);
        }

        if (!application.getProductIds().contains(MainMenuTab.MULTIPLAYER)) {
            multiplayerButton.setVisibility(View.GONE);
        }

        if (!application.getProductIds().contains(MainMenuTab.THIRD_MENU_ITEM)) {
            achievementsButton.setVisibility(View.GONE);
        }

        if (!application.getProductIds().contains(MainMenuTab.REMOVE_ADS)) {
            fourthMenuButton.setVisibility(View.GONE);
        }

        if (!application.getProductIds().contains(MainMenuTab.FULL_VERSION)) {
            fifthMenuButton.setVisibility(View.GONE);
        }

        // A resource id of -1 means no icon. Each icon is also hidden whenever the
        // AnalyticsTracker release check is true, whatever its resource id.
        if (application.getIconResId() == -1 ||
                AnalyticsTracker.isKindleRelease(application)) {
            appIcon.setVisibility(View.GONE);
        } else {
            appIcon.setImageResource(application.getIconResId());
        }

        if (application.getOtherIconResId() == -1 ||
                AnalyticsTracker.isKindleRelease(application)) {
            otherAppIcon.setVisibility(View.GONE);
        } else {
            otherAppIcon.setImageResource(application.getOtherIconResId());
        }

        if (application.getIndustryIconResId() == -1 ||
                AnalyticsTracker.isKindleRelease(application)) {
            industryIcon.setVisibility(View.GONE);
        } else {
            industryIcon.setImageResource(application.getIndustryIconResId());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast is rethrown with the activity's description, so a host lacking the
            // interface fails at attach time rather than at the first click.
            listener = (MainMenuListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement MainMenuListener");
        }
    }

    /**
     * Public hooks for the host when sign-in state changes after the view exists; they need
     * bindViews to have run, since both fields are null before that.
     */
    public void showSignInButton() {
        signInButton.setVisibility(View.VISIBLE);
        signOutButton.setVisibility(View.GONE);
    }

    public void showSignOutButton() {
        signInButton.setVisibility(View.GONE);
        signOutButton.setVisibility(View.VISIBLE);
    }

    /**
     * Failures, such as a call made before the view is bound, are logged instead of thrown, so the
     * four show/hide methods can be called at any point in the lifecycle.
     */
    public void hideFourthMenuButton() {
        try {
            fourthMenuButton.setVisibility(View.GONE);
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    public void showFourthMenuButton() {
        try {
            fourthMenuButton.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    public void hideFifthMenuButton() {
        try {
            fifthMenuButton.setVisibility(View.GONE);
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    public void showFifthMenuButton() {
        try {
            fifthMenuButton.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    /**
     * Contract that onAttach enforces by cast; isSignedIn is the only query and is read once while
     * binding.
     */
    public interface MainMenuListener {

        void onSinglePlayerClicked();

        void onMultiplayerClicked();

        void onSettingsClicked();

        void onRemoveAdsClicked();

        void onFullVersionClicked();

        void onAppIconClicked();

        void onOtherAppIconClicked();

        void onIndustryIconClicked();

        void onSignInClicked();

        void onSignOutClicked();

        void onShareClicked();

        void onAchievementsClicked();

        boolean isSignedIn();
    }
}
