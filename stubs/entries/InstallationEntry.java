// Stand-in for Firebase Installations' PersistedInstallationEntry: the installation id and its
// registration status.
package entries;

import support.EntryBuilder;

public final class InstallationEntry {
    public final String fid;
    public final RegistrationStatus status;

    public InstallationEntry(String fid, RegistrationStatus status) {
        this.fid = fid;
        this.status = status;
    }

    public EntryBuilder toBuilder() {
        EntryBuilder builder = new EntryBuilder();
        builder.fid = fid;
        builder.setStatus(status);
        return builder;
    }
}
