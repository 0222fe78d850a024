package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * Base of the data access objects: holds the shared database.
 */
public abstract class BaseDao<T> {

	/**
	 * Shared by all DAOs; this class never opens or closes it.
	 */
	protected SQLiteDatabase database;

	public BaseDao(final SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * Binds a string, or null when the value is null (bindString rejects null).
	 */
	protected void bindString(final SQLiteStatement statement, final int index, final String value) {
		if (value == null) {
			statement.bindNull(index);
		} else {
			statement.bindString(index, value);
		}
	}

}
