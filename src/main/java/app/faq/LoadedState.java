/*
 * A LoadState holding a list of apps with value equality. apps starts as null, and equals and
 * hashCode dereference it, so it must be assigned first.
 */
package app.faq;

import java.util.List;

public final class LoadedState implements LoadState {
    public List apps = null;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LoadedState) && this.apps.equals(((LoadedState) obj).apps);
        }
        return true;
    }

    public final int hashCode() {
        return this.apps.hashCode();
    }

    public final String toString() {
        return "Loaded(apps=" + this.apps + ")";
    }
}
