/*
 * Settings screen. bindViews wires six controls to click-listener objects built with this
 * fragment, and hides those that restricted mode or the product id set rule out. onCreateView then
 * opens the private SharedPreferences file named by the application and sets the sound and
 * notification labels from it. The preferences and the host listener are exposed through static
 * getters. The two label updaters are public so the labels can be refreshed after a toggle.
 */
package pl.velviren.app.android.quizcore.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import pl.velviren.app.android.quizcore.R;

import unnamed.AboutImageClickListener;
import unnamed.AnalyticsTracker;
import unnamed.ChangeLanguageClickListener;
import unnamed.ErrorLogger;
import unnamed.HelpButtonClickListener;
import unnamed.MainMenuTab;
import unnamed.NotificationButtonClickListener;
import unnamed.SettingsSignOutClickListener;
import unnamed.SoundButtonClickListener;

public class SettingsFragment extends QuizFragment {

    private Button soundButton;
    private Button notificationButton;
    /**
     * Null until onCreateView runs; both label updaters read it, so they need the view to have
     * been built.
     */
    private SharedPreferences preferences;

    private SettingsListener listener;

    /**
     * Returns the setting preferences stored locally.
     *
     * @return a {@link SharedPreferences} object.
     */
    public static SharedPreferences getPreferences(SettingsFragment fragment) {
        return fragment.preferences;
    }

    /**
     * Returns the settings listener.
     *
     * @return an instance of {@link SettingsFragment.SettingsListener}.
     */
    public static SettingsListener getListener(SettingsFragment fragment) {
        return fragment.listener;
    }

    @Override
    public int getScreenId() {
        // 6 selects the "Settings" name in QuizFragment.onStart.
        return 6;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View settingsView = null;
        try {
            settingsView = inflater.inflate(R.layout.fragment_settings, container, false);
            bindViews(settingsView);
            // Opened after bindViews but before the label updates, which read it; in the reverse
            // order preferences would still be null.
            preferences = getActivity().getSharedPreferences(application.getPrefsName(), Context.MODE_PRIVATE);
            updateSoundLabel();
            updateNotificationLabel();
        } catch (Exception ex) {
            ErrorLogger.log(ex);
            // Any exception is logged and null is returned, so no settings view is shown.
            settingsView = null;
        }
        return settingsView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (SettingsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement MainMenuListener");
        }
    }

    private void bindViews(View settingsView) {
        soundButton = (Button) settingsView.findViewById(R.id.sound_btn);
        notificationButton = (Button) settingsView.findViewById(R.id.notification_btn);
        Button changeLanguageButton = (Button) settingsView.findViewById(R.id.change_language_btn);
        Button rateAppButton = (Button) settingsView.findViewById(R.id.settings_sign_out_btn);
        Button moreAppsButton = (Button) settingsView.findViewById(R.id.settings_help_btn);
        ImageView facebookImage = (ImageView) settingsView.findViewById(R.id.settings_about_image);
        // Restricted mode hides the rate-app and more-apps buttons.
        if (AnalyticsTracker.isKindleRelease(application)) {
            rateAppButton.setVisibility(View.GONE);
            moreAppsButton.setVisibility(View.GONE);
        }

        // Language needs the CATEGORIES tab id and notifications need MULTIPLAYER; like the
        // restricted-mode check, these only hide.
        if (!application.getProductIds().contains(MainMenuTab.CATEGORIES)) {
            changeLanguageButton.setVisibility(View.GONE);
        }

        if (!application.getProductIds().contains(MainMenuTab.MULTIPLAYER)) {
            notificationButton.setVisibility(View.GONE);
        }

        soundButton.setOnClickListener(new SoundButtonClickListener(this));
        notificationButton.setOnClickListener(new NotificationButtonClickListener(this));
        changeLanguageButton.setOnClickListener(new ChangeLanguageClickListener(this));
        rateAppButton.setOnClickListener(new SettingsSignOutClickListener(this));
        moreAppsButton.setOnClickListener(new HelpButtonClickListener(this));
        facebookImage.setOnClickListener(new AboutImageClickListener(this));
    }

    /**
     * Updates the sound button label.
     */
    public void updateSoundLabel() {
        // This label names the action a tap would take: with sound on, which is the default when
        // the key is unset, it shows the sound-off label.
        if (preferences.getBoolean("IS_SOUND_ON", true)) {
            soundButton.setText(R.string.sound_off_label);
        } else {
            soundButton.setText(R.string.sound_on_label);
        }
    }

    /**
     * Updates the notification button label.
     */
    public void updateNotificationLabel() {
        // Unlike sound, this label names the current state: on, the default when the key is unset,
        // shows the notifications-on label.
        if (preferences.getBoolean("IS_NOTIFICATION_ON", true)) {
            notificationButton.setText(R.string.notifications_on_label);
        } else {
            notificationButton.setText(R.string.notifications_off_label);
        }
    }

    /**
     * Interface for communication with activity.
     */
    public interface SettingsListener {

        /**
         * Each callback receives the same preferences object the labels are read from.
         */
        void onSoundToggled(SharedPreferences preferences);

        void onNotificationsToggled(SharedPreferences preferences);

        void onLanguageClicked(SharedPreferences preferences);

        void onRateAppClicked(SharedPreferences preferences);

        void onMoreAppsClicked(SharedPreferences preferences);

        void onFacebookClicked(SharedPreferences preferences);
    }
}
