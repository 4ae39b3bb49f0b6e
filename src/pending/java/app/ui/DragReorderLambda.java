/*
 * Handles one drag step of a reorderable list. The handler adds the step's vertical amount to
 * dragOffset. When an item is selected, it moves that item one slot down or up once the offset
 * passes half of the neighbour's height. After a move, the selected index follows the item, and
 * the neighbour's height is taken off the offset so that it stays measured from the item's new
 * slot. At most one move happens per call. Both variants run the same steps.
 */
package app.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import java.util.List;
import java.util.Map;

public final class DragReorderLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public SnapshotStateList items;
    /**
     * Heights keyed by Integer list index. A missing entry counts as 80f.
     */
    public Map itemHeights;
    /**
     * Accumulated vertical drag relative to the selected item's current slot. Downward is
     * positive.
     */
    public MutableFloatState dragOffset;
    /**
     * Holds the Integer index of the dragged item, or null, in which case only the offset is
     * updated.
     */
    public MutableState selectedIndex;

    public DragReorderLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object dragAmount) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                SnapshotStateList items2 = this.items;
                Map itemHeights2 = this.itemHeights;
                MutableFloatState dragOffset2 = this.dragOffset;
                MutableState selectedIndex2 = this.selectedIndex;
                ((PointerInputChange) o).getClass();
                List listItems = ReorderListKt.items;
                float value = dragOffset2.getFloatValue();
                // A non-Offset dragAmount throws ClassCastException.
                Offset offset = (Offset) dragAmount;
                // The low 32 bits of the packed offset hold the vertical component
                dragOffset2.setFloatValue(value + Float.intBitsToFloat((int) (offset.unbox_impl() & 0xffffffffL)));

                Integer index = (Integer) selectedIndex2.getValue();
                if (index != null) {
                    int i = index;
                    // Swap with a neighbour once the drag passes half of its height
                    if (i < items2.size() - 1) {
                        // The bound check above makes this branch unreachable for the last item
                        // and for an empty list, where size - 1 is -1.
                        int i2 = i + 1;
                        Float h = (Float) itemHeights2.get(i2);
                        float nextHeight = h != null ? h : 80f;
                        // Worked case: next height 100 and offset 55. Since 55 > 50, the item
                        // moves from i to i+1, the index becomes i+1 and the offset becomes 55 -
                        // 100 = -45.
                        if (dragOffset2.getFloatValue() > nextHeight * 0.5f) {
                            Object item = items2.remove(i);
                            items2.add(i2, item);
                            selectedIndex2.setValue(i2);
                            dragOffset2.setFloatValue(dragOffset2.getFloatValue() - nextHeight);
                            // This early return keeps the upward check from running in the same
                            // call, so one event never moves the item twice.
                            return unit;
                        }
                    }
                    if (i > 0) {
                        int i3 = i - 1;
                        Float h = (Float) itemHeights2.get(i3);
                        float prevHeight = h != null ? h : 80f;
                        // Worked case: no stored height gives 80, so an offset of -41 < -40 moves
                        // the item up, and the offset becomes -41 + 80 = 39.
                        if (dragOffset2.getFloatValue() < -prevHeight * 0.5f) {
                            Object item = items2.remove(i);
                            items2.add(i3, item);
                            selectedIndex2.setValue(i3);
                            dragOffset2.setFloatValue(dragOffset2.getFloatValue() + prevHeight);
                        }
                    }
                }
                return unit;
            default:
                SnapshotStateList items = this.items;
                Map itemHeights = this.itemHeights;
                MutableFloatState dragOffset = this.dragOffset;
                MutableState selectedIndex = this.selectedIndex;
                ((PointerInputChange) o).getClass();
                float value2 = dragOffset.getFloatValue();
                Offset offset2 = (Offset) dragAmount;
                dragOffset.setFloatValue(value2 + Float.intBitsToFloat((int) (offset2.unbox_impl() & 0xffffffffL)));
                Integer currentIndex2 = (Integer) selectedIndex.getValue();
                if (currentIndex2 != null) {
                    int i = currentIndex2;
                    if (i < items.size() - 1) {
                        int i2 = i + 1;
                        Float h = (Float) itemHeights.get(i2);
                        float nextHeight = h != null ? h : 80f;
                        if (dragOffset.getFloatValue() > nextHeight * 0.5f) {
                            Object item = items.remove(i);
                            items.add(i2, item);
                            selectedIndex.setValue(i2);
                            dragOffset.setFloatValue(dragOffset.getFloatValue() - nextHeight);
                            return unit;
                        }
                    }
                    if (i > 0) {
                        int i3 = i - 1;
                        Float h = (Float) itemHeights.get(i3);
                        float prevHeight = h != null ? h : 80f;
                        if (dragOffset.getFloatValue() < -prevHeight * 0.5f) {
                            Object item = items.remove(i);
                            items.add(i3, item);
                            selectedIndex.setValue(i3);
                            dragOffset.setFloatValue(dragOffset.getFloatValue() + prevHeight);
                        }
                    }
                    return unit;
                }
                return unit;
        }
    }
}
