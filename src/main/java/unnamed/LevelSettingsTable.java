package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class LevelSettingsTable extends LevelDao {
	public LevelSettingsTable(SQLiteDatabase db) {
		super(db);
	}

	@Override
	public void populate() {
		LearnProgress saved = new LearnProgress(false, 1, 25, 250000);
		saved.setType(0);
		saved.setPosition(5);
		saved.setCategory(2000);
		saved.setLimit(1200);
		saved.setResId(2131165303);
		insert(saved);

		saved = new LearnProgress(false, 2, 25, 250000);
		saved.setType(0);
		saved.setPosition(6);
		saved.setCategory(2000);
		saved.setLimit(1200);
		saved.setResId(2131165304);
		insert(saved);

		saved = new LearnProgress(false, 3, 25, 250000);
		// Type 2 rows never call setCategory, so they keep whatever bonus LearnProgress starts with.
		saved.setType(2);
		saved.setPosition(7);
		saved.setLimit(1200);
		saved.setResId(2131165305);
		insert(saved);

		saved = new LearnProgress(false, 4, 25, 250000);
		saved.setType(0);
		saved.setPosition(8);
		saved.setCategory(2000);
		saved.setLimit(1200);
		saved.setResId(2131165306);
		insert(saved);

		// From level 5 on, the first constructor argument switches from false to true.
		saved = new LearnProgress(true, 5, 25, 250000);
		saved.setType(2);
		saved.setPosition(9);
		saved.setLimit(1200);
		saved.setResId(2131165307);
		insert(saved);

		saved = new LearnProgress(true, 6, 25, 250000);
		saved.setType(0);
		saved.setPosition(10);
		saved.setCategory(2000);
		saved.setLimit(1200);
		saved.setResId(2131165304);
		insert(saved);

		saved = new LearnProgress(true, 7, 25, 250000);
		saved.setType(2);
		saved.setPosition(11);
		saved.setLimit(1200);
		saved.setResId(2131165305);
		insert(saved);

		saved = new LearnProgress(true, 8, 25, 250000);
		saved.setType(0);
		saved.setPosition(12);
		saved.setCategory(2000);
		saved.setLimit(1200);
		saved.setResId(2131165306);
		insert(saved);

		saved = new LearnProgress(true, 9, 25, 250000);
		saved.setType(0);
		saved.setPosition(13);
		saved.setCategory(2000);
		saved.setLimit(1200);
		saved.setResId(2131165303);
		insert(saved);

		saved = new LearnProgress(true, 10, 25, 250000);
		saved.setType(0);
		saved.setPosition(14);
		saved.setCategory(2000);
		saved.setLimit(1200);
		saved.setResId(2131165304);
		insert(saved);

		saved = new LearnProgress(true, 11, 25, 250000);
		saved.setType(2);
		saved.setPosition(15);
		saved.setLimit(1200);
		saved.setResId(2131165305);
		insert(saved);

		saved = new LearnProgress(true, 12, 25, 250000);
		saved.setType(0);
		saved.setPosition(16);
		saved.setCategory(2000);
		saved.setLimit(1200);
		saved.setResId(2131165306);
		insert(saved);

		// Level 13 passes 19 where every other level passes 25.
		saved = new LearnProgress(true, 13, 19, 250000);
		saved.setType(2);
		saved.setPosition(17);
		saved.setLimit(1200);
		saved.setResId(2131165307);
		insert(saved);

		saved = new LearnProgress(true, 14, 25, 250000);
		saved.setType(0);
		saved.setPosition(18);
		saved.setCategory(2000);
		saved.setLimit(1200);
		saved.setResId(2131165304);
		insert(saved);
	}

}
