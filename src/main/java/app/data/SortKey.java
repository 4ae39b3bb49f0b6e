/*
 * Orders keys by ascending priority, breaking ties by ascending order; the path and name fields
 * play no part in the comparison.
 */
package app.data;

public final class SortKey implements Comparable {
    public int priority;
    public int order;
    public String path;
    public String name;

    @Override
    public final int compareTo(Object o) {
        SortKey other = (SortKey) o;
        int diff = this.priority - other.priority;
        if (diff == 0) {
            return this.order - other.order;
        }
        return diff;
    }
}
