// Stand-in for Firebase Installations' PersistedInstallation.RegistrationStatus.
package entries;

public enum RegistrationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED
}
