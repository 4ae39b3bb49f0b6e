/*
 * Mutable bag of fields with no behaviour: a buffer, a depth, children, insertion-ordered
 * attributes, a name and a line.
 */
package app.layout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class TranslationState {
    public StringBuilder buffer;
    public int depth;
    public ArrayList children;
    public LinkedHashMap attributes;
    public String name;
    public int line;
}
