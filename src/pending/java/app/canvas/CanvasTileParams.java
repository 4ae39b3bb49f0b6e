/*
 * Plain mutable holder for a label, a selected flag, a Function0 and two collaborators.
 */
package app.canvas;

import kotlin.jvm.functions.Function0;

public final class CanvasTileParams {
    public CanvasLayoutCoordinates content;
    public Function0 onClick;
    public SelectionController source;
    public String label;
    public boolean selected;
}
