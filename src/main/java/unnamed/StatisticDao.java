/*
 * Keeps LevelRecord rows in the statistic table of the database the base class holds. save inserts
 * one row per record, findAll reads every row back ordered by id, and delete removes rows field by
 * field. No row id reaches the record, so the six fields are the only way to find a row again; a
 * record from findAll passed to delete removes the row it came from.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the statistic table: LevelRecord rows kept until they are sent.
 */
public class StatisticDao extends BaseDao<LevelRecord> {

	public StatisticDao(final SQLiteDatabase database) {
		super(database);
	}

	public void save(final LevelRecord record) {
		final ContentValues cv = new ContentValues();
		cv.put("title", record.getTitle());
		cv.put("level_id", record.getLevelId());
		cv.put("position", record.getPosition());
		cv.put("score", record.getScore());
		cv.put("media_path", record.getMediaPath());
		cv.put("hint", record.getHint());
		database.insert("statistic", null, cv);
	}

	public List<LevelRecord> findAll() {
		final List<LevelRecord> records = new ArrayList<LevelRecord>();
		// The rows are sorted by the id column, which is used only for the order and is not copied
		// into the records.
		final Cursor cursor = database.query("statistic",
				new String[] { "title", "level_id", "position", "score", "media_path", "hint" },
				null, null, null, null, "id", null);
		while (cursor.moveToNext()) {
			// Indices follow the projection above. The isNull checks keep a missing level id,
			// position or score as null, rather than reading it as a number.
			records.add(new LevelRecord(cursor.getString(0),
					cursor.isNull(1) ? null : cursor.getLong(1),
					cursor.isNull(2) ? null : cursor.getInt(2),
					cursor.isNull(3) ? null : cursor.getInt(3),
					cursor.getString(4),
					cursor.getString(5)));
		}
		cursor.close();
		return records;
	}

	/**
	 * Deletes the rows whose every field equals the record's (null matches null).
	 */
	public void delete(final LevelRecord record) {
		// IS works like = but also treats two NULLs as equal, so a record with a null hint matches
		// only rows whose hint is NULL.
		final SQLiteStatement statement = database.compileStatement("delete from statistic where title is ? "
				+ "and level_id is ? and position is ? and score is ? and media_path is ? and hint is ?");
		bindString(statement, 1, record.getTitle());
		// The numeric fields go through text(), so all six parameters are bound as strings.
		bindString(statement, 2, text(record.getLevelId()));
		bindString(statement, 3, text(record.getPosition()));
		bindString(statement, 4, text(record.getScore()));
		bindString(statement, 5, record.getMediaPath());
		bindString(statement, 6, record.getHint());
		// Every matching row goes, so two identical saved records are both removed by one delete.
		statement.executeUpdateDelete();
		statement.close();
	}

	/**
	 * Returns null for null and otherwise toString(); for example, Long 42 becomes "42".
	 */
	private static String text(final Object value) {
		return value == null ? null : value.toString();
	}

}
