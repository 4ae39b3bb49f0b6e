/*
 * A TrackpadAction that carries one AppIdentity target; its equality, hash and text all come from
 * that target alone.
 */
package app.dranenor;

public final class RunAction implements TrackpadAction {
    public AppIdentity target;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RunAction)) {
                return false;
            }
            // The target on this side must be non-null, since its own equals decides the match.
            if (!this.target.equals(((RunAction) obj).target)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override
    public final String toString() {
        return "Run(target=" + this.target + ")";
    }
}
