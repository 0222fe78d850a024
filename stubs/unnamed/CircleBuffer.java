// Stands in for the Google+ buffer of loaded circles.
package unnamed;

import java.util.List;

public class CircleBuffer {
	public static class Circle {
		private final String id;

		Circle(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}

	private final List<String> ids;

	public CircleBuffer(List<String> ids) {
		this.ids = ids;
	}

	public int getCount() {
		return ids.size();
	}

	public Circle get(int i) {
		return new Circle(ids.get(i));
	}

	/** Nothing outside the list is held. */
	public void close() {
	}
}
