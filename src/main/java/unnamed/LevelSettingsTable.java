/*
 * Seeds the level table with fourteen LearnProgress rows numbered 1 to 14, each placed at position
 * number + 4 and inserted in order. The first constructor argument is false for levels 1 to 4 and
 * true from 5 on. Every row gets limit 1200; type 0 rows also get score base 2000, and type 2 rows
 * set no score base. The title resources repeat in a cycle.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class LevelSettingsTable extends LevelDao {
	public LevelSettingsTable(SQLiteDatabase db) {
		super(db);
	}

	@Override
	public void populate() {
		// saved is only a reused variable; each block builds a new LearnProgress before its
		// insert.
		LearnProgress saved = new LearnProgress(false, 1, 25, 250000);
		saved.setType(0);
		saved.setPosition(5);
		saved.setScoreBase(2000);
		saved.setLimit(1200);
		// computeScore subtracts from getScoreBase when social play is off, so type 2 rows rely
		// there on LearnProgress's default base.
		saved.setResId(R.string.level_title_timed_1);
		insert(saved);

		saved = new LearnProgress(false, 2, 25, 250000);
		saved.setType(0);
		saved.setPosition(6);
		saved.setScoreBase(2000);
		saved.setLimit(1200);
		saved.setResId(R.string.level_title_timed_2);
		insert(saved);

		saved = new LearnProgress(false, 3, 25, 250000);
		// Type 2 rows never call setCategory, so they keep whatever bonus LearnProgress starts with.
		saved.setType(2);
		saved.setPosition(7);
		saved.setLimit(1200);
		saved.setResId(R.string.level_title_write_models);
		insert(saved);

		saved = new LearnProgress(false, 4, 25, 250000);
		saved.setType(0);
		saved.setPosition(8);
		saved.setScoreBase(2000);
		saved.setLimit(1200);
		saved.setResId(R.string.level_title_timed_3);
		insert(saved);

		// Levels from 5 on start locked.
		saved = new LearnProgress(true, 5, 25, 250000);
		saved.setType(2);
		saved.setPosition(9);
		saved.setLimit(1200);
		saved.setResId(R.string.level_title_write_brands);
		insert(saved);

		saved = new LearnProgress(true, 6, 25, 250000);
		saved.setType(0);
		saved.setPosition(10);
		saved.setScoreBase(2000);
		saved.setLimit(1200);
		saved.setResId(R.string.level_title_timed_2);
		insert(saved);

		saved = new LearnProgress(true, 7, 25, 250000);
		saved.setType(2);
		saved.setPosition(11);
		saved.setLimit(1200);
		saved.setResId(R.string.level_title_write_models);
		insert(saved);

		saved = new LearnProgress(true, 8, 25, 250000);
		saved.setType(0);
		saved.setPosition(12);
		saved.setScoreBase(2000);
		saved.setLimit(1200);
		saved.setResId(R.string.level_title_timed_3);
		insert(saved);

		saved = new LearnProgress(true, 9, 25, 250000);
		saved.setType(0);
		saved.setPosition(13);
		saved.setScoreBase(2000);
		saved.setLimit(1200);
		saved.setResId(R.string.level_title_timed_1);
		insert(saved);

		saved = new LearnProgress(true, 10, 25, 250000);
		saved.setType(0);
		saved.setPosition(14);
		saved.setScoreBase(2000);
		saved.setLimit(1200);
		saved.setResId(R.string.level_title_timed_2);
		insert(saved);

		saved = new LearnProgress(true, 11, 25, 250000);
		saved.setType(2);
		saved.setPosition(15);
		saved.setLimit(1200);
		saved.setResId(R.string.level_title_write_models);
		insert(saved);

		saved = new LearnProgress(true, 12, 25, 250000);
		saved.setType(0);
		saved.setPosition(16);
		saved.setScoreBase(2000);
		saved.setLimit(1200);
		saved.setResId(R.string.level_title_timed_3);
		insert(saved);

		// Level 13 is the only row that passes 19 rather than 25 as its third argument.
		saved = new LearnProgress(true, 13, 19, 250000);
		saved.setType(2);
		saved.setPosition(17);
		saved.setLimit(1200);
		saved.setResId(R.string.level_title_write_brands);
		insert(saved);

		saved = new LearnProgress(true, 14, 25, 250000);
		saved.setType(0);
		saved.setPosition(18);
		saved.setScoreBase(2000);
		saved.setLimit(1200);
		saved.setResId(R.string.level_title_timed_2);
		insert(saved);
	}

}
