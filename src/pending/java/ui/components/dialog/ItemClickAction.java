/*
 * Click handler with two behaviours chosen by variant, which share index, an expanded state and a
 * selection state. Variant 0 splits a list of index–item pairs into parallel lists, finds where
 * the clicked original index now sits, reports all three to a reorder callback, then resets the
 * expanded and float selection states. The other variant handles tap-to-select and tap-to-swap
 * over an ordered list held by an AppFilterController.
 */
package ui.components.dialog;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.launcher.AppFilterController;
import kotlin.collections.CollectionsKt;
import flow.StateFlowImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.Unit;
import model.ModelItem;

public final class ItemClickAction implements Function0 {
    public int index;

    public MutableState expanded;

    public Object source;

    public Object callback;

    public MutableState selection;

    public final int variant;

    public ItemClickAction(int variant) {
        this.variant = variant;
    }

    /**
     * source and callback are untyped and cast per variant, so each caller must store the types
     * its variant expects, or a ClassCastException is thrown.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
            {
                SnapshotStateList localImages = (SnapshotStateList) source;
                Function3 onReorder = (Function3) callback;
                int fromIndex = index;
                MutableState expandedIndex = expanded;
                MutableFloatState selectedIndex = (MutableFloatState) selection;
                // Both lists are presized to the source size and filled in source order, so
                // element k of images and element k of urls come from the same pair.
                ArrayList images = new ArrayList(CollectionsKt.collectionSizeOrDefault(localImages, 10));
                Iterator imageIterator = localImages.iterator();
                while (imageIterator.hasNext()) {
                    images.add((ModelItem) ((Pair) imageIterator.next()).getSecond());
                }
                ArrayList urls = new ArrayList(CollectionsKt.collectionSizeOrDefault(localImages, 10));
                Iterator indexIterator = localImages.iterator();
                while (indexIterator.hasNext()) {
                    urls.add(Integer.valueOf(((Number) ((Pair) indexIterator.next()).getFirst()).intValue()));
                }
                // Position of the entry whose original index is fromIndex, or -1.
                int selected = -1;
                Iterator searchIterator = localImages.iterator();
                int position = 0;
                while (true) {
                    if (!searchIterator.hasNext()) {
                        break;
                    } else if (((Number) ((Pair) searchIterator.next()).getFirst()).intValue() == fromIndex) {
                        selected = position;
                        break;
                    } else {
                        position++;
                    }
                }
                // If the index is not found, the position falls back to 0. Example: pairs whose
                // first values are 3, 0, 5 with fromIndex 5 give position 2.
                onReorder.invoke(images, urls, Integer.valueOf(selected >= 0 ? selected : 0));
                // The resets happen only after onReorder returns: expanded becomes null and the
                // float selection becomes 0.
                expandedIndex.setValue(null);
                selectedIndex.setFloatValue(0.0f);
                return Unit.INSTANCE;
            }
            default:
            {
                int app = this.index;

                AppFilterController controller = (AppFilterController) source;
                State orderedLabels = (State) callback;
                MutableState expandedIndex2 = expanded;
                MutableIntState selectedIndex2 = (MutableIntState) selection;
                // An entry with an empty label never starts a swap. Tapping it either clears the
                // current selection to -1 or just records it, leaving expanded as it was.
                boolean isAutoItem = ((CharSequence) ((List) orderedLabels.getValue()).get(app)).length() == 0;
                if (isAutoItem) {
                    if (((Boolean) expandedIndex2.getValue()).booleanValue() && selectedIndex2.getIntValue() == app) {
                        expandedIndex2.setValue(false);
                        selectedIndex2.setIntValue(-1);
                    } else {
                        selectedIndex2.setIntValue(app);
                    }
                } else if (((Boolean) expandedIndex2.getValue()).booleanValue()) {
                    if (selectedIndex2.getIntValue() == app) {
                        expandedIndex2.setValue(false);
                        selectedIndex2.setIntValue(-1);
                    } else {
                        // Swap the selected entry with the tapped one and store the new order.
                        int fromIndex2 = selectedIndex2.getIntValue();
                        StateFlowImpl orderFlow = controller.orderFlow;
                        // The swap works on a mutable copy, so the list held by orderFlow is
                        // untouched until setValue stores the new one.
                        ArrayList currentOrder = (ArrayList) CollectionsKt.toMutableList((Collection) orderFlow.getValue());
                        int toIndex = app;
                        // The swap needs both indices in range and different; otherwise the order
                        // is left unchanged but the selection still collapses. Example: order [A,
                        // B, C] with 0 selected and 2 tapped gives [C, B, A].
                        if (fromIndex2 >= 0 && fromIndex2 < currentOrder.size() && toIndex >= 0 && toIndex < currentOrder.size() && fromIndex2 != toIndex) {
                            String temp = (String) currentOrder.get(fromIndex2);
                            currentOrder.set(fromIndex2, currentOrder.get(toIndex));
                            currentOrder.set(toIndex, temp);
                            orderFlow.setValue(currentOrder);
                            controller.updateOrder(currentOrder);
                        }
                        expandedIndex2.setValue(false);
                        selectedIndex2.setIntValue(-1);
                    }
                } else {
                    // The first tap on a labelled entry selects it and expands, so the next tap on
                    // another entry swaps the two.
                    selectedIndex2.setIntValue(app);
                    expandedIndex2.setValue(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
