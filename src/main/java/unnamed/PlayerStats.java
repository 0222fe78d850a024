/*
 * Mutable bean with an id, level number, code, rank, unlocked flag and answer resource id, each
 * with a getter and a setter. Only the implicit no-arg constructor exists, so every field starts
 * at 0, null or false until a setter is called.
 */
package unnamed;

/**
 * Holds one accepted answer row; fields are plain values with no checks.
 */
public class PlayerStats {
	
	private long id;
	
	private int levelNumber;
	
	/**
	 * The only reference field, and the only one that can be null.
	 */
	private String code;
	
	private int rank;
	
	private boolean unlocked;
	
	private int answerResId;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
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

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public boolean isUnlocked() {
		return unlocked;
	}

	public void setUnlocked(boolean unlocked) {
		this.unlocked = unlocked;
	}

	public int getAnswerResId() {
		return answerResId;
	}

	public void setAnswerResId(int answerResId) {
		this.answerResId = answerResId;
	}

}
