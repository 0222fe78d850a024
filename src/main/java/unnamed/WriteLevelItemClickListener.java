package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import pl.velviren.app.android.quizcore.activity.WriteAnswerActivity;
import pl.velviren.app.android.quizcore.activity.WriteLevelGameActivity;

/**
 * Item click handler for the write level list that plays a sound, records the tapped position on
 * the activity, and opens WriteAnswerActivity for the tapped question.
 */
public class WriteLevelItemClickListener implements
		AdapterView.OnItemClickListener {
	
	final WriteLevelGameActivity activity;
	
	public WriteLevelItemClickListener(WriteLevelGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.playSound(activity.bonusSoundId);
		// The intent is built with the application object as its context, but it is started from
		// the activity below.
		Intent startAnswer = new Intent(
				activity.app, WriteAnswerActivity.class);
		// The tapped position is stored on the activity before the answer screen starts.
		WriteLevelGameActivity.setSelectedPosition(activity, position);
		// The adapter's row id is passed as a long question id, so the list's adapter must report
		// question ids as its item ids.
		startAnswer.putExtra("INTENT_QUESTION_ID", id);
		activity.startActivity(startAnswer);
	}

}
