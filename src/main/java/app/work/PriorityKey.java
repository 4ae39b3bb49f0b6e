/*
 * Sorts by priority ascending, breaking ties by order; for equal priorities, order 2 precedes
 * order 5.
 */
package app.work;

public final class PriorityKey implements Comparable<PriorityKey> {
    public String label;
    public String name;
    public int order;
    public int priority;

    @Override
    public final int compareTo(PriorityKey other) {
        int i = this.priority - other.priority;
        return i == 0 ? this.order - other.order : i;
    }
}
