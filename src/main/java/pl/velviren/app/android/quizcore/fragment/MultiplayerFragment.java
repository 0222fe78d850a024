/*
 * Multiplayer lobby that shows the player's name, room code and won and lost counts, and lets the
 * player edit the room code. onCreateView builds the view from AppSession.session. onStart fills
 * the score fields from the AppSession cache when both values are present and runs a ScoresTask
 * with this fragment as its ScoresListener. The create, submit and cancel buttons share this
 * fragment's onClick, which toggles between a display state and an edit state. A valid submitted
 * code goes to a RoomCodeUpdateTask that has this fragment as its RoomCodeUpdateListener. The
 * other buttons and images use separate click-listener objects built with this fragment.
 */
package pl.velviren.app.android.quizcore.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import pl.velviren.app.android.quizcore.R;
import pl.velviren.app.android.quizcore.activity.MainActivity;

import unnamed.AnalyticsTracker;
import unnamed.AppSession;
import unnamed.ErrorLogger;
import unnamed.MultiplayerBackClickListener;
import unnamed.MultiplayerCategoriesClickListener;
import unnamed.MultiplayerGamesClickListener;
import unnamed.MultiplayerLevelsClickListener;
import unnamed.Player1ImageClickListener;
import unnamed.Player2ImageClickListener;
import unnamed.RoomCodeUpdateListener;
import unnamed.RoomCodeUpdateTask;
import unnamed.ScoresListener;
import unnamed.ScoresTask;

/**
 * Multiplayer lobby. It needs a logged-in AppSession.session: without one it pops itself off the
 * back stack and shows no view.
 */
public class MultiplayerFragment extends QuizFragment implements View.OnClickListener, ScoresListener, RoomCodeUpdateListener {
	
	/**
	 * Host cast in onAttach and exposed through the static getListener.
	 */
	private MultiplayerListener listener;

	/**
	 * These are fields because onClick and onRoomCodeUpdated switch their visibility; they stay
	 * null when onCreateView popped the back stack instead of building the view.
	 */
	private Button createGameButton;
	private Button submitCodeButton;
	private Button cancelButton;
	
	private TextView roomCodeText;
	/**
	 * Written by the score callbacks: player1ScoreText holds games won and player2ScoreText holds
	 * games lost.
	 */
	private TextView player1ScoreText;
	private TextView player2ScoreText;
	private EditText codeInput;

	/**
	 * Returns the listener for the multiplayer fragment.
	 * 
	 * @return an instance of {@link MultiplayerListener}
	 */
	public static MultiplayerListener getListener(MultiplayerFragment fragment) {
		return fragment.listener;
	}
	
	@Override
	public int getScreenId() {
		// 3 selects the "MultiplayerMenu" name in QuizFragment.onStart.
		return 3;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View multiplayerView = null;
			try {
				if (AppSession.session == null) {
					this.getActivity().getSupportFragmentManager().popBackStackImmediate();
				} else {
					multiplayerView = inflater.inflate(
						R.layout.fragment_multiplayer, container, false);
		
					createGameButton = (Button) multiplayerView.findViewById(R.id.multiplayer_create_btn);
					submitCodeButton = (Button) multiplayerView.findViewById(R.id.multiplayer_submit_btn);
					cancelButton = (Button) multiplayerView.findViewById(R.id.multiplayer_cancel_btn);
					Button backButton = (Button) multiplayerView.findViewById(R.id.back_btn);
					Button challengesButton = (Button) multiplayerView.findViewById(R.id.multiplayer_categories_btn);
					Button playButton = (Button) multiplayerView.findViewById(R.id.multiplayer_levels_btn_2);
					Button gamesListButton = (Button) multiplayerView.findViewById(R.id.multiplayer_games_btn);
					
					createGameButton.setOnClickListener(this);
					submitCodeButton.setOnClickListener(this);
					cancelButton.setOnClickListener(this);
	
					backButton.setOnClickListener(new MultiplayerBackClickListener(this));
					challengesButton.setOnClickListener(new MultiplayerCategoriesClickListener(this));
					playButton.setOnClickListener(new MultiplayerLevelsClickListener(this));
					gamesListButton.setOnClickListener(new MultiplayerGamesClickListener(this));
					
					TextView playerNameText = (TextView) multiplayerView.findViewById(R.id.multiplayer_player_name_text);
					// Name and room code are read once at build time; later code changes reach
					// roomCodeText only through onRoomCodeUpdated.
					playerNameText.setText(AppSession.session.getName());
					
					TextView leaderboardText = (TextView) multiplayerView.findViewById(R.id.multiplayer_player1_text);
					// The label is wrapped in u tags and parsed with Html.fromHtml so that it
					// shows underlined.
					leaderboardText.setText(Html.fromHtml("<u>" + getString(R.string.leaderboard_button_label) + "</u>"));
					
					ImageView player1Image = (ImageView) multiplayerView.findViewById(R.id.multiplayer_player1_image);
					player1Image.setOnClickListener(new Player1ImageClickListener(this));
					
					ImageView player2Image = (ImageView) multiplayerView.findViewById(R.id.multiplayer_player2_image);
					player2Image.setOnClickListener(new Player2ImageClickListener(this));
					
					roomCodeText = (TextView) multiplayerView.findViewById(R.id.multiplayer_room_code_text);
					roomCodeText.setText(AppSession.session.getRoomCode());
					
					player1ScoreText = (TextView) multiplayerView.findViewById(R.id.multiplayer_player1_score_text);
					player2ScoreText = (TextView) multiplayerView.findViewById(R.id.multiplayer_player2_score_text);
					
					codeInput = (EditText) multiplayerView.findViewById(R.id.multiplayer_code_text);
				}
			} catch (Throwable ex) {
				// Any throwable while building is logged and null is returned.
				ErrorLogger.log(ex);
				multiplayerView = null;
			}
		return multiplayerView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
        try {
        	listener = (MultiplayerListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement MainMenuListener");
        }
    }

	@Override
	public void onStart() {
		try {
			super.onStart();
	        // When either cached count is missing, only the task (flag true) supplies the values.
	        // When both exist they are shown at once and the task still runs, with flag false.
	        if (AppSession.gamesWon == null || AppSession.gamesLost == null) {
				new ScoresTask(apiClient, this, true).execute();
	        } else {
	        	onGamesWonLoaded(AppSession.gamesWon);
	        	onGamesLostLoaded(AppSession.gamesLost);
	        	new ScoresTask(apiClient, this, false).execute();
	        }
		} catch (Throwable ex) {
			ErrorLogger.log(ex);
		}
	}

	@Override
	public void onGamesWonLoaded(Integer score) {
		// A null score leaves the previous text in place.
		if (score != null) {
			player1ScoreText.setText(score.toString());
		}
	}

	@Override
	public void onGamesLostLoaded(Integer score) {
		if (score != null) {
			player2ScoreText.setText(score.toString());
		}
	}

	@Override
	public void onClick(View v) {
		try {
			// Create switches to the edit state: it hides the create button and the shown code,
			// and shows submit, cancel and the input prefilled with the current session code.
			if (v.getId() == R.id.multiplayer_create_btn) {
				createGameButton.setVisibility(View.GONE);
				roomCodeText.setVisibility(View.GONE);
				submitCodeButton.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.VISIBLE);
				codeInput.setVisibility(View.VISIBLE);
				codeInput.setText(AppSession.session.getRoomCode());
			} else if (v.getId() == R.id.multiplayer_cancel_btn) {
				// Cancel returns to the display state, drops focus and hides the soft keyboard
				// through the input's window token.
				createGameButton.setVisibility(View.VISIBLE);
				roomCodeText.setVisibility(View.VISIBLE);
				submitCodeButton.setVisibility(View.GONE);
				cancelButton.setVisibility(View.GONE);
				codeInput.setVisibility(View.GONE);
				codeInput.clearFocus();
	        	InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	        	mgr.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
			} else if (v.getId() == R.id.multiplayer_submit_btn) {
				// Checks run in this order: AnalyticsTracker.isNotEmpty, then ASCII letters and
				// digits only, then length above 3. For example "ab1" fails only the length check,
				// "ab-12" fails the character check and "abc1" is sent. Each failure shows its own
				// long toast.
				String roomCode = codeInput.getText().toString();
				if (AnalyticsTracker.isNotEmpty(roomCode)) {
					if (roomCode.matches("[a-zA-Z0-9]+")) {
						if (roomCode.length() > 3) {
							// The task takes the host cast to MainActivity; any other host makes
							// the cast throw, and the catch below logs it.
							new RoomCodeUpdateTask((MainActivity) this.getActivity(), roomCode, this).execute();
						} else {
							Toast.makeText(this.getActivity(), R.string.room_code_length_error, Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(this.getActivity(), R.string.invalid_room_code_error, Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(this.getActivity(), R.string.empty_room_code_error, Toast.LENGTH_LONG).show();
				}
			}
		} catch (Throwable ex) {
			ErrorLogger.log(ex);
		}
    }

	@Override
	public void onRoomCodeUpdated(String roomCode) {
		// Restores the same view state as cancel and reads the code back from AppSession.session,
		// not from the roomCode argument.
		try {
			createGameButton.setVisibility(View.VISIBLE);
			roomCodeText.setVisibility(View.VISIBLE);
			roomCodeText.setText(AppSession.session.getRoomCode());
			submitCodeButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			codeInput.setVisibility(View.GONE);
			codeInput.clearFocus();
        	InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        	mgr.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
		} catch (Throwable ex) {
			ErrorLogger.log(ex);
		}
	}

	@Override
	public void onRoomCodeUpdateFailed(String errorMessage) {
		try {
			// The task's message is shown as given, in a long toast.
			Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
		} catch (Throwable ex) {
			ErrorLogger.log(ex);
		}
	}
	
	/**
	 * Listener for callback methods involved in the multiplayer.
	 */
	public interface MultiplayerListener {

		/**
		 * Host contract checked by cast in onAttach; this class does not call any of these methods
		 * itself.
		 */
		void onPlayClicked();

		void onYourGamesClicked();

		void onChallengesClicked();

		void onPlayersRankingClicked();

		void onBackClicked();
    }
}
