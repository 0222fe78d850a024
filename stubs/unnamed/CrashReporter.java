// Stands in for the crash reporting service: no report server is had, so crashes stay in the system log.
package unnamed;

import android.content.Context;
import android.util.Log;

public class CrashReporter {
	public static void start(Context context, CrashReportingKit kit) {
		Log.i("CrashReporter", "Crash reporting is local: crashes stay in the log.");
	}
}
