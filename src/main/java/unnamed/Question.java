/*
 * Mutable model of one quiz question row: its level, a code, resource ids for up to two prompt
 * strings and seven answers, the correct answer, and progress fields such as answered, points,
 * learn index, correct index and category. QuestionDao maps each field to a column of the question
 * table when inserting, updating and reading full rows. It also builds partial copies that carry
 * only progress fields. Unused prompt and answer slots default to -1 rather than 0.
 */
package unnamed;

public class Question {
    
	/**
	 * Question record ID.
	 */
    private long questionId;
    
    /**
     * Id of the level that this question belongs to.
     */
    private long levelId;
    
    /**
     * Level number.
     */
    private int levelNumber;
    
    /**
     * Question code.
     */
    private String code;
    
    /**
     * Resource ID of the question string.
     */
    private int contentResId;
    
    /**
     * Resource ID of the second question string.
     */
    private int contentResId2 = -1;
    
    /**
     * Resource ID of the answer 1 string.
     */
    private int answer1ResId = -1;
    
    /**
     * Resource ID of the answer 2 string.
     */
    private int answer2ResId = -1;
    
    /**
     * Resource ID of the answer 3 string.
     */
    private int answer3ResId = -1;
    
    /**
     * Resource ID of the answer 4 string.
     */
    private int answer4ResId = -1;

    /**
     * Resource ID of the answer 5 string.
     */
    private int answer5ResId = -1;
    
    /**
     * Resource ID of the answer 6 string.
     */
    private int answer6ResId = -1;

    /**
     * Resource ID of the answer 7 string.
     */
    private int answer7ResId = -1;
    
    /**
     * The full constructor copies answer1ResId into it, e.g. answer ids 10 to 16 make it 10. The
     * no-arg constructor leaves it 0.
     */
    private int correctAnswer;
    
    /**
     * Stays -1 until set; QuestionDao stores it as is.
     */
    private int correctAnswerContentResId = -1;
    
    /**
     * QuestionDao writes this as 1 or 0 in the answered column and reads any positive value back
     * as true.
     */
    private boolean answered = false;
    
    /**
     * Starts at 1, unlike the other int fields, which start at 0 or -1.
     */
    private int type = 1;
    
    private int pointsToEarn = 0;
    
    /**
     * QuestionDao sorts its category queries by this column. updateLearnIndex overwrites it for
     * every question of a level with the value from a LearnProgress.
     */
    private int learnIndex = 0;
    
    /**
     * QuestionDao.sumCorrectIndex adds up the positive values of this column, capping each one at
     * a given maximum.
     */
    private int correctIndex = 0;
    
    /**
     * QuestionDao filters on this value. In findByOptionalCategory a category of 0 or less means
     * no filter.
     */
    private int category = 0;

    /**
     * Leaves questionId, levelId, levelNumber, contentResId and correctAnswer at 0, code null,
     * type 1 and every other resource id at -1. QuestionDao's readers start from this state.
     */
    public Question() {
	}
	
	/**
	 * Sets the level and resource ids from the arguments and leaves questionId 0, code null and
	 * contentResId2 -1. insertQuestion returns the new row id but does not write it back into this
	 * object.
	 */
	public Question(long levelId, int levelNumber, int contentResId, int answer1ResId,
			int answer2ResId, int answer3ResId, int answer4ResId, int answer5ResId,
			int answer6ResId, int answer7ResId) {
		this();
		this.levelId = levelId;
		this.levelNumber = levelNumber;
		this.contentResId = contentResId;
		this.answer1ResId = answer1ResId;
		this.answer2ResId = answer2ResId;
		this.answer3ResId = answer3ResId;
		this.answer4ResId = answer4ResId;
		this.answer5ResId = answer5ResId;
		this.answer6ResId = answer6ResId;
		this.answer7ResId = answer7ResId;
		this.correctAnswer = answer1ResId;
	}

	public long getQuestionId() {
		return questionId;
	}

	public void setQuestionId(long questionId) {
		this.questionId = questionId;
	}

	public long getLevelId() {
		return levelId;
	}

	public void setLevelId(long levelId) {
		this.levelId = levelId;
	}

	public int getLevelNumber() {
		return levelNumber;
	}

	public void setLevelNumber(int levelNumber) {
		this.levelNumber = levelNumber;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getContentResId() {
		return contentResId;
	}

	public void setContentResId(int contentResId) {
		this.contentResId = contentResId;
	}

	public int getContentResId2() {
		return contentResId2;
	}

	public void setContentResId2(int contentResId2) {
		this.contentResId2 = contentResId2;
	}

	public int getAnswer1ResId() {
		return answer1ResId;
	}

	public void setAnswer1ResId(int answer1ResId) {
		this.answer1ResId = answer1ResId;
	}

	public int getAnswer2ResId() {
		return answer2ResId;
	}

	public void setAnswer2ResId(int answer2ResId) {
		this.answer2ResId = answer2ResId;
	}

	public int getAnswer3ResId() {
		return answer3ResId;
	}

	public void setAnswer3ResId(int answer3ResId) {
		this.answer3ResId = answer3ResId;
	}

	public int getAnswer4ResId() {
		return answer4ResId;
	}

	public void setAnswer4ResId(int answer4ResId) {
		this.answer4ResId = answer4ResId;
	}

	public int getAnswer5ResId() {
		return answer5ResId;
	}

	public void setAnswer5ResId(int answer5ResId) {
		this.answer5ResId = answer5ResId;
	}

	public int getAnswer6ResId() {
		return answer6ResId;
	}

	public void setAnswer6ResId(int answer6ResId) {
		this.answer6ResId = answer6ResId;
	}

	public int getAnswer7ResId() {
		return answer7ResId;
	}

	public void setAnswer7ResId(int answer7ResId) {
		this.answer7ResId = answer7ResId;
	}

	public int getCorrectAnswer() {
		return correctAnswer;
	}

	public void setCorrectAnswer(int correctAnswer) {
		this.correctAnswer = correctAnswer;
	}

	public int getCorrectAnswerContentResId() {
		return correctAnswerContentResId;
	}

	public void setCorrectAnswerContentResId(int correctAnswerContentResId) {
		this.correctAnswerContentResId = correctAnswerContentResId;
	}

	public boolean isAnswered() {
		return answered;
	}

	public void setAnswered(boolean answered) {
		this.answered = answered;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getPointsToEarn() {
		return pointsToEarn;
	}

	public void setPointsToEarn(int pointsToEarn) {
		this.pointsToEarn = pointsToEarn;
	}

	public int getLearnIndex() {
		return learnIndex;
	}

	public void setLearnIndex(int learnIndex) {
		this.learnIndex = learnIndex;
	}
	
	public int getCorrectIndex() {
		return correctIndex;
	}

	public void setCorrectIndex(int correctIndex) {
		this.correctIndex = correctIndex;
	}

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}
    
}
