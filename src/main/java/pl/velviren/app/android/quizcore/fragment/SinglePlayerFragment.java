/*
 * Single-player menu. bindViews wires five buttons to click-listener objects built with this
 * fragment, hiding any whose tab id is missing from the product id set. A progress text is filled
 * from the database level count, on creation and again on every resume. The host activity must
 * implement SinglePlayerListener, and onAttach stores it in the public listener field.
 */
package pl.velviren.app.android.quizcore.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Set;

import pl.velviren.app.android.quizcore.R;

import unnamed.AnalyticsTracker;
import unnamed.CategorySelectClickListener;
import unnamed.ErrorLogger;
import unnamed.LevelSelectClickListener;
import unnamed.MainMenuTab;
import unnamed.PracticeClickListener;
import unnamed.SinglePlayerBackClickListener;
import unnamed.TutorialClickListener;

public class SinglePlayerFragment extends QuizFragment {

    /**
     * Public field, set in onAttach, where the other fragments use a private field with a static
     * getter.
     */
    public SinglePlayerListener listener;
    /**
     * Bound in onCreateView after bindViews; onResume writes to it through updateProgressText.
     */
    private TextView progressText;

    @Override
    public int getScreenId() {
        // 2 selects the "SinglePlayer" name in QuizFragment.onStart.
        return 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View singlePlayerView = null;
        try {
            singlePlayerView = inflater.inflate(
                    R.layout.fragment_single_player, container, false);
            bindViews(singlePlayerView);
            // Must be looked up before updateProgressText, which writes to it.
            progressText = (TextView) singlePlayerView.findViewById(R.id.sp_progress_text);
            updateProgressText();
        } catch (Exception ex) {
            ErrorLogger.log(ex);
            // Any exception is logged and null is returned, so the screen shows no view.
            singlePlayerView = null;
        }
        return singlePlayerView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (SinglePlayerListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement MainMenuListener");
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Refreshes the level count every time the screen comes back to the foreground.
            updateProgressText();
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    /**
     * Bind views to handlers.
     */
    private void bindViews(View singlePlayerView) {
        Button levelSelectButton = (Button) singlePlayerView.findViewById(R.id.sp_levels_btn);
        Button categorySelectButton = (Button) singlePlayerView.findViewById(R.id.sp_categories_btn);
        Button backButton = (Button) singlePlayerView.findViewById(R.id.sp_back_btn);
        Button freeHintsButton = (Button) singlePlayerView.findViewById(R.id.sp_practice_btn);
        Button highScoresButton = (Button) singlePlayerView.findViewById(R.id.sp_tutorial_btn);
        if (AnalyticsTracker.isKindleRelease(application)) {
            highScoresButton.setVisibility(View.GONE);
        }

        // A button is hidden when its tab id is missing from this set; restricted mode separately
        // hides the high scores button.
        Set<Integer> mainMenuTabProductIds = application.getProductIds();

        if (!mainMenuTabProductIds.contains(MainMenuTab.LEVELS)) {
            levelSelectButton.setVisibility(View.GONE);
        }
        if (!mainMenuTabProductIds.contains(MainMenuTab.CATEGORIES)) {
            categorySelectButton.setVisibility(View.GONE);
        }
        if (!mainMenuTabProductIds.contains(MainMenuTab.PRACTICE)) {
            freeHintsButton.setVisibility(View.GONE);
        }

        // Level and category buttons get listeners even when hidden above; a view that is gone
        // cannot be clicked.
        levelSelectButton.setOnClickListener(new LevelSelectClickListener(this));
        categorySelectButton.setOnClickListener(new CategorySelectClickListener(this));

        if (freeHintsButton != null) {
            freeHintsButton.setOnClickListener(new PracticeClickListener(this));
        }

        backButton.setOnClickListener(new SinglePlayerBackClickListener(this));
        // The high scores button is wired the same way whether or not restricted mode hid it.
        highScoresButton.setOnClickListener(new TutorialClickListener(this));
    }

    private void updateProgressText() {
        // The progress text is only written when the scoring mode is exactly 2; otherwise it
        // keeps its layout default.
        if (application.getScoringMode() == 2) {
            // The count from database.countLevels() is the single argument of the
            // progress_in_details_message format; for example 12 levels fill its placeholder with
            // 12.
            int levelCount = database.countLevels();
            progressText.setText(getString(R.string.progress_in_details_message, levelCount)
            );
        }
    }

    /**
     * Interface for communication with activity.
     */
    public interface SinglePlayerListener {

        /**
         * Callbacks for the host; none is called from this class.
         */
        void onLevelsClicked();

        void onCategoriesClicked();

        void onFreeHintsClicked();

        void onHighScoresClicked();

        void onBackClicked();
    }
}
