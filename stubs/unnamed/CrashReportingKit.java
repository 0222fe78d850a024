// Stands in for the crash reporting kit handed to CrashReporter.start.
package unnamed;

public class CrashReportingKit {
}
