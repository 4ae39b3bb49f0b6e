/*
 * Builds lookup tables once, at class load, that turn enum constants into consecutive case numbers
 * starting at 1. Each write sits in its own try block that catches NoSuchFieldError, so a constant
 * missing at run time leaves its slot at 0 instead of stopping the initializer.
 */
package app.ui.search;

import androidx.lifecycle.Lifecycle;

import app.prefs.BackgroundScaleMode;
import app.prefs.LogoAlignment;

public abstract class EnumOrdinalMap {

    /**
     * Indexed by Lifecycle.Event ordinal: ON_RESUME maps to 1, ON_PAUSE maps to 2, and every other
     * event maps to 0.
     */
    public static final int[] $SwitchMap$app$prefs$ScreenPosition;

    // Only the lifecycle event table is published; the position and scale tables are built and dropped.
    static {
        // Slots 0 to 7 get 1 to 8 by fixed index, so LogoAlignment needs at least eight constants.
        // With fewer, an out-of-bounds error is raised, and the catch blocks do not cover it.
        int[] positionMap = new int[LogoAlignment.values().length];
        try {
            positionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LogoAlignment position = LogoAlignment.TopLeft;
            positionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LogoAlignment position = LogoAlignment.TopLeft;
            positionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LogoAlignment position = LogoAlignment.TopLeft;
            positionMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LogoAlignment position = LogoAlignment.TopLeft;
            positionMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            LogoAlignment position = LogoAlignment.TopLeft;
            positionMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            LogoAlignment position = LogoAlignment.TopLeft;
            positionMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            LogoAlignment position = LogoAlignment.TopLeft;
            positionMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        // Same pattern with two slots: ordinal 0 gives 1 and ordinal 1 gives 2.
        int[] scaleMap = new int[BackgroundScaleMode.values().length];
        try {
            scaleMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BackgroundScaleMode scale = BackgroundScaleMode.Crop;
            scaleMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] lifecycleMap = new int[Lifecycle.Event.values().length];
        try {
            lifecycleMap[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lifecycleMap[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$prefs$ScreenPosition = lifecycleMap;
    }
}
