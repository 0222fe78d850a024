// Stands in for the Play services availability check: the stand-ins are always there.
package unnamed;

import android.content.Context;

public class PlayServicesUtil {
	/** 0 means available. */
	public static int checkAvailability(Context context) {
		// Always 0 here, whatever the device; the real check reports missing or outdated Play
		// services with a nonzero code.
		return 0;
	}
}
