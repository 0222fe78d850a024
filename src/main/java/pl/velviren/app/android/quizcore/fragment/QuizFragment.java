/*
 * Base class for the quiz screens. Each subclass supplies a screen id; on start the base class
 * turns that id into an analytics screen name and sends a screen-view hit. On resume it asks
 * MainActivity to update image visibility for this fragment. It also holds the application and
 * database singletons and an ApiClient injected through setApiClient.
 */
package pl.velviren.app.android.quizcore.fragment;

import android.support.v4.app.Fragment;

import pl.velviren.app.android.quizcore.QuizApplication;
import pl.velviren.app.android.quizcore.activity.MainActivity;

import unnamed.ApiClient;
import unnamed.DatabaseManager;
import unnamed.ErrorLogger;
import unnamed.HitBuilder;
import unnamed.Tracker;

public abstract class QuizFragment extends Fragment {

    /**
     * Both singletons are fetched once, when each fragment instance is constructed.
     */
    public QuizApplication application = QuizApplication.getInstance();
    protected DatabaseManager database = DatabaseManager.getInstance();
    /**
     * Null unless setApiClient has been called; MultiplayerFragment hands it to its ScoresTask.
     */
    protected ApiClient apiClient;

    public abstract int getScreenId();

    /**
     * @return a boolean indicating if the screen is displaying
     * top-level content.
     */
    public boolean isTopLevel() {
        return false;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires a MainActivity host; any failure, including a different host, is
        // logged and ignored.
        try {
            ((MainActivity) getActivity()).updateImageVisibility(this);
        } catch (Throwable ex) {
            ErrorLogger.log(ex);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Tracker tracker = application.getTracker(QuizApplication.Tracker.APP_TRACKER);
            // Without a tracker nothing is sent.
            if (tracker != null) {
                // Ids 1 to 12 each map to a fixed name. An unknown id skips setScreenName, but the
                // hit is still sent.
                switch (getScreenId()) {
                    case 1:
                        tracker.setScreenName("MainMenu");
                        break;
                    case 2:
                        tracker.setScreenName("SinglePlayer");
                        break;
                    case 3:
                        tracker.setScreenName("MultiplayerMenu");
                        break;
                    case 4:
                        tracker.setScreenName("Levels");
                        break;
                    case 5:
                        tracker.setScreenName("SelectCategory");
                        break;
                    case 6:
                        tracker.setScreenName("Settings");
                        break;
                    case 7:
                        tracker.setScreenName("MultiplayerPlay");
                        break;
                    case 8:
                        tracker.setScreenName("GameDetails");
                        break;
                    case 9:
                        tracker.setScreenName("GamesList");
                        break;
                    case 10:
                        tracker.setScreenName("ChallengeFriend");
                        break;
                    case 11:
                        tracker.setScreenName("Challenges");
                        break;
                    case 12:
                        tracker.setScreenName("SelectSubCategory");
                        break;
                    default:
                        break;
                }
                tracker.send(new HitBuilder.ScreenViewBuilder().build());
            }
        } catch (Throwable ex) {
            ErrorLogger.log(ex);
        }
    }
}
