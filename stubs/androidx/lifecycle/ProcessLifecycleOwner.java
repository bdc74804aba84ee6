// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process, an AAR): the counters
// and flags that DispatchRunnable kind 4 (its delayed pause/stop check) reads, and the registry it
// drives.
package androidx.lifecycle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public int startedCounter = 0;
    public int resumedCounter = 0;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
