/*
 * An integer span made of a top position and an extent, compared by value.
 */
package app.theme3;

public final class StackSpan {
    public int top;
    public int extent;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof StackSpan)) {
            return false;
        }

        StackSpan p = (StackSpan) obj;

        if (this.top != p.top) {
            return false;
        }
        return this.extent == p.extent;
    }

    public final int hashCode() {
        // The hash is 31 * top + extent. For example, top 2 and extent 5 give 62 + 5 = 67.
        return Integer.hashCode(this.extent) + (Integer.hashCode(this.top) * 31);
    }

    public final String toString() {
        int top = this.top;
        int extent = this.extent;
        StringBuilder sb = new StringBuilder("StackSpan(top=");
        sb.append(top);
        sb.append(", extent=");
        sb.append(extent);
        sb.append(")");
        return sb.toString();
    }
}
