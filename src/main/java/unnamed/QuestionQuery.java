/*
 * Carries question query settings: a row limit, an offset, optional category ids and a shuffled
 * flag, all set only through the constructors. The two-argument form passes null category ids and
 * false for shuffled.
 */
package unnamed;

import java.util.List;

public class QuestionQuery {
	
	private int limit;
	
	private int offset;
	
	private List<Integer> categoryIds;
	
	private boolean shuffled = false;
	
	public QuestionQuery(final int limit, final int offset, final List<Integer> categoryIds, final boolean shuffled) {
		super();
		this.limit = limit;
		this.offset = offset;
		this.categoryIds = categoryIds;
		this.shuffled = shuffled;
	}
	
	public QuestionQuery(final int limit, final int offset) {
		this(limit, offset, null, false);
	}
	
	public int getLimit() {
		return limit;
	}
	
	public int getOffset() {
		return offset;
	}
	
	public List<Integer> getCategoryIds() {
		return categoryIds;
	}
	
}
