// Stand-in for a scheduled job of an executor library: the work to do and the runner that must
// run it (DispatchRunnable kind 8 queues it there).
package scheduling;

public final class ScheduledJob {
    public final Object runner;
    public final Runnable work;

    public ScheduledJob(Object runner, Runnable work) {
        this.runner = runner;
        this.work = work;
    }
}
