/*
 * A refusal whose equality compares reason by identity (==) and whose hash is reason's own; a null
 * reason makes hashCode throw NullPointerException.
 */
package app.canvas;

// The drop target declined, for [reason].
public final class RefusedResult implements DropResult {

    public RefusalReason reason;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof RefusedResult && reason == ((RefusedResult) o).reason;
    }

    @Override
    public final int hashCode() {
        return reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Refused(reason=" + reason + ")";
    }
}
