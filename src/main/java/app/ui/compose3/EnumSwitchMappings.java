/*
 * Builds int lookup tables indexed by enum ordinal, once, during class initialization. The
 * lifecycle table is the one published, in lifecycleEventMapping: it holds 1 at ON_RESUME's
 * ordinal, 2 at ON_PAUSE's and 0 at every other event's ordinal, so a lookup by ordinal turns an
 * event into a small case number.
 */
package app.ui.compose3;

import androidx.lifecycle.Lifecycle;

import app.prefs.LogoAlignment;
import app.prefs.BackgroundScaleMode;

public abstract class EnumSwitchMappings {
    public static final int[] lifecycleEventMapping;

    static {
        // Slots 0 to 7 are written, so LogoAlignment must have at least eight constants. A shorter
        // array throws ArrayIndexOutOfBoundsException, which the NoSuchFieldError handlers do not
        // catch, and class initialization then fails.
        int[] positions = new int[LogoAlignment.values().length];
        try {
            positions[0] = 1;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        try {
            LogoAlignment position = LogoAlignment.TopLeft;
            positions[1] = 2;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        try {
            LogoAlignment position = LogoAlignment.TopLeft;
            positions[2] = 3;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        try {
            LogoAlignment position = LogoAlignment.TopLeft;
            positions[3] = 4;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        try {
            LogoAlignment position = LogoAlignment.TopLeft;
            positions[4] = 5;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        try {
            LogoAlignment position = LogoAlignment.TopLeft;
            positions[5] = 6;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        try {
            LogoAlignment position = LogoAlignment.TopLeft;
            positions[6] = 7;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        try {
            LogoAlignment position = LogoAlignment.TopLeft;
            positions[7] = 8;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        int[] scaleModes = new int[BackgroundScaleMode.values().length];
        try {
            scaleModes[0] = 1;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        try {
            BackgroundScaleMode scaleMode = BackgroundScaleMode.Crop;
            scaleModes[1] = 2;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        int[] lifecycleEvents = new int[Lifecycle.Event.values().length];
        // Each entry sits in its own try, so a constant that is absent at run time leaves its slot
        // at 0 instead of aborting the whole table.
        try {
            lifecycleEvents[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        try {
            lifecycleEvents[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        lifecycleEventMapping = lifecycleEvents;
    }
}
