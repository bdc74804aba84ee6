// Stand-in for Firebase Installations' PersistedInstallationEntry.Builder.
package support;

import entries.InstallationEntry;
import entries.RegistrationStatus;

public final class EntryBuilder {
    public String fid;
    private RegistrationStatus status;

    public EntryBuilder setStatus(RegistrationStatus status) {
        this.status = status;
        return this;
    }

    public InstallationEntry build() {
        // An unset status passes through as null, unlike Firebase's builder, which throws.
        return new InstallationEntry(fid, status);
    }
}
