package app.canvas;

/**
 * Mutable holder read and written in place. Both fields start at their defaults (null and false).
 */
public final class CanvasDragState {
    public w.e2_2 tracker;
    public boolean dragging;
}
