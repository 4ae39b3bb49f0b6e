/*
 * Holds one shared constant, the default BorderStyle, set to BorderStyle.Border.
 */
package app.canvas;

import app.refresh.indicator.BorderStyle;

public abstract class CanvasDefaults {
    public static final BorderStyle defaultBorder = BorderStyle.Border;
}
