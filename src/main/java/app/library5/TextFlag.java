/*
 * Plain mutable holder for a string and a boolean with no behaviour; the fields start as null and
 * false.
 */
package app.library5;

public final class TextFlag {
    public String text;
    public boolean flag;
}
