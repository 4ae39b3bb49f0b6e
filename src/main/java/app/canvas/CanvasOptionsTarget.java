package app.canvas;

/**
 * What a canvas options sheet is opened for.
 */
public interface CanvasOptionsTarget {
}
