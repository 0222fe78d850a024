/*
 * Shows a write level as a grid of its cars, each dimmed and marked once answered. Tapping a car
 * records its grid position and opens the answer screen through WriteLevelItemClickListener. Every
 * resume reloads the questions and rebuilds the grid, which also runs once after onCreate. It then
 * unlocks the next level when enough of this level's cars are answered.
 */
package pl.velviren.app.android.quizcore.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import pl.velviren.app.android.quizcore.R;

import unnamed.ErrorLogger;
import unnamed.Question;
import unnamed.WriteLevelHelpListener;
import unnamed.WriteLevelItemClickListener;

/**
 * Write level: a grid of the level's cars; a car opens WriteAnswerActivity, where its name is
 * typed. Enough named cars open the next level.
 */
public class WriteLevelGameActivity extends LevelGameActivity {

	/**
	 * A static setter for the position of the tapped car, so that onResume can scroll back to it.
	 */
	public static void setSelectedPosition(WriteLevelGameActivity activity, int position) {
		activity.selectedPosition = position;
	}

	protected GridView gridView;
	protected int selectedPosition;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_write_level;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			gridView = (GridView) findViewById(R.id.write_level_grid);
			// The grid has no adapter yet; onResume, which always follows onCreate, sets the first
			// one.
			gridView.setOnItemClickListener(new WriteLevelItemClickListener(this));

			if (!getSharedPreferences(app.getPrefsName(), Context.MODE_PRIVATE)
					.getBoolean("PREF_HELP_WRITE_LEVEL_DO_NOT_SHOW_AGAIN", false)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getString(R.string.help));
				builder.setMessage(getString(R.string.write_level_help));
				builder.setPositiveButton(R.string.close, null);
				builder.setNegativeButton(R.string.dont_show_again, new WriteLevelHelpListener(this));
				builder.create().show();
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Reloaded so that a car named in WriteAnswerActivity shows solved.
			levelQuestions = database.getQuestionsByLevel(level.getLevelId());
			// A new adapter is set on each resume so the grid reflects the reloaded list.
			gridView.setAdapter(new QuestionAdapter());
			// Restores the grid to the last tapped car rather than to the top; the position starts
			// at 0.
			gridView.setSelection(selectedPosition);

			// The check runs only while the next level is still locked, so the unlock, save and
			// toast happen once.
			if (nextLevel != null && nextLevel.isLocked()) {
				int answered = 0;
				for (Question q : levelQuestions) {
					if (q.isAnswered()) {
						answered++;
					}
				}
				// For example, with 6 cars required and 7 answered, the next level is unlocked,
				// saved and announced.
				if (answered >= nextLevel.getRequiredAnswers()) {
					nextLevel.setLocked(false);
					database.saveLevel(nextLevel);
					Toast.makeText(this, getString(R.string.write_level_unlocked, nextLevel.getLearnIndex()), Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	class QuestionAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return levelQuestions.size();
		}

		@Override
		public Object getItem(int position) {
			return levelQuestions.get(position);
		}

		/** WriteLevelItemClickListener passes this id on as the question id. */
		@Override
		public long getItemId(int position) {
			return levelQuestions.get(position).getQuestionId();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A recycled view is reused; only a new one is inflated.
				convertView = getLayoutInflater().inflate(R.layout.write_level_item, parent, false);
			}
			Question q = levelQuestions.get(position);
			ImageView image = (ImageView) convertView.findViewById(R.id.write_item_image);
			image.setImageResource(q.getContentResId());
			// Solved cars are drawn at 40% opacity with the solved mark visible. Both are set in
			// each call because recycled views carry the previous car's state.
			image.setAlpha(q.isAnswered() ? 0.4f : 1f);
			convertView.findViewById(R.id.write_item_solved).setVisibility(q.isAnswered() ? View.VISIBLE : View.GONE);
			return convertView;
		}
	}
}
