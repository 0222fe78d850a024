/*
 * Shows every level from the database in a list and hands the tapped level to the hosting
 * activity, which must implement LevelsListener. onAttach binds the activity as listener, and
 * onCreateView inflates the layout and registers the fragment as the list's click listener.
 * onResume builds a fresh LevelAdapter each time, so the rows reflect the database at that moment.
 * Errors while building the view or the adapter are logged, not thrown, which can leave the list
 * absent.
 */
package pl.velviren.app.android.quizcore.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import pl.velviren.app.android.quizcore.R;

import unnamed.ErrorLogger;
import unnamed.LearnProgress;

/**
 * The list of levels: number, title, best score and whether the level is locked.
 */
public class LevelsFragment extends QuizFragment implements AdapterView.OnItemClickListener {

    /**
     * Set in onAttach and null until then; onItemClick calls it without a check, so clicks depend
     * on the fragment being attached.
     */
    public LevelsListener listener;
    /**
     * Stays null when inflation in onCreateView throws; selectLevel checks for that, while
     * onResume would hit the null and log the error.
     */
    private ListView levelsList;

    @Override
    public int getScreenId() {
        return 4;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Stays null if inflation throws, so the method then returns null and the fragment has no
        // view.
        View levelsView = null;
        try {
            levelsView = inflater.inflate(R.layout.fragment_levels, container, false);
            levelsList = (ListView) levelsView.findViewById(R.id.levels_list);
            levelsList.setOnItemClickListener(this);
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
        return levelsView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails fast when the activity does not implement the interface, and the rethrown
            // exception names the activity.
            listener = (LevelsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement LevelsListener");
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Reloaded on every resume, so a finished game's score and unlock show.
            levelsList.setAdapter(new LevelAdapter());
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The items come from LevelAdapter, an ArrayAdapter of LearnProgress, so this cast holds.
        listener.onLevelClicked((LearnProgress) parent.getItemAtPosition(position));
    }

    public void selectLevel(int index) {
        if (levelsList != null) {
            // Only moves the list's selection; before the view exists, or after inflation failed,
            // the call does nothing.
            levelsList.setSelection(index);
        }
    }

    private class LevelAdapter extends ArrayAdapter<LearnProgress> {

        LevelAdapter() {
            // Levels are read once, when the adapter is built, so a change shows only when a new
            // adapter is made.
            super(getActivity(), R.layout.level_item, database.getAllLevels());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given; every level_item row has the same four text
            // views, so they are simply overwritten.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.level_item, parent, false);
            // For a level with learn index 3, the number text is level_number formatted with 3,
            // and the score text is level_best_score formatted with its best score.
            LearnProgress level = getItem(position);
            ((TextView) row.findViewById(R.id.level_item_number)).setText(getString(R.string.level_number, level.getLearnIndex()));
            ((TextView) row.findViewById(R.id.level_item_title)).setText(level.getResId());
            ((TextView) row.findViewById(R.id.level_item_score)).setText(getString(R.string.level_best_score, level.getBestScore()));
            ((TextView) row.findViewById(R.id.level_item_state)).setText(level.isLocked() ? R.string.level_locked : R.string.level_open);
            return row;
        }
    }

    /**
     * Interface for communication with activity.
     */
    public interface LevelsListener {

        /**
         * Receives the LearnProgress row of the tapped list item.
         */
        void onLevelClicked(LearnProgress level);
    }
}
