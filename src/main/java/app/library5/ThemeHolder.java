/*
 * Holds one shared AppsSnapshot, built once at class load from empty lists and an empty set.
 */
package app.library5;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

public abstract class ThemeHolder {
    public static final app.options.AppsSnapshot snapshot;

    static {
        EmptyList pinned = EmptyList.INSTANCE;
        snapshot = new app.options.AppsSnapshot(pinned, pinned, EmptySet.INSTANCE);
    }
}
