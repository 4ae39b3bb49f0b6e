/*
 * Mutable flags and measurements for a canvas item's drag, activity, offset, width and display
 * state, with no behavior of its own.
 */
package app.canvas;

public final class CanvasLayoutConfig {
    public boolean dragging;
    public boolean active;
    public float offsetX;
    public float offsetY;
    public boolean enabled;
    public boolean visible;
    public float width;
    public boolean showBorder;
    public boolean showLabel;
}
