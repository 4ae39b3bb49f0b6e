/*
 * Marker row for the hidden-apps header in the keyed apps list, holding how many apps it covers
 * and whether the group is expanded.
 */
package app.options;

public final class HiddenHeader implements ListKeyed {
    public int count;
    public boolean expanded;
    @Override
    public final String getKey() {
        // Every instance returns this same constant, whatever its count or expanded state.
        return "calvivio-apps-hidden-header";
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HiddenHeader)) {
            return false;
        }
        HiddenHeader that = (HiddenHeader) other;
        if (this.count != that.count) {
            return false;
        }
        return this.expanded == that.expanded;
    }
    @Override
    public final int hashCode() {
        int i = this.count;
        // Standard 31-multiplier hash: count 4 with expanded true gives 4*31 + 1231 = 1355, since
        // Boolean.hashCode(true) is 1231.
        return Boolean.hashCode(this.expanded) + (Integer.hashCode(i) * 31);
    }
    @Override
    public final String toString() {
        int i = this.count;
        boolean z = this.expanded;
        StringBuilder sb = new StringBuilder("HiddenHeader(count=");
        sb.append(i);
        sb.append(", expanded=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
