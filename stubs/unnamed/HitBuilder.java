// Stands in for the analytics hit builders: each builds a plain map of the hit's fields.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HitBuilder {
	public static class Builder {
		protected final Map<String, String> hit = new HashMap<String, String>();

		public Map<String, String> build() {
			return new HashMap<String, String>(hit);
		}
	}

	public static class ScreenViewBuilder extends Builder {
		public ScreenViewBuilder() {
			hit.put("hitType", "screenview");
		}
	}

	/** Event hit: a(category), b(action), c(label), then a() builds it. */
	public static class b extends Builder {
		public b() {
			hit.put("hitType", "event");
		}

		public b a(String category) {
			hit.put("category", category);
			return this;
		}

		public b b(String action) {
			hit.put("action", action);
			return this;
		}

		public b c(String label) {
			hit.put("label", label);
			return this;
		}

		public Map<String, String> a() {
			return build();
		}
	}
}
