/*
 * In-game multiplayer screen with two buttons, leave game and rematch, each wired to its own
 * click-listener object built with this fragment. The host activity must implement
 * MultiplayerPlayListener, which onAttach casts and getListener exposes.
 */
package pl.velviren.app.android.quizcore.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import pl.velviren.app.android.quizcore.R;

import unnamed.AppSession;
import unnamed.ErrorLogger;
import unnamed.LeaveGameClickListener;
import unnamed.RematchClickListener;

/**
 * In-game multiplayer screen. Like the lobby, it pops itself when there is no AppSession.session.
 */
public class MultiplayerPlayFragment extends QuizFragment {

	/**
	 * Set in onAttach; null until then.
	 */
	private MultiplayerPlayListener listener;

	/**
	 * Returns the listener for the multiplayer play fragment.
	 * 
	 * @return an instance of {@link MultiplayerPlayListener}
	 */
	public static MultiplayerPlayListener getListener(MultiplayerPlayFragment fragment) {
		return fragment.listener;
	}
	
	@Override
	public int getScreenId() {
		// 7 selects the "MultiplayerPlay" name in QuizFragment.onStart.
		return 7;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Stays null both when the back stack is popped and when inflation or binding throws, so
		// the fragment shows no view in either case.
		View multiplayerPlayView = null;
			try {
				if (AppSession.session == null) {
					this.getActivity().getSupportFragmentManager().popBackStackImmediate();
				} else {
					multiplayerPlayView = inflater.inflate(
						R.layout.fragment_multiplayer_play, container, false);
		
					Button leaveGameButton = (Button) multiplayerPlayView.findViewById(R.id.multiplayer_play_leave_game_btn);
					Button rematchButton = (Button) multiplayerPlayView.findViewById(R.id.multiplayer_play_rematch_btn);
					
					leaveGameButton.setOnClickListener(new LeaveGameClickListener(this));
					rematchButton.setOnClickListener(new RematchClickListener(this));
				}
			} catch (Throwable ex) {
				ErrorLogger.log(ex);
				multiplayerPlayView = null;
			}
		return multiplayerPlayView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
        try {
        	listener = (MultiplayerPlayListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement MainMenuListener");
        }
    }
	
	/**
	 * Listener for callback methods involved in the multiplayer play.
	 */
	public interface MultiplayerPlayListener {

		/**
		 * Callbacks for the host; this class never invokes them.
		 */
		void onPlayCurrentGameClicked();

		void onChallengeFriendClicked();
    }
}
