package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.velviren.app.android.quizcore.QuizApplication;

/**
 * Question table of the cars quiz, built from the levels and the cars of the answer table: one
 * question per car showing its picture, with its name and three other cars' names as answers.
 */
public class CarsQuestionDao extends QuestionDao {

	public CarsQuestionDao(final SQLiteDatabase database) {
		super(database);
	}

	/**
	 * Fills the question table: a write level (type 2) gets its own cars with their codes, any
	 * other level as many cars, drawn from all of them, as it has questions.
	 */
	@Override
	public void populate(final LevelDao levelDao) {
		// Read once; every level draws its questions from this same list.
		final List<PlayerStats> cars = findCars();
		int previousCount = 0;
		for (LearnProgress level : levelDao.findAll()) {
			// A level opens once every question of the level before it is answered.
			level.setRequiredAnswers(previousCount);
			// Saves the required answers: the first level gets 0; if it has 10 questions, the
			// second gets 10.
			levelDao.update(level);
			List<PlayerStats> levelCars = new ArrayList<PlayerStats>();
			// Write levels take only the cars whose level number equals the level's learn index.
			if (level.getType() == 2) {
				for (PlayerStats car : cars) {
					if (car.getLevelNumber() == level.getLearnIndex()) {
						levelCars.add(car);
					}
				}
			} else {
				levelCars.addAll(cars);
				Collections.shuffle(levelCars);
				// The level's question count must not exceed the number of cars, or subList
				// throws.
				levelCars = levelCars.subList(0, level.getQuestionCount());
			}
			for (PlayerStats car : levelCars) {
				// The three wrong answers come from the other cars, so at least four cars are
				// needed or get(2) throws.
				final List<PlayerStats> others = new ArrayList<PlayerStats>(cars);
				others.remove(car);
				Collections.shuffle(others);
				final Question question = new Question(level.getLevelId(), level.getLearnIndex(), pictureOf(car),
						car.getAnswerResId(), others.get(0).getAnswerResId(), others.get(1).getAnswerResId(), others.get(2).getAnswerResId(),
						-1, -1, -1);
				question.setType(level.getType());
				if (level.getType() == 2) {
					// Only write levels store the car's code in the question.
					question.setCode(car.getCode());
				}
				insertQuestion(question);
			}
			// Uses the level's actual question count, which for a write level is its own car
			// count.
			previousCount = levelCars.size();
		}
	}

	/**
	 * The cars: rank-1 answers (score = level number, name = code, stars = name string id).
	 */
	private List<PlayerStats> findCars() {
		final List<PlayerStats> cars = new ArrayList<PlayerStats>();
		final Cursor cursor = database.query("answer", new String[] { "level_number", "code", "answer_res_id" },
				"rank = ?", new String[] { "1" }, null, null, "id", null);
		while (cursor.moveToNext()) {
			final PlayerStats car = new PlayerStats();
			car.setLevelNumber(cursor.getInt(0));
			car.setCode(cursor.getString(1));
			car.setAnswerResId(cursor.getInt(2));
			cars.add(car);
		}
		cursor.close();
		return cars;
	}

	private int pictureOf(final PlayerStats car) {
		final QuizApplication app = QuizApplication.getInstance();
		// For code "a1" the drawable is "car_a1"; getIdentifier returns 0 when there is no such
		// drawable.
		return app.getResources().getIdentifier("car_" + car.getCode(), "drawable", app.getPackageName());
	}

}
