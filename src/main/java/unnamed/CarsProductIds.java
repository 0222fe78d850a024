/*
 * Gathers MainMenuTab constants into a read-only set, built once when the class loads; equal
 * constants collapse into one entry, and writes to IDS throw.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CarsProductIds {

	public static final Set<Integer> IDS;

	static {
		final Set<Integer> ids = new HashSet<Integer>();
		ids.add(MainMenuTab.SINGLE_PLAYER);
		ids.add(MainMenuTab.MULTIPLAYER);
		ids.add(MainMenuTab.THIRD_MENU_ITEM);
		ids.add(MainMenuTab.REMOVE_ADS);
		ids.add(MainMenuTab.LEVELS);
		ids.add(MainMenuTab.CATEGORIES);
		ids.add(MainMenuTab.PRACTICE);
		IDS = Collections.unmodifiableSet(ids);
	}
}
