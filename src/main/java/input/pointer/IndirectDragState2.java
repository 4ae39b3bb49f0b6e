/*
 * Same fields as IndirectDragState, plus a boolean isDragging flag.
 */
package input.pointer;

import androidx.compose.ui.input.indirect.IndirectPointerInputChange;

public final class IndirectDragState2 extends PointerState {
    public long startTime;
    public IndirectPointerInputChange indirectChange;
    public boolean isDragging;
}
