/*
 * Holds a single raw, mutable ArrayList field, pageTypes, which starts as null until it is
 * assigned.
 */
package app.launcher4;

import java.util.ArrayList;

public final class PageTypeHolder {

    public ArrayList pageTypes;
}
