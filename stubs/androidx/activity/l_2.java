// Stand-in for androidx.activity.FullyDrawnReporter (R8 name l_2): b(reporter) is its posted
// report task, which reports fully drawn once no reporter is left and none was sent yet.
package androidx.activity;

public class l_2 {
    public final Runnable reportFullyDrawn;
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;

    public l_2(Runnable reportFullyDrawn) {
        this.reportFullyDrawn = reportFullyDrawn;
    }

    public static void b(l_2 reporter) {
        synchronized (reporter) {
            reporter.reportPosted = false;
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.reportFullyDrawn.run();
                reporter.reportedFullyDrawn = true;
            }
        }
    }
}
