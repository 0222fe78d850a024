/*
 * Plain data holder for one level entry: title, level id, position, score, a media path and a
 * hint. Every field is a reference type, so each may be null. The no-arg constructor leaves all of
 * them null, and the full constructor stores its arguments as given, with no checks.
 */
package unnamed;

public class LevelRecord {
	
	private String title;
	
	/**
	 * Boxed Long, so unboxing a null id into a long throws NullPointerException.
	 */
	private Long levelId;
	
	private Integer position;
	
	private Integer score;
	
	private String mediaPath;
	
	private String hint;

	public LevelRecord() {
		super();
	}
	
	public LevelRecord(final String title, final Long levelId, final Integer position, final Integer score, final String mediaPath, final String hint) {
		super();
		this.title = title;
		this.levelId = levelId;
		this.position = position;
		this.score = score;
		this.mediaPath = mediaPath;
		this.hint = hint;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Long getLevelId() {
		return levelId;
	}

	public void setLevelId(Long levelId) {
		this.levelId = levelId;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public String getMediaPath() {
		return mediaPath;
	}

	public void setMediaPath(String mediaPath) {
		this.mediaPath = mediaPath;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}
	
}
