/*
 * Opens the quiz database under the name and version that the application reports, creating four
 * tables and seeding them on first creation. The application creates the DAOs that do the seeding,
 * which runs in a fixed order: levels, then answers, then questions, because the question step
 * reads both levels and answers. Any version upgrade discards every table and seeds them again.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import pl.velviren.app.android.quizcore.QuizApplication;

/**
 * Creates the quiz database and fills it once with the app's levels, answers and questions.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private final QuizApplication app;

	public DatabaseHelper(final QuizApplication app) {
		// When getDatabaseVersion rises above the stored version, onUpgrade runs on the next open.
		super(app, app.getDatabaseName(), null, app.getDatabaseVersion());
		this.app = app;
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		// These column names must match LevelDao's COLUMNS and the keys in its toValues, which
		// read and write by name.
		db.execSQL("create table level (id integer primary key autoincrement, learn_index integer, "
				+ "finished integer, correct_index integer, total integer, category integer, attempts integer, "
				+ "correct integer, streak integer, last_index integer, next_index integer, energy integer, "
				+ "max_energy integer, skipped integer, hints_used integer, type integer, position integer, "
				+ "score_limit integer, res_id integer, best_score integer, completed integer, "
				+ "required_points integer, required_answers integer, limit_seconds integer, display_mode integer)");
		db.execSQL("create table question (id integer primary key autoincrement, level_id integer, "
				+ "level_number integer, code text, content_res_id integer, content_res_id_2 integer, "
				+ "answer1_res_id integer, answer2_res_id integer, answer3_res_id integer, answer4_res_id integer, "
				+ "answer5_res_id integer, answer6_res_id integer, answer7_res_id integer, correct_answer integer, "
				+ "correct_answer_content_res_id integer, answered integer, type integer, points_to_earn integer, "
				+ "learn_index integer, correct_index integer, category integer)");
		// Rows here are read by AnswerDao and by CarsQuestionDao's findCars, which takes only the
		// rank 1 rows.
		db.execSQL("create table answer (id integer primary key autoincrement, level_number integer, code text, "
				+ "rank integer, answer_res_id integer, unlocked integer)");
		db.execSQL("create table statistic (id integer primary key autoincrement, title text, level_id integer, "
				+ "position integer, score integer, media_path text, hint text)");

		// The same LevelDao is later passed to question seeding, which reads the levels through
		// findAll and writes their required answers back.
		final LevelDao levelDao = app.createLevelDao(db);
		levelDao.populate();
		app.createAnswerDao(db).populate();
		// Must come last: CarsQuestionDao.populate queries the answer table and the seeded levels,
		// and a level without questions would otherwise be left out.
		app.createQuestionDao(db).populate(levelDao);
	}

	/**
	 * A new version starts again from freshly seeded tables.
	 */
	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		db.execSQL("drop table if exists level");
		db.execSQL("drop table if exists question");
		db.execSQL("drop table if exists answer");
		db.execSQL("drop table if exists statistic");
		// Recreates and reseeds the tables, so progress stored in level rows before the upgrade,
		// such as best_score, is gone.
		onCreate(db);
	}

}
