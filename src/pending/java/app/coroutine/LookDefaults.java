/*
 * Holds a shared empty look and an optional, mutable override.
 */
package app.coroutine;

import app.bridge.IndexState;

public abstract class LookDefaults {
    public static final IndexState emptyLook = new IndexState(null, null, null, 3);
    public static IndexState lookOverride;
}
