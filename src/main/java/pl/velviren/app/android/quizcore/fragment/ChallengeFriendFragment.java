/*
 * Inflates the challenge form, a name field and a send button whose click goes to
 * ChallengeFriendClickListener with this fragment.
 */
package pl.velviren.app.android.quizcore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import pl.velviren.app.android.quizcore.R;

import unnamed.ChallengeFriendClickListener;

/**
 * Challenges a friend by name.
 */
public class ChallengeFriendFragment extends QuizFragment {

	private EditText friendNameInput;

	/**
	 * A static accessor that gives code outside the fragment the name field; it is null before
	 * onCreateView.
	 */
	public static EditText getFriendNameInput(ChallengeFriendFragment fragment) {
		return fragment.friendNameInput;
	}

	@Override
	public int getScreenId() {
		// The id MainActivity's screens are numbered by; 10 is this screen.
		return 10;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_challenge_friend, container, false);
		friendNameInput = (EditText) view.findViewById(R.id.challenge_friend_name);
		view.findViewById(R.id.challenge_friend_send_btn).setOnClickListener(new ChallengeFriendClickListener(this));
		return view;
	}
}
