/*
 * Pairs two JarnBackChoice values as a TrackpadAction, with equality, hash and text built from
 * both fields, taking first before second.
 */
package app.dranenor;

public final class ChooseAction implements TrackpadAction {
    public JarnBackChoice first;
    public JarnBackChoice second;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ChooseAction)) {
                return false;
            }
            ChooseAction chooseAction = (ChooseAction) obj;
            // Each field is compared with its own equals, so both fields on this side must be
            // non-null before comparing.
            if (!this.first.equals(chooseAction.first) || !this.second.equals(chooseAction.second)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the hash of first plus the hash of second.
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Choose(first=" + this.first + ", second=" + this.second + ")";
    }
}
