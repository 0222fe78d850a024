/*
 * Maps LearnProgress objects to and from rows of the level table. Reads go through find, which
 * queries the COLUMNS list ordered by learn_index and copies each cursor field into a setter.
 * Writes go through toValues, which puts the same fields under the same column names. The
 * single-row lookups return the first match or null, and count returns the number of rows.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the level table, one row per LearnProgress; subclasses seed the levels in
 * populate.
 */
public abstract class LevelDao extends BaseDao<LearnProgress> {

	/**
	 * A column's index in this array is the cursor index that find reads, so reordering this list
	 * means reordering the getInt calls to match.
	 */
	private static final String[] COLUMNS = new String[] {
		"id",
		"learn_index",
		"finished",
		"correct_index",
		"total",
		"category",
		"attempts",
		"correct",
		"streak",
		"last_index",
		"next_index",
		"energy",
		"max_energy",
		"skipped",
		"hints_used",
		"type",
		"position",
		"score_limit",
		"res_id",
		"best_score",
		"completed",
		"required_points",
		"required_answers",
		"limit_seconds",
		"display_mode"
	};

	public LevelDao(final SQLiteDatabase database) {
		super(database);
	}

	public abstract void populate();

	/**
	 * Returns the new row id, or -1 on failure; toValues carries no id, so the table assigns one.
	 */
	public long insert(final LearnProgress level) {
		return database.insert("level", null, toValues(level));
	}

	public void update(final LearnProgress level) {
		// Matches on getLevelId, so the object needs the id read from the table; an id with no
		// matching row updates nothing.
		database.update("level", toValues(level), "id = ?", new String[] { String.valueOf(level.getLevelId()) });
	}

	public List<LearnProgress> findAll() {
		// With no filter and no limit this returns every level, in learn_index order, which
		// CarsQuestionDao relies on to take each level's required answers from the level before
		// it.
		return find(null, null, null);
	}

	public LearnProgress findById(final long id) {
		// The limit of "1" keeps at most one row, and with no match first returns null.
		return first(find("id = ?", new String[] { String.valueOf(id) }, "1"));
	}

	public LearnProgress findByNumber(final int number) {
		return first(find("learn_index = ?", new String[] { String.valueOf(number) }, "1"));
	}

	public LearnProgress findAtPosition(final int position) {
		return first(find("position = ?", new String[] { String.valueOf(position) }, "1"));
	}

	public int count() {
		final Cursor cursor = database.rawQuery("select count(*) from level", null);
		int count = 0;
		// Stays 0 if the cursor has no row.
		if (cursor.moveToFirst()) {
			count = cursor.getInt(0);
		}
		cursor.close();
		return count;
	}

	private LearnProgress first(final List<LearnProgress> levels) {
		return levels.isEmpty() ? null : levels.get(0);
	}

	private List<LearnProgress> find(final String where, final String[] whereArgs, final String limit) {
		final List<LearnProgress> levels = new ArrayList<LearnProgress>();
		final Cursor cursor = database.query("level", COLUMNS, where, whereArgs, null, null, "learn_index", limit);
		while (cursor.moveToNext()) {
			final LearnProgress level = new LearnProgress();
			level.setLevelId(cursor.getLong(0));
			level.setLearnIndex(cursor.getInt(1));
			// The finished column holds the locked flag, and toValues writes it back the same way,
			// so the two must stay paired.
			level.setLocked(cursor.getInt(2) > 0);
			// Field and column names differ here: correct_index holds the question count, total
			// the best time and category the score base, so find and toValues must change
			// together.
			level.setQuestionCount(cursor.getInt(3));
			level.setBestTime(cursor.getInt(4));
			level.setScoreBase(cursor.getInt(5));
			level.setAttempts(cursor.getInt(6));
			level.setCorrect(cursor.getInt(7));
			level.setStreak(cursor.getInt(8));
			level.setLastIndex(cursor.getInt(9));
			level.setNextIndex(cursor.getInt(10));
			level.setEnergy(cursor.getInt(11));
			level.setMaxEnergy(cursor.getInt(12));
			level.setSkipped(cursor.getInt(13) > 0);
			level.setHintsUsed(cursor.getInt(14));
			level.setType(cursor.getInt(15));
			level.setPosition(cursor.getInt(16));
			level.setLimit(cursor.getInt(17));
			level.setResId(cursor.getInt(18));
			level.setBestScore(cursor.getInt(19));
			level.setCompleted(cursor.getInt(20) > 0);
			level.setRequiredPoints(cursor.getInt(21));
			level.setRequiredAnswers(cursor.getInt(22));
			level.setLimitSeconds(cursor.getInt(23));
			level.setDisplayMode(cursor.getInt(24));
			levels.add(level);
		}
		cursor.close();
		return levels;
	}

	private ContentValues toValues(final LearnProgress level) {
		final ContentValues cv = new ContentValues();
		cv.put("learn_index", level.getLearnIndex());
		// Booleans are stored as 1 or 0, and find reads any value above 0 as true.
		cv.put("finished", level.isLocked() ? 1 : 0);
		cv.put("correct_index", level.getQuestionCount());
		cv.put("total", level.getBestTime());
		cv.put("category", level.getScoreBase());
		cv.put("attempts", level.getAttempts());
		cv.put("correct", level.getCorrect());
		cv.put("streak", level.getStreak());
		cv.put("last_index", level.getLastIndex());
		cv.put("next_index", level.getNextIndex());
		cv.put("energy", level.getEnergy());
		cv.put("max_energy", level.getMaxEnergy());
		cv.put("skipped", level.isSkipped() ? 1 : 0);
		cv.put("hints_used", level.getHintsUsed());
		cv.put("type", level.getType());
		cv.put("position", level.getPosition());
		cv.put("score_limit", level.getLimit());
		cv.put("res_id", level.getResId());
		cv.put("best_score", level.getBestScore());
		cv.put("completed", level.isCompleted() ? 1 : 0);
		cv.put("required_points", level.getRequiredPoints());
		cv.put("required_answers", level.getRequiredAnswers());
		cv.put("limit_seconds", level.getLimitSeconds());
		cv.put("display_mode", level.getDisplayMode());
		return cv;
	}

}
