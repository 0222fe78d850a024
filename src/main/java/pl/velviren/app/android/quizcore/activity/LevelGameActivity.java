/*
 * Loads the shared data of a level screen in onCreate: the level, the level that follows it and
 * the level's questions. Subclasses choose the layout through getLayoutId and build their game on
 * these fields. The order of the loads matters: the next level and the questions are both looked
 * up from the level loaded first.
 */
package pl.velviren.app.android.quizcore.activity;

import android.os.Bundle;

import java.util.List;

import pl.velviren.app.android.quizcore.R;

import unnamed.LearnProgress;
import unnamed.Question;

/**
 * Base of the level games: loads the level given by the INTENT_LEVEL_NUMBER extra (its id), the
 * level after it and its questions.
 */
public abstract class LevelGameActivity extends QuizActivity {

	public LearnProgress level;
	protected LearnProgress nextLevel;
	protected List<Question> levelQuestions;
	protected int questionCount;
	protected boolean isReplay;
	protected boolean wasWrong;

	/**
	 * Subclasses override this; onCreate calls it before any view lookup, so the chosen layout
	 * decides which ids exist.
	 */
	protected int getLayoutId() {
		return R.layout.activity_time_level;
	}

	@Override
	protected String getTrackingName() {
		return "Level-" + level.getLearnIndex();
	}

	@Override
	protected boolean usesBilling() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSounds(false);
		setContentView(getLayoutId());

		// The extra defaults to 0 when it is missing. nextLevel is found by learn index, while the
		// questions are found by level id.
		level = database.getLevel(getIntent().getLongExtra("INTENT_LEVEL_NUMBER", 0));
		nextLevel = database.getNextLevel(level.getLearnIndex());
		levelQuestions = database.getQuestionsByLevel(level.getLevelId());
		questionCount = levelQuestions.size();
	}

}
