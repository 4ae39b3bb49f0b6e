/*
 * Wraps one JarnUpdateOffer as a StateAction and hands equality and hashing to that offer.
 */
package app.datahost;

/** Update offered state. */
public final class UpdateOffered implements StateAction {

    public JarnUpdateOffer offer;

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateOffered)) return false;

        final UpdateOffered that = (UpdateOffered) other;
        // offer must be set before equals or hashCode runs, since both call methods on it.
        return this.offer.equals(that.offer);
    }

    @Override
    public final int hashCode() {
        return offer.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateOffered(offer=" + this.offer + ")";
    }
}
