package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AllowedErrorCodes {
	public static final Set<Integer> mainMenuTabs;
	
	static {
		final Set<Integer> tabs = new HashSet<Integer>();
		tabs.add(MainMenuTab.MAIN);
		tabs.add(MainMenuTab.LEARN);
		tabs.add(MainMenuTab.QUIZ);
		tabs.add(MainMenuTab.RANKING);
		tabs.add(MainMenuTab.ACHIEVEMENTS);
		
		// Wrapped read-only, so callers that add or remove tabs get
		// UnsupportedOperationException.
		mainMenuTabs = Collections.unmodifiableSet(tabs);
	}
}
