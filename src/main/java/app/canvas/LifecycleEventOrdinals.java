/*
 * Builds, once at class load, a table from lifecycle event ordinal to a small case index.
 */
package app.canvas;

import androidx.lifecycle.Lifecycle;

// Switch indices for the lifecycle events the widget host observer handles.
public abstract class LifecycleEventOrdinals {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] indices = new int[Lifecycle.Event.values().length];
        try {
            // ON_START gets 1 and ON_STOP gets 2; every other event stays 0. A constant absent at
            // run time leaves its slot at 0.
            indices[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = indices;
    }
}
