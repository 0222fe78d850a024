// Stands in for an analytics tracker: it records every hit it is sent.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	private String screenName;

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Map<String, String> recorded = new HashMap<String, String>(hit);
		if (screenName != null) {
			recorded.put("screenName", screenName);
		}
		hits.add(recorded);
	}

	public void a(Map<String, String> hit) {
		send(hit);
	}
}
