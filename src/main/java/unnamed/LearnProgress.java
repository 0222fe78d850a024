/*
 * Mutable holder for a level's learning progress: lock state, learning index, attempt and correct
 * counts, best time, energy and a set of level settings such as limits and required points. It has
 * no logic beyond its constructors. QuestionDao.updateLearnIndex reads levelId and learnIndex from
 * it and writes that index onto every question row of the level.
 */
package unnamed;

public class LearnProgress {

	/**
	 * Key matched against question.level_id by QuestionDao.updateLearnIndex. No constructor sets
	 * it, so it stays 0 until setLevelId is called.
	 */
	private long levelId;
	
	private int scoreBase;
	
	private boolean locked;
	
	private int learnIndex;
	
	private int questionCount;
	
	private int attempts;
	
	private int correct;
	
	private int bestTime;
	
	private int streak = 0;
	
	/**
	 * Set to -1 only by the (locked, learnIndex, questionCount, bestTime) constructor; the other
	 * constructors leave it at 0.
	 */
	private int lastIndex;
	
	/**
	 * That same constructor starts it one past learnIndex, e.g. learnIndex 3 gives 4.
	 */
	private int nextIndex;
	
	/**
	 * Starts at 100 only in the learning constructor, which also sets maxEnergy to 100. Nothing
	 * here keeps energy within 0 to maxEnergy.
	 */
	private int energy;
	
	private int maxEnergy;
	
	private boolean skipped;
	
	private int hintsUsed;
	
	private int type;
	
	private int position;
	
	private int limit;
	
	private int resId;
	
	private int bestScore;
	
	private boolean completed;
	
	private int requiredPoints;
	
	private int requiredAnswers;
	
	private int limitSeconds;
	
	private int displayMode;

	/**
	 * Every field keeps its Java default: zeros and false, so lastIndex is 0 here rather than -1.
	 */
	public LearnProgress() {
		super();
	}

	/**
	 * Records result figures only. skipped and hintsUsed are reset explicitly, while the index,
	 * count, energy and level fields stay at their defaults.
	 */
	public LearnProgress(int bestTime, int correct, boolean locked, int attempts) {
		super();
		this.bestTime = bestTime;
		this.correct = correct;
		this.locked = locked;
		this.attempts = attempts;
		this.skipped = false;
		this.hintsUsed = 0;
	}
	
	/**
	 * Same as the four-value result constructor, but skipped and hintsUsed come from the caller.
	 */
	public LearnProgress(int bestTime, int correct, boolean locked, int attempts, boolean skipped, int hintsUsed) {
		super();
		this.bestTime = bestTime;
		this.correct = correct;
		this.locked = locked;
		this.attempts = attempts;
		this.skipped = skipped;
		this.hintsUsed = hintsUsed;
	}

	/**
	 * Starts a run at the given index with attempts, correct count and streak at zero. bestTime is
	 * taken from the caller rather than reset.
	 */
	public LearnProgress(final boolean locked, final int learnIndex, final int questionCount, final int bestTime) {
		super();
		this.locked = locked;
		this.learnIndex = learnIndex;
		this.questionCount = questionCount;
		this.attempts = 0;
		this.correct = 0;
		this.bestTime = bestTime;
		this.streak = 0;
		this.lastIndex = -1;
		this.nextIndex = learnIndex + 1;
		this.energy = 100;
		this.maxEnergy = 100;
		this.skipped = false;
		this.hintsUsed = 0;
	}

	public long getLevelId() {
		return levelId;
	}

	public void setLevelId(long levelId) {
		this.levelId = levelId;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public int getLearnIndex() {
		return learnIndex;
	}

	/**
	 * Changes only this field; nextIndex keeps its old value unless setNextIndex is also called.
	 */
	public void setLearnIndex(int learnIndex) {
		this.learnIndex = learnIndex;
	}

	public int getQuestionCount() {
		return questionCount;
	}

	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}
	
	public int getAttempts() {
		return attempts;
	}

	public void setAttempts(int attempts) {
		this.attempts = attempts;
	}

	public int getCorrect() {
		return correct;
	}

	public void setCorrect(int correct) {
		this.correct = correct;
	}

	public int getBestTime() {
		return bestTime;
	}

	public void setBestTime(int bestTime) {
		this.bestTime = bestTime;
	}

	public int getStreak() {
		return streak;
	}

	public void setStreak(int streak) {
		this.streak = streak;
	}

	public int getLastIndex() {
		return lastIndex;
	}

	public void setLastIndex(int lastIndex) {
		this.lastIndex = lastIndex;
	}

	public int getNextIndex() {
		return nextIndex;
	}

	public void setNextIndex(int nextIndex) {
		this.nextIndex = nextIndex;
	}

	public int getEnergy() {
		return energy;
	}

	public void setEnergy(int energy) {
		this.energy = energy;
	}

	public int getMaxEnergy() {
		return maxEnergy;
	}

	public void setMaxEnergy(int maxEnergy) {
		this.maxEnergy = maxEnergy;
	}
	
	public int getScoreBase() {
		return scoreBase;
	}

	public void setScoreBase(int scoreBase) {
		this.scoreBase = scoreBase;
	}

	public boolean isSkipped() {
		return skipped;
	}

	public void setSkipped(boolean skipped) {
		this.skipped = skipped;
	}

	public int getHintsUsed() {
		return hintsUsed;
	}

	public void setHintsUsed(int hintsUsed) {
		this.hintsUsed = hintsUsed;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public int getBestScore() {
		return bestScore;
	}

	public void setBestScore(int bestScore) {
		this.bestScore = bestScore;
	}

	public boolean isCompleted() {
		return completed;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public int getRequiredPoints() {
		return requiredPoints;
	}

	public void setRequiredPoints(int requiredPoints) {
		this.requiredPoints = requiredPoints;
	}

	public int getRequiredAnswers() {
		return requiredAnswers;
	}

	public void setRequiredAnswers(int requiredAnswers) {
		this.requiredAnswers = requiredAnswers;
	}

	public int getLimitSeconds() {
		return limitSeconds;
	}

	public void setLimitSeconds(int limitSeconds) {
		this.limitSeconds = limitSeconds;
	}

	public int getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}
	
}
