/*
 * Pointer state that adds a Barrier value and a boolean dragging flag.
 */
package input.pointer;

public final class PointerDragState extends PointerState {
    public Barrier dragState;
    public boolean isDragging;
}
