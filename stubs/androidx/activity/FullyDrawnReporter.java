// Stand-in for androidx.activity.FullyDrawnReporter: reportIfDone(reporter) is its posted report
// task, which reports fully drawn once no reporter is left and none was sent yet.
package androidx.activity;

public class FullyDrawnReporter {
    public final Runnable reportFullyDrawn;
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;

    /**
     * Unlike AndroidX, takes no Executor to run the report.
     */
    public FullyDrawnReporter(Runnable reportFullyDrawn) {
        this.reportFullyDrawn = reportFullyDrawn;
    }

    public static void reportIfDone(FullyDrawnReporter reporter) {
        synchronized (reporter) {
            reporter.reportPosted = false;
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.reportFullyDrawn.run();
                reporter.reportedFullyDrawn = true;
            }
        }
    }
}
