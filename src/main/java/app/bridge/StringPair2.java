/*
 * Holds two mutable string fields with no checks or behavior of their own.
 */
package app.bridge;

public final class StringPair2 {
    public String first;
    public String second;
}
