/*
 * Value object pairing an index, a Location cause and a spinning flag, with field-wise equality,
 * hashing and a readable string.
 */
package app.library5;

public final class StacksTarget {
    public int index;
    public Location cause;
    public boolean spinning;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StacksTarget)) return false;
        StacksTarget other = (StacksTarget) o;
        if (index != other.index) return false;
        // cause is compared by reference, so two distinct but equal Location objects make the
        // targets unequal.
        if (cause != other.cause) return false;
        return spinning == other.spinning;
    }

    @Override
    public final int hashCode() {
        int base = Integer.hashCode(index) * 31;
        // cause must be non-null here. Example: index 2 with spinning true gives (62 + cause hash)
        // * 31 + 1231.
        base = (base + cause.hashCode()) * 31;
        return base + Boolean.hashCode(spinning);
    }

    @Override
    public final String toString() {
        int i = index;
        Location loc = cause;
        boolean s = spinning;
        StringBuilder sb = new StringBuilder("StacksTarget(index=");
        sb.append(i);
        sb.append(", cause=");
        sb.append(loc);
        sb.append(", spinning=");
        sb.append(s);
        sb.append(")");
        return sb.toString();
    }
}
