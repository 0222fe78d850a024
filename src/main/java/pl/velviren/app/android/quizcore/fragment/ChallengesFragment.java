/*
 * Lists the challenges fetched by LoadChallengesTask each time the fragment starts, shown through
 * a QuestionListAdapter. The fragment itself is the adapter's item listener, so every row's
 * accept, decline and play actions come back here. Accept and decline both send a
 * ChallengeAnswerTask and differ only in its flag. Play is handed to MainActivity.
 */
package pl.velviren.app.android.quizcore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;

import pl.velviren.app.android.quizcore.R;
import pl.velviren.app.android.quizcore.activity.MainActivity;

import unnamed.ChallengeAnswerTask;
import unnamed.ChallengesClickListener;
import unnamed.LoadChallengesTask;
import unnamed.QuestionActionListener;
import unnamed.QuestionItem;
import unnamed.QuestionListAdapter;

/**
 * The challenges the signed-in player has received: accept or decline a new one, play an accepted
 * one. The button starts a new challenge.
 */
public class ChallengesFragment extends QuizFragment implements QuestionActionListener {

	private ListView challengesList;

	/**
	 * The cast assumes the host activity is MainActivity.
	 */
	public static MainActivity getMainActivity(ChallengesFragment fragment) {
		return (MainActivity) fragment.getActivity();
	}

	@Override
	public int getScreenId() {
		return 11;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_multiplayer_list, container, false);
		challengesList = (ListView) view.findViewById(R.id.multiplayer_list);
		Button newChallengeButton = (Button) view.findViewById(R.id.multiplayer_new_btn);
		newChallengeButton.setText(R.string.new_challenge);
		newChallengeButton.setOnClickListener(new ChallengesClickListener(this));
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so returning to the screen fetches the list again.
		new LoadChallengesTask(this, apiClient).execute();
	}

	public void showChallenges(List<QuestionItem> challenges) {
		// A list that arrives after the screen was left is dropped.
		if (getActivity() == null) {
			return;
		}
		QuestionListAdapter<QuestionItem> adapter = new QuestionListAdapter<QuestionItem>(getActivity(), challenges);
		// Routes the row buttons to onAcceptClick, onDeclineClick and onPlayClick below.
		adapter.setItemListener(this);
		challengesList.setAdapter(adapter);
	}

	@Override
	public void onAcceptClick(QuestionItem item, QuestionListAdapter.QuestionViewHolder holder) {
		// The same task as decline but with true; the row's holder is passed along with the item.
		new ChallengeAnswerTask(apiClient, item, holder, true).execute();
	}

	@Override
	public void onDeclineClick(QuestionItem item, QuestionListAdapter.QuestionViewHolder holder) {
		new ChallengeAnswerTask(apiClient, item, holder, false).execute();
	}

	@Override
	public void onPlayClick(QuestionItem item) {
		// The play action leaves this fragment and goes to the activity with the challenge's game.
		getMainActivity(this).onPlayGame(item.getGame());
	}
}
