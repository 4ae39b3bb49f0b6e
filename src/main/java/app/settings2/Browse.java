/*
 * Stateless singleton event. Any two Browse objects are equal, every one hashes to the same fixed
 * value, and toString gives its name.
 */
package app.settings2;

public final class Browse implements LauncherPrefsEvent {
    public static final Browse INSTANCE = new Browse();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof Browse);
    }

    public final int hashCode() {
        return 890039044;
    }

    public final String toString() {
        return "Browse";
    }
}
