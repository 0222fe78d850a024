package unnamed;

import android.util.Log;

/**
 * Logs caught errors in one place, so callers can keep going after a failure.
 */
public class ErrorLogger {

	public static void log(Throwable t) {
		// With no message this logs "Error: null"; the stack trace is always attached.
		Log.e("QUIZ", "Error: " + t.getMessage(), t);
	}
}
