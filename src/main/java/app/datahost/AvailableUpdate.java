/*
 * Marks an update as available by wrapping one offer; equality, hash code and text form all come
 * from that offer, so two wrappers of equal offers compare equal.
 */
package app.datahost;

public final class AvailableUpdate implements UpdateState {
    public JarnUpdateOffer offer;

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof AvailableUpdate) && this.offer.equals(((AvailableUpdate) obj).offer));
    }

    @Override
    public final int hashCode() {
        return this.offer.hashCode();
    }

    @Override
    public final String toString() {
        return "Available(offer=" + this.offer + ")";
    }
}
