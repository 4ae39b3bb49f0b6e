/*
 * Pointer state that records a start time and an indirect pointer input change.
 */
package input.pointer;

import androidx.compose.ui.input.indirect.IndirectPointerInputChange;

public final class IndirectDragState extends PointerState {
    public long startTime;
    public IndirectPointerInputChange indirectChange;
}
