package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AllowedErrorCodes {
	public static final Set<Integer> allowedCodes;
	
	static {
		final Set<Integer> codes = new HashSet<Integer>();
		codes.add(MainMenuTab.MAIN);
		codes.add(MainMenuTab.LEARN);
		codes.add(MainMenuTab.QUIZ);
		codes.add(MainMenuTab.RANKING);
		codes.add(MainMenuTab.ACHIEVEMENTS);
		
		// Wrapped read-only, so callers that add or remove codes get
		// UnsupportedOperationException.
		allowedCodes = Collections.unmodifiableSet(codes);
	}
}
