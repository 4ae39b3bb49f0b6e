/*
 * Shares one ArrangementHelper table and tests bytes against one range plus three single values.
 */
package app.bytes;

import app.support.ArrangementHelper;

import java.lang.invoke.VarHandle;

public abstract class ByteFilter {
    public static final ArrangementHelper table;
    static {
        ArrangementHelper helper = new ArrangementHelper(11);
        // The fence keeps the construction writes ordered before the helper is published to table.
        VarHandle.storeStoreFence();
        table = helper;
    }

    public static boolean isSpecial(byte b) {
        // True for 0xA0..0xBF (top three bits 101).
        boolean inHighRange;
        // Sign extension does not matter here: (byte)-75 masks to 0xA0, which passes.
        if ((b & 0xE0) != 160) {
            inHighRange = false;
        } else {
            inHighRange = true;
        }

        return (inHighRange || b == -39 || b == -38 || b == -37);
    }
}
