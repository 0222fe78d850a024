/*
 * Pair of strings whose equality and hash depend only on first; second is ignored. Two pairs are
 * equal when their firsts are both null or are equal, so ("a","x") equals ("a","y"). Both of those
 * pairs hash like "a", which keeps hashCode consistent with equals.
 */
package unnamed;

public class StringPair {
	
	private String first;
	
	private String second;

	public StringPair(final String first, final String second) {
		super();
		this.first = first;
		this.second = second;
	}

	public String getFirst() {
		return first;
	}

	public String getSecond() {
		return second;
	}

	@Override
	public boolean equals(final Object thatObject) {
		boolean equal = false;
		if (thatObject != null) {
			if (thatObject == this) {
				equal = true;
			} else if (thatObject instanceof StringPair) {
				final StringPair that = (StringPair) thatObject;
				if (first != null) {
					equal = first.equals(that.first);
				} else if (that.first == null) {
					equal = true;
				}
			}
		}
		return equal;
	}
	
	@Override
	public int hashCode() {
		return first != null ? first.hashCode() : 0;
	}
	
}
