/*
 * Mutable holder for the atomic file that FontThemeController deletes when it clears fonts.
 */
package app.commandpanel;

import android.util.AtomicFile;

public final class ThemeFileHolder {
    public AtomicFile file;
}
