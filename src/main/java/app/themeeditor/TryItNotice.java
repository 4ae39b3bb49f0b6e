/*
 * Value holder pairing a message resource id with a sequence number, compared on both.
 */
package app.themeeditor;

public final class TryItNotice {
    public int messageRes;
    public long sequence;

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TryItNotice)) return false;
        TryItNotice that = (TryItNotice) o;
        if (messageRes != that.messageRes) return false;
        // sequence takes part in equality, so two notices with the same messageRes but different
        // sequence values are unequal.
        return sequence == that.sequence;
    }

    @Override public int hashCode() {
        int result = Integer.hashCode(messageRes);
        result = 31 * result + Long.hashCode(sequence);
        return result;
    }

    @Override public String toString() {
        return "TryItNotice(messageRes=" + messageRes + ", sequence=" + sequence + ")";
    }
}
