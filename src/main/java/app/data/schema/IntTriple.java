/*
 * Holds three immutable ints, each set from the constructor argument of the same name; the order
 * of the field declarations has no effect.
 */
package app.data.schema;

public final class IntTriple {
    public final int third;

    public final int first;

    public final int second;

    public IntTriple(int first, int second, int third) {
        this.third = third;
        this.first = first;
        this.second = second;
    }
}
