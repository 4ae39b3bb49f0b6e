/*
 * Fills two arrays indexed by enum ordinal with case numbers starting at 1. The ContentMode table
 * sets only index 0, while the ContentDisplay table sets indexes 0 to 3 to the values 1 to 4.
 * Ordinals left unset stay 0.
 */
package app.viewmodel;

import app.content.ContentDisplay;
import app.content.ContentMode;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class ContentStateMapping {
    public static final int[] $SwitchMap$app$content$ContentMode;

    static {
        int[] modes = new int[ContentMode.values().length];
        // Catching NoSuchFieldError keeps class initialisation from failing if an assignment
        // cannot link.
        try {
            modes[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$content$ContentMode = modes;
        int[] displays = new int[ContentDisplay.values().length];
        try {
            displays[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ContentDisplay display = ContentDisplay.ShowContent;
            displays[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ContentDisplay display = ContentDisplay.ShowContent;
            displays[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ContentDisplay display = ContentDisplay.ShowContent;
            displays[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
