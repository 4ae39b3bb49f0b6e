/*
 * Mutable pair of two strings with no behavior of its own.
 */
package app.bridge;

public final class StringPair {
    public String first;
    public String second;
}
