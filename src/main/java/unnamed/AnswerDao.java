package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the answer table: the accepted answers of a question, keyed by level number and
 * question code. PlayerStats carries a row: userId = row id, score = level number, name = code,
 * rank, stars = answer string id, unlocked.
 */
public abstract class AnswerDao extends BaseDao<PlayerStats> {

	public AnswerDao(final SQLiteDatabase database) {
		super(database);
	}

	public abstract void populate();

	public long insert(final PlayerStats answer) {
		// Returns the new row id, or -1 if the insert fails; the id of the passed object is not
		// set.
		return database.insert("answer", null, toValues(answer));
	}

	public void save(final PlayerStats answer) {
		// Matches on the stored id; an answer without a stored id updates no row.
		database.update("answer", toValues(answer), "id = ?", new String[] { String.valueOf(answer.getId()) });
	}

	/**
	 * Sorted by rank; the list is empty when nothing matches.
	 */
	public List<PlayerStats> findByKey(final int levelNumber, final String code) {
		final List<PlayerStats> answers = new ArrayList<PlayerStats>();
		final Cursor cursor = database.query("answer",
				new String[] { "id", "level_number", "code", "rank", "answer_res_id", "unlocked" },
				"level_number = ? and code = ?", new String[] { String.valueOf(levelNumber), code },
				null, null, "rank", null);
		// The cursor indexes follow the order of the requested columns.
		while (cursor.moveToNext()) {
			final PlayerStats answer = new PlayerStats();
			answer.setId(cursor.getLong(0));
			answer.setLevelNumber(cursor.getInt(1));
			answer.setCode(cursor.getString(2));
			answer.setRank(cursor.getInt(3));
			answer.setAnswerResId(cursor.getInt(4));
			answer.setUnlocked(cursor.getInt(5) > 0);
			answers.add(answer);
		}
		cursor.close();
		return answers;
	}

	/**
	 * The id is left out, so an insert gets an autoincrement id and an update keeps the row's id.
	 */
	private ContentValues toValues(final PlayerStats answer) {
		final ContentValues cv = new ContentValues();
		cv.put("level_number", answer.getLevelNumber());
		cv.put("code", answer.getCode());
		cv.put("rank", answer.getRank());
		cv.put("answer_res_id", answer.getAnswerResId());
		cv.put("unlocked", answer.isUnlocked() ? 1 : 0);
		return cv;
	}

}
