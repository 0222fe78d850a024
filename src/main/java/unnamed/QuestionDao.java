/*
 * Reads and writes Question objects in the SQLite question table. Inserts use one compiled
 * statement, built on first use and reused with cleared bindings; updates and lookups use
 * ContentValues and query calls. Every full-row read selects QuestionColumns.COLUMNS and maps it
 * in readQuestion by column position, so that array's order must match the indices 0 to 20 used
 * there. Two map methods return partial Question copies keyed by code that carry only progress
 * fields. Subclasses supply populate, which fills the table and receives a LevelDao.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class QuestionDao extends BaseDao<Question> {

	/**
	 * Compiled on the first insert and kept for this DAO's lifetime, bound to the database handle
	 * given to the constructor.
	 */
	private SQLiteStatement insertStatement;

	public QuestionDao(final SQLiteDatabase database) {
		super(database);
	}
	
	/**
	 * Implemented by subclasses to fill the question table, with a LevelDao passed in for level
	 * data.
	 */
	public abstract void populate(final LevelDao levelDao);
	
	/**
	 * Returns the row id from executeInsert, which is -1 when SQLite reports a failure. The id is
	 * never set on the question passed in.
	 */
	public Long insertQuestion(final Question question) {
		Log.d("QuestionDao", "Saving new Question: - " + question.getContentResId() + ".");
		// The column list and the twenty placeholders must stay in the same order as the bind
		// calls below; adding a column means changing all three.
		if (insertStatement == null) {
			insertStatement = database.compileStatement("insert into question(" +
                    "level_id, " +
                    "level_number, " +
                    "code, " +
                    "content_res_id, " +
                    "content_res_id_2, " +
                    "answer1_res_id, " +
                    "answer2_res_id, " +
                    "answer3_res_id, " +
                    "answer4_res_id, " +
                    "answer5_res_id, " +
                    "answer6_res_id, " +
                    "answer7_res_id, " +
                    "correct_answer, " +
                    "correct_answer_content_res_id, " +
                    "answered, " +
                    "type, " +
                    "points_to_earn, " +
                    "learn_index, " +
                    "correct_index, " +
                    "category) " +
                    "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        }
		// The statement object is reused, so values from the previous insert are cleared before
		// binding new ones.
		insertStatement.clearBindings();
		insertStatement.bindLong(1, question.getLevelId());
		insertStatement.bindLong(2, question.getLevelNumber());
		// Goes through the BaseDao helper rather than the statement's own bindString, which throws
		// on a null value.
		bindString(insertStatement, 3, question.getCode());
		insertStatement.bindLong(4, question.getContentResId());
		insertStatement.bindLong(5, question.getContentResId2());
		insertStatement.bindLong(6, question.getAnswer1ResId());
		insertStatement.bindLong(7, question.getAnswer2ResId());
		insertStatement.bindLong(8, question.getAnswer3ResId());
		insertStatement.bindLong(9, question.getAnswer4ResId());
		insertStatement.bindLong(10, question.getAnswer5ResId());
		insertStatement.bindLong(11, question.getAnswer6ResId());
		insertStatement.bindLong(12, question.getAnswer7ResId());
		insertStatement.bindLong(13, question.getCorrectAnswer());
		insertStatement.bindLong(14, question.getCorrectAnswerContentResId());
		// SQLite has no boolean type, so answered is bound as 1 or 0; readQuestion turns any value
		// above 0 back into true.
		if (question.isAnswered()) {
			insertStatement.bindLong(15, 1);
		} else {
			insertStatement.bindLong(15, 0);
		}
		insertStatement.bindLong(16, question.getType());
		insertStatement.bindLong(17, question.getPointsToEarn());
		insertStatement.bindLong(18, question.getLearnIndex());
		insertStatement.bindLong(19, question.getCorrectIndex());
		insertStatement.bindLong(20, question.getCategory());
		return insertStatement.executeInsert();
	}
	
	/**
	 * Rewrites every column of the row whose id equals questionId. If no row matches, nothing
	 * changes and no error is raised.
	 */
	public void updateQuestion(final Question question) {
		Log.d("QuestionDao", "Updating Question record - " + question.getQuestionId() + ".");
		final ContentValues cv = new ContentValues();
		cv.put("level_id", question.getLevelId());
		cv.put("level_number", question.getLevelNumber());
		cv.put("code", question.getCode());
		cv.put("content_res_id", question.getContentResId());
		cv.put("content_res_id_2", question.getContentResId2());
		cv.put("answer1_res_id", question.getAnswer1ResId());
		cv.put("answer2_res_id", question.getAnswer2ResId());
		cv.put("answer3_res_id", question.getAnswer3ResId());
		cv.put("answer4_res_id", question.getAnswer4ResId());
		cv.put("answer5_res_id", question.getAnswer5ResId());
		cv.put("answer6_res_id", question.getAnswer6ResId());
		cv.put("answer7_res_id", question.getAnswer7ResId());
		cv.put("correct_answer", question.getCorrectAnswer());
		cv.put("correct_answer_content_res_id", question.getCorrectAnswerContentResId());
		if (question.isAnswered()) {
			cv.put("answered", 1);
		} else {
			cv.put("answered", 0);
		}
		cv.put("type", question.getType());
		cv.put("points_to_earn", question.getPointsToEarn());
		cv.put("learn_index", question.getLearnIndex());
		cv.put("correct_index", question.getCorrectIndex());
		cv.put("category", question.getCategory());
		database.update("question", cv, "id = ?", new String[] { String.valueOf(question.getQuestionId()) });
	}
	
	/**
	 * Returns null when no row has this id; the query is capped at one row.
	 */
	public Question findById(final long id) {
		Question question = null;
		final Cursor cursor = database.query("question", QuestionColumns.COLUMNS, "id = ?", new String[] { String.valueOf(id) }, null, null, null, "1");
		if (cursor.moveToFirst()) {
			question = readQuestion(cursor);
		}
		if (!cursor.isClosed()) {
			cursor.close(); 
		}
		return question;
	}
	
	/**
	 * Returns the matching row or null. If several rows share a code, which one comes back depends
	 * on SQLite's row order, since no ordering is given.
	 */
	public Question findByCode(final String code) {
		Question question = null;
		final Cursor cursor = database.query("question", QuestionColumns.COLUMNS, "code = ?", new String[] { code }, null, null, null, "1");
		if (cursor.moveToFirst()) {
			question = readQuestion(cursor);
		}
		if (!cursor.isClosed()) {
			cursor.close(); 	
		}
		return question;
	}
		
	/**
	 * Returns an empty list, not null, when the level has no questions; rows come in SQLite's
	 * default order.
	 */
	public List<Question> findByLevelId(final long levelId) {
		final List<Question> questionsList = new ArrayList<Question>();
		final Cursor cursor = database.query("question", QuestionColumns.COLUMNS, "level_id = ? ", new String[] {String.valueOf(levelId) }, null, null, null, null);
		if (cursor.moveToFirst()) {
			do {
				final Question question = readQuestion(cursor);
				if (question != null) {
					questionsList.add(question);
				}
			}
			while (cursor.moveToNext()); 
		}
		if (!cursor.isClosed()) {
			cursor.close(); 
		}
		return questionsList;
	}
	
	/**
	 * Reads the current cursor row by position, not by column name. It returns null only for a
	 * null cursor.
	 */
	private Question readQuestion(final Cursor cursor) {
		Question question = null; 
		if (cursor != null) {
			question = new Question();
			question.setQuestionId(cursor.getLong(0));
			question.setLevelId(cursor.getInt(1));
			question.setLevelNumber(cursor.getInt(2));
			question.setCode(cursor.getString(3));
			question.setContentResId(cursor.getInt(4));
			question.setContentResId2(cursor.getInt(5));
			question.setAnswer1ResId(cursor.getInt(6));
			question.setAnswer2ResId(cursor.getInt(7));
			question.setAnswer3ResId(cursor.getInt(8));
			question.setAnswer4ResId(cursor.getInt(9));
			question.setAnswer5ResId(cursor.getInt(10));
			question.setAnswer6ResId(cursor.getInt(11));
			question.setAnswer7ResId(cursor.getInt(12));
			question.setCorrectAnswer(cursor.getInt(13));
			question.setCorrectAnswerContentResId(cursor.getInt(14));
			// Any positive stored value counts as answered, which matches the 1 or 0 that insert
			// and update write.
			question.setAnswered(cursor.getInt(15) > 0);
			question.setType(cursor.getInt(16));
			question.setPointsToEarn(cursor.getInt(17));
			question.setLearnIndex(cursor.getInt(18));
			question.setCorrectIndex(cursor.getInt(19));
			question.setCategory(cursor.getInt(20));
		}
		return question;
	}
	
	/**
	 * Maps each code to a Question that holds only answered and pointsToEarn. Rows with a null
	 * code are left out, and when two rows share a code, the later row in cursor order replaces
	 * the earlier one.
	 */
	public Map<String, Question> getAnswerStatusByCode() {
		String[] columns = new String[] {
			"code",	
			"answered",
			"points_to_earn"
		};
		final Map<String, Question> result = new HashMap<String, Question>();
		final Cursor q = database.query("question", columns, "code IS NOT NULL ", null, null, null, null, null);
		// An empty result leaves the map empty; the cursor is closed on both paths below.
		if (q != null && q.moveToFirst()) {
			do {
				final String code = q.getString(0);
				
				Question question = new Question();
				question.setAnswered(q.getInt(1) > 0);
				question.setPointsToEarn(q.getInt(2));
				
				result.put(code, question);
			} while (q.moveToNext());
		}
		if (q != null && !q.isClosed())
			q.close();
		return result;
	}
	
	/**
	 * Like getAnswerStatusByCode, but also fills learnIndex and correctIndex. Every other field of
	 * each copy keeps its constructor default, e.g. type 1 and answer ids -1.
	 */
	public Map<String, Question> getProgressByCode() {
		String[] columns = new String[] {
			"code",	
			"answered",
			"points_to_earn",
			"learn_index",
			"correct_index",
		};
		final Map<String, Question> result = new HashMap<String, Question>();
		final Cursor q = database.query("question", columns, "code IS NOT NULL ", null, null, null, null, null);
		if (q != null && q.moveToFirst()) {
			do {
				final String code = q.getString(0);
				
				Question question = new Question();
				question.setAnswered(q.getInt(1) > 0);
				question.setPointsToEarn(q.getInt(2));
				question.setLearnIndex(q.getInt(3));
				question.setCorrectIndex(q.getInt(4));
				
				result.put(code, question);
			} while (q.moveToNext());
		}
		if (q != null && !q.isClosed())
			q.close();
		return result;
	}
	
	/**
	 * Full rows for every question with a non-null code, in no particular order.
	 */
	public List<Question> getAllWithCode() {
		final List<Question> questionsList = new ArrayList<Question>();
		final Cursor cursor = database.query("question", QuestionColumns.COLUMNS, "code IS NOT NULL ", null, null, null, null, null);
		if (cursor.moveToFirst()) {
			do {
				final Question question = readQuestion(cursor);
				if (question != null) {
					questionsList.add(question);
				}
			}
			while (cursor.moveToNext()); 
		}
		if (!cursor.isClosed()) {
			cursor.close(); 	
		}
		return questionsList;
	}
	
	/**
	 * A null or non-positive category selects from all questions; otherwise only from that
	 * category. Either way rows are sorted by learn_index ascending and capped at limit, e.g.
	 * limit 10 with category 3 gives at most ten category-3 rows with the lowest learn_index
	 * values.
	 */
	public List<Question> findByOptionalCategory(final int limit, final Integer category) {
		final List<Question> questionsList = new ArrayList<Question>();
		String where = null;
		String[] whereArgs = null;
		if (category != null && category.intValue() > 0) {
			where = "category = ?";
			whereArgs = new String[] { category.toString() };
		}
		final Cursor cursor = database.query("question", QuestionColumns.COLUMNS, where, whereArgs, null, null, "learn_index", Integer.toString(limit));
		if (cursor.moveToFirst()) {
			do {
				final Question question = readQuestion(cursor);
				if (question != null) {
					questionsList.add(question);
				}
			}
			while (cursor.moveToNext()); 
		}
		if (!cursor.isClosed()) {
			cursor.close(); 
		}
		return questionsList;
	}
	
	public List<Question> findByCategories(final int limit, final List<Integer> categories) {
		final List<Question> questionsList = new ArrayList<Question>();
		// Each category id becomes one string argument. The IN list is built from
		// AnalyticsTracker.placeholders(categories.size()), so it gets one bound argument per
		// category.
		final String[] categoriesStr = new String[categories.size()];
		for (int i = 0; i < categories.size(); i++) {
			categoriesStr[i] = categories.get(i).toString();
		}
		String where = "category IN (" + AnalyticsTracker.placeholders(categories.size()) + ")";
		// Sorted by learn_index and capped at limit, as in findByOptionalCategory.
		final Cursor cursor = database.query("question", QuestionColumns.COLUMNS, where, categoriesStr, null, null, "learn_index", Integer.toString(limit));
		if (cursor.moveToFirst()) {
			do {
				final Question question = readQuestion(cursor);
				if (question != null) {
					questionsList.add(question);
				}
			}
			while (cursor.moveToNext()); 
		}
		if (!cursor.isClosed()) {
			cursor.close(); 	
		}
		return questionsList;
	}
	
	/**
	 * Writes learnProgress's learnIndex into learn_index on every question whose level_id equals
	 * its levelId; no other column changes.
	 */
	public void updateLearnIndex(final LearnProgress learnProgress) {
		final ContentValues cv = new ContentValues();
		cv.put("learn_index", learnProgress.getLearnIndex());
		database.update("question", cv, "level_id = ?", new String[] { Long.toString(learnProgress.getLevelId()) });
	}
	
	/**
	 * Sums correct_index over rows where it is positive, capping each row at max. With max 3 and
	 * values 1, 5 and 2, the result is 1 + 3 + 2 = 6. SQLite's two-argument min is a per-row
	 * scalar, so the cap applies before sum adds the values. The result starts at 0 and stays 0 if
	 * the query throws, after the error is logged.
	 */
	public int sumCorrectIndex(final int max) {
		Cursor cursor = null;
		int result = 0;
		try {
			// max is an int, so concatenating it into the SQL can only insert digits and a sign.
			cursor = database.rawQuery("select sum(min(" + max + ",correct_index)) from question where correct_index > 0", null);
			if (cursor.moveToFirst()) {
				result = cursor.getInt(0);
			}
		} catch (Throwable tr) {
			ErrorLogger.log(tr);
		} finally {
			// Runs in finally, so the cursor is closed on both the success path and the error
			// path.
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}
	
	/**
	 * Returns full rows whose code appears in codes, in SQLite's order rather than the array's.
	 * Codes with no row are simply missing, and repeating a code in the array does not repeat its
	 * row.
	 */
	public List<Question> findByCodes(final String[] codes) {
		final List<Question> questionsList = new ArrayList<Question>();
		final Cursor cursor = database.query("question", QuestionColumns.COLUMNS, "code IN (" + AnalyticsTracker.placeholders(codes.length) + ")", codes, null, null, null, null);
		if (cursor.moveToFirst()) {
			do {
				final Question question = readQuestion(cursor);
				if (question != null) {
					questionsList.add(question);
				}
			}
			while (cursor.moveToNext()); 
		}
		if (!cursor.isClosed()) {
			cursor.close(); 	
		}
		return questionsList;
	}
	
}
