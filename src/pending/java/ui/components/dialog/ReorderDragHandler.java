/*
 * Moves the selected item of a list one slot up or down while it is being dragged. Each call adds
 * the vertical drag delta to dragOffset. Once the offset passes half the neighbour's height, the
 * item is swapped with that neighbour, selectedIndex follows it, and the neighbour's height is
 * taken off the offset. dragOffset and selectedIndex must be set before the first call, and items
 * and offsets before any item is selected.
 */
package ui.components.dialog;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import java.util.List;
import java.util.Map;

import app.ui.screens.RssSettingsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReorderDragHandler implements Function2 {
    /**
     * Kind 0 and any other value run the same reordering steps.
     */
    public final int kind;
    public SnapshotStateList items;
    /**
     * Heights keyed by Integer index; a missing entry counts as 80.
     */
    public Map offsets;
    public MutableFloatState dragOffset;
    public MutableState selectedIndex;

    public ReorderDragHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                SnapshotStateList items = this.items;
                Map offsets = this.offsets;
                MutableFloatState dragOffset = this.dragOffset;
                MutableState selectedIndex = this.selectedIndex;
                PointerInputChange change = (PointerInputChange) p0;
                long dragAmount = ((Offset) p1).unbox_impl();
                change.getClass();
                // the low 32 bits of the packed offset hold the vertical delta
                dragOffset.setFloatValue(dragOffset.getFloatValue() + Float.intBitsToFloat((int) (dragAmount & 0xFFFFFFFFL)));
                Integer selected = (Integer) selectedIndex.getValue();
                // A null selection means no item is held, so only the offset changes.
                if (selected != null) {
                    int index = selected;
                    // The last item has no lower neighbour to swap with.
                    if (index < items.size() - 1) {
                        int next = index + 1;
                        Float offset = (Float) offsets.get(next);
                        float height = offset != null ? offset : 80.0f;
                        // Worked: with height 80 and offset 45, 45 > 40, so the item at 2 moves to
                        // 3 and the offset becomes 45 - 80 = -35.
                        if (dragOffset.getFloatValue() > height * 0.5f) {
                            // Removing first shrinks the list, so adding at next lands the item
                            // after its old neighbour: [a, b, c] with index 0 becomes [b, a, c].
                            items.add(next, items.remove(index));
                            selectedIndex.setValue(next);
                            // Subtracting the height keeps the leftover drag beyond the swap point
                            // for the next event.
                            dragOffset.setFloatValue(dragOffset.getFloatValue() - height);
                            return Unit.INSTANCE;
                        }
                    }
                    // The upward test runs only when the item did not move down. A large delta moves
                    // the item at most one slot per event; the rest of the offset carries
                    // over.
                    if (index > 0) {
                        int previous = index - 1;
                        Float offset = (Float) offsets.get(previous);
                        float height = offset != null ? offset : 80.0f;
                        // Worked: offset -50 with height 80 passes -40, moving the item from 2 to
                        // 1 and leaving -50 + 80 = 30.
                        if (dragOffset.getFloatValue() < -height * 0.5f) {
                            items.add(previous, items.remove(index));
                            selectedIndex.setValue(previous);
                            dragOffset.setFloatValue(dragOffset.getFloatValue() + height);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Same reordering steps as kind 0.
            default: {
                SnapshotStateList items = this.items;
                Map offsets = this.offsets;
                MutableFloatState dragOffset = this.dragOffset;
                MutableState selectedIndex = this.selectedIndex;
                PointerInputChange change = (PointerInputChange) p0;
                long dragAmount = ((Offset) p1).unbox_impl();
                change.getClass();
                List values = RssSettingsScreenKt.intervalMinutes;
                // the low 32 bits of the packed offset hold the vertical delta
                dragOffset.setFloatValue(dragOffset.getFloatValue() + Float.intBitsToFloat((int) (dragAmount & 0xFFFFFFFFL)));
                Integer selected = (Integer) selectedIndex.getValue();
                if (selected != null) {
                    int index = selected;
                    if (index < items.size() - 1) {
                        int next = index + 1;
                        Float offset = (Float) offsets.get(next);
                        float height = offset != null ? offset : 80.0f;
                        if (dragOffset.getFloatValue() > height * 0.5f) {
                            items.add(next, items.remove(index));
                            selectedIndex.setValue(next);
                            dragOffset.setFloatValue(dragOffset.getFloatValue() - height);
                            return Unit.INSTANCE;
                        }
                    }
                    if (index > 0) {
                        int previous = index - 1;
                        Float offset = (Float) offsets.get(previous);
                        float height = offset != null ? offset : 80.0f;
                        if (dragOffset.getFloatValue() < -height * 0.5f) {
                            items.add(previous, items.remove(index));
                            selectedIndex.setValue(previous);
                            dragOffset.setFloatValue(dragOffset.getFloatValue() + height);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
