/*
 * Holds one insertion-ordered map that callers read and assign directly.
 */
package app.model3;

import java.util.LinkedHashMap;

public final class EntryMap {
    public LinkedHashMap map;
}
