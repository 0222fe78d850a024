/*
 * Shows one game: a progress view until showGame fills in the opponent's name and the summary.
 * Loading starts from a GameDetailsRunnable posted to the view's queue in onCreateView. The play
 * button goes to GameDetailsClickListener. The challenge button calls the host activity, which
 * must implement GameDetailsListener because onAttach casts it.
 */
package pl.velviren.app.android.quizcore.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pl.velviren.app.android.quizcore.R;
import pl.velviren.app.android.quizcore.activity.MainActivity;

import unnamed.GameDetailsClickListener;
import unnamed.GameDetailsRunnable;
import unnamed.LevelItem;

/**
 * One game, loaded by the id in the "INTENT_GAME_ID" argument: the opponent and the scores, a
 * button to play it and one to challenge the opponent.
 */
public class GameDetailsFragment extends QuizFragment implements View.OnClickListener {

	private GameDetailsListener listener;

	private LevelItem game;

	private View progress;
	private View content;
	private TextView opponentText;
	private TextView summaryText;

	public static GameDetailsListener getGameListener(GameDetailsFragment fragment) {
		return fragment.listener;
	}

	public static LevelItem getGame(GameDetailsFragment fragment) {
		return fragment.game;
	}

	/**
	 * Returns null when the fragment has no arguments; otherwise it reads the key that
	 * GamesListFragment puts the match id under.
	 */
	public static String getGameId(GameDetailsFragment fragment) {
		return fragment.getArguments() != null ? fragment.getArguments().getString("INTENT_GAME_ID") : null;
	}

	/**
	 * The opposite of showGame's visibility switch: progress is shown and the content is hidden.
	 */
	public static void showLoading(GameDetailsFragment fragment) {
		fragment.progress.setVisibility(View.VISIBLE);
		fragment.content.setVisibility(View.GONE);
	}

	public static MainActivity getMainActivity(GameDetailsFragment fragment) {
		return (MainActivity) fragment.getActivity();
	}

	@Override
	public int getScreenId() {
		return 8;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_game_details, container, false);
		progress = view.findViewById(R.id.game_details_progress);
		content = view.findViewById(R.id.game_details_content);
		opponentText = (TextView) view.findViewById(R.id.game_details_opponent);
		summaryText = (TextView) view.findViewById(R.id.game_details_summary);
		view.findViewById(R.id.game_details_play_btn).setOnClickListener(new GameDetailsClickListener(this));
		view.findViewById(R.id.game_details_challenge_btn).setOnClickListener(this);
		// Posted rather than run at once, so it runs on the UI thread after onCreateView has
		// returned and the view fields above are set.
		view.post(new GameDetailsRunnable(this));
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host activity that does not implement GameDetailsListener makes this cast throw.
		listener = (GameDetailsListener) activity;
	}

	/**
	 * The data and visibility are set together: the game is stored for the buttons, and the
	 * content replaces the progress view.
	 */
	public void showGame(LevelItem game) {
		this.game = game;
		opponentText.setText(game.getProfile().getName());
		summaryText.setText(game.getSummary());
		progress.setVisibility(View.GONE);
		content.setVisibility(View.VISIBLE);
	}

	/**
	 * The challenge button: challenges the opponent of this game.
	 */
	@Override
	public void onClick(View v) {
		// Needs game to have been set by showGame first.
		listener.onChallengeOpponentClicked(game.getProfile().getName());
	}

	/**
	 * Listener for the buttons of the game details.
	 */
	public interface GameDetailsListener {

		void onPlayGame(LevelItem game);

		void onChallengeOpponentClicked(String opponentName);
	}
}
