/*
 * Fills, once at class load, a table sized to PathErrorType's constant count that
 * ScriptCheckAction reads by ordinal to pick case 1, 2 or 3; slots never written stay 0.
 */
package app.ui.compose3;

import app.setup.PathErrorType;

// Maps PathErrorType ordinals to the case labels used in ScriptCheckAction.
public abstract class PathErrorTypeMapping {
    public static final int[] $SwitchMap$app$setup$PathErrorType;

    static {
        int[] mapping = new int[PathErrorType.values().length];
        try {
            // Reading the constant throws NoSuchFieldError if it is absent at run time, which
            // skips the write below and leaves that slot 0.
            PathErrorType type = PathErrorType.SCRIPTS_PATH;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PathErrorType type = PathErrorType.MEDIA_PATH;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PathErrorType type = PathErrorType.SCRIPTS_MISSING;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$setup$PathErrorType = mapping;
    }
}
