/*
 * Pairs a SelectionController with the CanvasLayoutCoordinates of the hit cell; getHitCell returns
 * the latter as stored.
 */
package app.canvas;

public final class CanvasPointerTarget {
    public SelectionController layoutGeometry;
    public CanvasLayoutCoordinates hitCell;

    public final CanvasLayoutCoordinates getHitCell() {
        return this.hitCell;
    }
}
