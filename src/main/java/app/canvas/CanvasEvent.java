package app.canvas;

/**
 * An event the canvas reports to its host.
 */
public interface CanvasEvent {
}
