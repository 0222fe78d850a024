/*
 * Handles a tap that sends a challenge to a named friend. When the device is online, it reads the
 * friend name field of the held fragment and starts a SendChallengeTask with the current session's
 * id. Otherwise it shows a long toast asking for an internet connection.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import pl.velviren.app.android.quizcore.QuizApplication;
import pl.velviren.app.android.quizcore.activity.MainActivity;
import pl.velviren.app.android.quizcore.fragment.ChallengeFriendFragment;

public class ChallengeFriendClickListener implements View.OnClickListener {

	final ChallengeFriendFragment fragment;
	
	public ChallengeFriendClickListener(final ChallengeFriendFragment fragment) {
		this.fragment = fragment;	
	}
	
	@Override
	public void onClick(View v) {
		if (AnalyticsTracker.isOnline(QuizApplication.getInstance())) {
			// Nothing happens when there is no current user or no name.
			if (AppSession.session != null && AnalyticsTracker.isNotEmpty(ChallengeFriendFragment.getFriendNameInput(this.fragment).getText().toString())) {
				// The name field is read again here, so the task gets the text as it stands now.
				// The cast requires the fragment's host activity to be a MainActivity.
				new SendChallengeTask((MainActivity) this.fragment.getActivity(), AppSession.session.getId(), ChallengeFriendFragment.getFriendNameInput(this.fragment).getText().toString()).execute();
			}
		} else {
			Toast.makeText(this.fragment.getActivity(), R.string.note_internet_for_challenges, Toast.LENGTH_LONG).show();
		}
	}
	
}
