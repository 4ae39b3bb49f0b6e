/*
 * Deferred lookup that returns the requester stored in map for key. Mode 0 asks
 * LibraryStacksKt.requesterFor and any other mode asks LibraryRowsKt.requesterFor. Both fields
 * must be set before invoke runs.
 */
package app.library5;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class StringLookup implements Function0 {
    public String key;
    public HashMap map;
    public final int mode;

    public StringLookup(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    String key = this.key;
                    return LibraryStacksKt.requesterFor(map, key);
                }
            default:
                {
                    String key = this.key;
                    return LibraryRowsKt.requesterFor(map, key);
                }
        }
    }
}
