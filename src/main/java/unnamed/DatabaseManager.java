/*
 * Keeps a single shared connection to the quiz's SQLite database and routes level, question,
 * answer and statistic reads and writes to the matching DAO objects. The first call to getInstance
 * builds the instance. Its constructor opens a writable database and hands that same handle to
 * every DAO, so all of them share one connection. Most public methods are synchronized on the
 * instance, so callers on different threads reach the DAOs one at a time. resetProgress groups its
 * updates into a single database transaction.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.List;

import pl.velviren.app.android.quizcore.QuizApplication;

public class DatabaseManager {
	
	/**
	 * Opens the database in the constructor and holds it for the manager's whole lifetime.
	 */
	protected DatabaseHelper dbHelper;
	
	/**
	 * The one writable handle shared by every DAO and by the transaction in resetProgress.
	 */
	protected SQLiteDatabase database;
	
	protected LevelDao levelDao;
	
	protected QuestionDao questionDao;
	
	protected AnswerDao answerDao;
	
	protected StatisticDao statisticDao;
	
	/**
	 * Marked volatile so that a thread passing the unlocked null check in getInstance sees a fully
	 * constructed manager.
	 */
	private static volatile DatabaseManager instance = null;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building a manager.
     */
    public static DatabaseManager getInstance() {
        if(instance == null) {
            synchronized(DatabaseManager.class) {
                if(instance == null)
                    instance = new DatabaseManager();
            }
        }

        return instance;
    }
    
    /**
     * The application object is both the context for the helper and the factory for three of the
     * DAOs. The database must be open before the DAOs are created because each one is given the
     * handle.
     */
    private DatabaseManager() {
    	QuizApplication app = QuizApplication.getInstance();
    	
    	dbHelper = new DatabaseHelper(app);
    	
    	database = dbHelper.getWritableDatabase();
    	
    	Log.i("DBManager",
				"DBManager created, db open status: " + database.isOpen());
    	
    	// Level, question and answer DAOs come from the application, while the statistic DAO is
    	// built directly on the same handle.
    	levelDao = app.createLevelDao(database);
    	
    	questionDao = app.createQuestionDao(database);
    	
    	answerDao = app.createAnswerDao(database);
    	
    	statisticDao = new StatisticDao(database);

	}
    
    public synchronized List<LearnProgress> getAllLevels() {
		return levelDao.findAll();
	}
    
    public synchronized LearnProgress getLevel(long levelId) {
		return levelDao.findById(levelId);
	}
    
    public synchronized List<Question> getQuestionsByLevel(long levelId) {
    	// Returns null rather than throwing when no question DAO was created.
    	return questionDao != null ? questionDao.findByLevelId(levelId) : null;
    }
    
    public synchronized int countLevels() {
		return levelDao.count();
	}

    /**
     * Sum of the levels' best scores.
     */
    public synchronized int getTotalScore() {
    	// For example, levels with best scores 3, 5 and 0 give a total of 8.
    	int total = 0;
    	for (LearnProgress level : levelDao.findAll()) {
    		total += level.getBestScore();
    	}
    	return total;
    }
    
    /**
     * The level after the given level number, or null after the last one.
     */
    public synchronized LearnProgress getNextLevel(int number) {
    	// Looks up by number plus one, so for example passing 4 asks the DAO for level number 5.
    	return levelDao.findByNumber(number + 1);
    }
    
    public synchronized void saveLevel(LearnProgress level) {
		levelDao.update(level);
	}
    
    public synchronized void saveQuestion(Question question) {
    	questionDao.updateQuestion(question);
    }
    
	public synchronized LearnProgress getLevelByNumber(final int number) {
		// Numbers of zero or below return null without querying the DAO.
		return number <= 0 ? null : levelDao.findByNumber(number);
	}
	
	public synchronized Question getQuestion(long questionId) {
		return questionDao.findById(questionId);
	}
	
	public synchronized Question getQuestionByCode(String code) {
		return questionDao.findByCode(code);
	}

	public synchronized List<PlayerStats> getAnswersByKey(int levelNumber, String code) {
		return answerDao.findByKey(levelNumber, code);
	}

	public synchronized void saveAnswer(PlayerStats answer) {
		answerDao.save(answer);
	}
 	
	public synchronized LearnProgress getLevelAt(int position) {
		return levelDao.findAtPosition(position);
	}
	
	public synchronized List<Question> getQuestionsToLearn(int limit, Integer categoryId) {
		return questionDao.findByOptionalCategory(limit, categoryId);
	}
	
	public List<Question> getQuestionsInLevel(int levelNo, List<Integer> categories) {
		return questionDao.findByCategories(levelNo, categories);
	}
	
	public synchronized void resetProgress() {
		// The levels are read before the transaction starts. Each one is then passed to
		// updateLearnIndex inside the transaction.
		List<LearnProgress> levels = levelDao.findAll();
		try {
        	database.beginTransaction();
        	
        	for (LearnProgress level : levels){
        		questionDao.updateLearnIndex(level);
        	}
        	
        	// If updateLearnIndex throws, this line is skipped, so endTransaction in the finally
        	// block rolls back every update made so far.
        	database.setTransactionSuccessful();
        	
        } finally {
        	if (database.inTransaction()) {
        		database.endTransaction();
        	}
        }
	}
    
    public synchronized int countQuestions(int correctIndex) {
    	// Returns 0 when no question DAO exists, so callers get a count instead of a null.
    	return questionDao != null ? questionDao.sumCorrectIndex(correctIndex) : 0;
    }
    
    public List<Question> getQuestionsByNames(String[] codes) {
    	return questionDao != null ? questionDao.findByCodes(codes) : null;
    }
    
    public synchronized void saveStatistic(LevelRecord record) {
    	// Any failure while saving is logged and swallowed, so the caller never sees an error from
    	// saving a statistic.
    	try {
    		statisticDao.save(record);
    	} catch (Throwable e) {
    		ErrorLogger.log(e);
    	}
    }
    
    public List<LevelRecord> getStatistics() {
    	return statisticDao.findAll();
    }
	
	public void deleteStatistic(LevelRecord record) {
		statisticDao.delete(record);
	}
	
}
