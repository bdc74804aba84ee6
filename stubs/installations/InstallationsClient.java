// Stand-in for com.google.firebase.installations.FirebaseInstallations. There is no installations
// server here: doNetworkCallIfNecessary registers a new id locally.
package installations;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import core.AppHandle;
import entries.InstallationEntry;
import entries.RegistrationStatus;
import storage.EntryStore;
import support.EntryBuilder;

public final class InstallationsClient {
    public static final Object generateFidLock = new Object();
    public final AppHandle app;
    public final EntryStore store;
    public final Executor executor;
    public final List<Consumer<InstallationEntry>> listeners = new CopyOnWriteArrayList<>();

    public InstallationsClient(AppHandle app, EntryStore store, Executor executor) {
        this.app = app;
        this.store = store;
        this.executor = executor;
    }

    /** A migrated entry keeps the id it carries; otherwise a new one is made. */
    public String readOrCreateFid(InstallationEntry entry) {
        if (entry.status == RegistrationStatus.ATTEMPT_MIGRATION && entry.fid != null) {
            return entry.fid;
        }
        return UUID.randomUUID().toString();
    }

    public void onEntryReady(InstallationEntry entry) {
        for (Consumer<InstallationEntry> listener : listeners) {
            listener.accept(entry);
        }
    }

    public void doNetworkCallIfNecessary(boolean forceRefresh) {
        InstallationEntry entry;
        synchronized (generateFidLock) {
            entry = store.read();
            // forceRefresh is ignored: only an unregistered entry changes, with no server, where
            // the real method registers with the backend or, on forceRefresh, fetches a new auth
            // token.
            if (entry.status != RegistrationStatus.UNREGISTERED) {
                return;
            }
            EntryBuilder builder = entry.toBuilder();
            builder.setStatus(RegistrationStatus.REGISTERED);
            entry = builder.build();
            store.write(entry);
        }
        onEntryReady(entry);
    }
}
