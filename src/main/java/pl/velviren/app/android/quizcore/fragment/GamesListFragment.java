/*
 * Lists the signed-in player's games, loaded by LoadGamesTask each time the fragment starts.
 * Tapping a game passes its match id to MainActivity, which opens screen 8, the game details. The
 * new-game button is handled by GamesListClickListener.
 */
package pl.velviren.app.android.quizcore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;

import pl.velviren.app.android.quizcore.R;
import pl.velviren.app.android.quizcore.activity.MainActivity;

import unnamed.GamesListClickListener;
import unnamed.LevelItem;
import unnamed.LoadGamesTask;
import unnamed.QuestionListAdapter;

/**
 * The signed-in player's games. A game opens its details; the button starts a new game.
 */
public class GamesListFragment extends QuizFragment implements AdapterView.OnItemClickListener {

	private ListView gamesList;

	public static MainActivity getMainActivity(GamesListFragment fragment) {
		return (MainActivity) fragment.getActivity();
	}

	@Override
	public int getScreenId() {
		return 9;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_multiplayer_list, container, false);
		gamesList = (ListView) view.findViewById(R.id.multiplayer_list);
		gamesList.setOnItemClickListener(this);
		Button newGameButton = (Button) view.findViewById(R.id.multiplayer_new_btn);
		newGameButton.setText(R.string.new_game);
		newGameButton.setOnClickListener(new GamesListClickListener(this));
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so a game finished elsewhere appears when the player comes back.
		new LoadGamesTask(this, apiClient).execute();
	}

	public void showGames(List<LevelItem> games) {
		// A list that arrives after the screen was left is dropped.
		if (getActivity() == null) {
			return;
		}
		gamesList.setAdapter(new QuestionListAdapter<LevelItem>(getActivity(), games));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle args = new Bundle();
		// The key is the one GameDetailsFragment.getGameId reads back from its arguments.
		args.putString("INTENT_GAME_ID", ((LevelItem) parent.getItemAtPosition(position)).getMatchId());
		// 8 is GameDetailsFragment's screen id.
		getMainActivity(this).showFragment(8, args);
	}
}
