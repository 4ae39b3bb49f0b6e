/*
 * Lookup from Lifecycle.Event ordinals to case numbers: ON_DESTROY maps to 1, ON_RESUME to 2, and
 * every other event to 0; a NoSuchFieldError on either constant is swallowed, leaving its slot 0.
 */
package wallpaper;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
