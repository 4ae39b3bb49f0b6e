package app.canvas;

/**
 * What the canvas currently shows over an item: its menu, a confirmation, a folder.
 */
public interface CanvasItem {
}
