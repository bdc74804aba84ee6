// Stand-in for an R8 lambda holder of an executor library: kind 9 (the one DispatchRunnable kind 8
// builds) runs the job's work.
package tasks;

import scheduling.ScheduledJob;

public final class IndexedTask implements Runnable {
    private final ScheduledJob job;
    private final int kind;

    public IndexedTask(ScheduledJob job, int kind) {
        this.job = job;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            job.work.run();
        }
    }
}
