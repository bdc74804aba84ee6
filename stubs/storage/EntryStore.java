// Stand-in for Firebase Installations' PersistedInstallation (the entry, kept in shared
// preferences) and CrossProcessLock (acquireLock: a lock on a file, or null when none is had).
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import entries.InstallationEntry;
import entries.RegistrationStatus;

public final class EntryStore {
    private final SharedPreferences prefs;
    private final FileChannel channel;
    private final FileLock lock;

    public EntryStore(Context context) {
        this.prefs = context.getSharedPreferences("PersistedInstallation", Context.MODE_PRIVATE);
        this.channel = null;
        this.lock = null;
    }

    private EntryStore(FileChannel channel, FileLock lock) {
        this.prefs = null;
        this.channel = channel;
        this.lock = lock;
    }

    public static EntryStore acquireLock(Context context) {
        try {
            FileChannel channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            return new EntryStore(channel, channel.lock());
        } catch (Exception e) {
            return null;
        }
    }

    public void release() {
        try {
            lock.release();
            channel.close();
        } catch (Exception ignored) {
            // The lock goes with the channel or the process.
        }
    }

    /**
     * Only the FID and status are kept, unlike Firebase's entry, which also persists auth and
     * refresh tokens and their expiry.
     */
    public InstallationEntry read() {
        return new InstallationEntry(prefs.getString("Fid", null),
                RegistrationStatus.valueOf(prefs.getString("Status", RegistrationStatus.NOT_GENERATED.name())));
    }

    public void write(InstallationEntry entry) {
        prefs.edit().putString("Fid", entry.fid).putString("Status", entry.status.name()).commit();
    }
}
