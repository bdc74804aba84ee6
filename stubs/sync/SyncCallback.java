// Stand-in for the callback of RevenueCat's diagnostics sync: told when a sync has ended.
package sync;

public interface SyncCallback {
    void onSyncFinished();
}
