package pl.velviren.app.android.quizcoreads;

import android.widget.Toast;

import pl.velviren.app.android.quizcore.QuizApplication;
import pl.velviren.app.android.quizcore.R;

import unnamed.AdProvider;
import unnamed.PlaceholderAdProvider;

/**
 * Application with ads: a banner provider while ad-free is not owned, and an interstitial that
 * shows once after each resetState.
 */
public abstract class QuizAdsApplication extends QuizApplication {

    // an interstitial was shown since the last resetState
    private boolean interstitialShown = false;

    /**
     * Subclasses supply the ad unit ids.
     */
    public abstract String getBannerAdUnitId();
    public abstract String getInterstitialAdUnitId();

    @Override
    public AdProvider getConsentConfig() {
        // No provider once ad-free is owned, so no banner is made.
        if (isAdFreePurchased()) {
            return null;
        }
        return new PlaceholderAdProvider();
    }

    @Override
    public void setAdsVisible(boolean isVisible) {
        // The interstitial stand-in is a toast reading "Ad".
        if (isVisible && !interstitialShown && getConsentConfig() != null) {
            interstitialShown = true;
            Toast.makeText(this, R.string.interstitial_ad, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void resetState() {
        // Lets the next visible call show the interstitial again.
        interstitialShown = false;
    }
}
