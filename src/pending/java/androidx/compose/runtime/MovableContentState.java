/*
 * Wraps one SlotTable and extracts movable content from it for a list of references. Only
 * references whose anchors this table owns are kept, and they are sorted by anchor index. A single
 * SlotWriter then moves forward through the table: for each reference it opens the anchor's
 * parent, steps to the anchor and stores the extracted state in a map keyed by the reference.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.collection.ExtensionsKt;
import androidx.compose.runtime.internal.StabilityInferred;

import androidx.collection.MutableObjectList;
import androidx.collection.ScatterMap;
import androidx.collection.ObjectList;
import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;

@StabilityInferred(parameters = 0)
@InternalComposeApi
public final class MovableContentState {
    private final SlotTable slotTable;
    public static final int $stable = 8;

    public MovableContentState(SlotTable slots) {
        this.slotTable = slots;
    }

    public final SlotTable getSlotTable$runtime() {
        return this.slotTable;
    }

    /**
     * Sort key reached through DispatchingFunction1 kind 3: returns the index of the reference's
     * anchor in this table.
     */
    public static Integer a(MovableContentState state, MovableContentStateReference reference) {
        return extractNestedStates$lambda$1(state, reference);
    }

    private static final Integer extractNestedStates$lambda$1(MovableContentState this$0, MovableContentStateReference reference) {
        return this$0.slotTable.anchorIndex(reference.getAnchor$runtime());
    }

    /**
     * Closes open groups that cannot contain group, skipping to each one's end first. Example: an
     * open group ending at 10 is closed for group 12, while one ending at 20 stops the loop.
     * Integer.MAX_VALUE closes groups until getParent() is negative.
     */
    private static final void closeToGroupContaining(SlotWriter slotWriter, int group) {
        int currentGroup = group;
        while (slotWriter.getParent() >= 0 && slotWriter.getCurrentGroupEnd() <= currentGroup) {
            slotWriter.skipToGroupEnd();
            slotWriter.endGroup();
        }
    }

    /**
     * Moves forward until group is current, entering a group when the target lies before
     * getNextGroup and skipping it otherwise. Example: at group 3 with next group 9, target 7
     * enters group 3; with next group 5 it skips. The final startGroup opens the target itself.
     */
    private static final void openParent(SlotWriter slotWriter, int group) {
        int targetGroup = group;
        closeToGroupContaining(slotWriter, group);
        while (slotWriter.getCurrentGroup() != targetGroup && !slotWriter.isGroupEnd()) {
            if (targetGroup < ComposerKt.getNextGroup(slotWriter)) {
                slotWriter.startGroup();
            } else {
                slotWriter.skipGroup();
            }
        }
        if (!(slotWriter.getCurrentGroup() == targetGroup)) {
            ComposerKt.composeImmediateRuntimeError("Unexpected slot table structure");
        }
        slotWriter.startGroup();
    }

    public final ScatterMap extractNestedStates$runtime(Applier<?> applier, ObjectList references) {
        MutableObjectList itemsOriginatingAtThisTable;
        while (true) {
            Object[] objArray = references.elements;
            int objectIndex = 0;
            int objectSize = references.size;
            int referenceIndex = 0;
            // If every anchor belongs to this table, the list is kept as is. At the first foreign
            // anchor, a new list of only the owned references replaces it.
            while (referenceIndex < objectSize) {
                if (this.slotTable.ownsAnchor(((MovableContentStateReference) objArray[referenceIndex]).getAnchor$runtime())) {
                    referenceIndex++;
                } else {
                    itemsOriginatingAtThisTable = new MutableObjectList();
                    Object[] objArray2 = references.elements;
                    int size = references.size;
                    for (int i = 0; i < size; i++) {
                        Object element = objArray2[i];
                        if (this.slotTable.ownsAnchor(((MovableContentStateReference) element).getAnchor$runtime())) {
                            itemsOriginatingAtThisTable.add(element);
                        }
                    }
                    references = itemsOriginatingAtThisTable;
                    break;
                }
            }
            DispatchingFunction1 anchorIndexOf = new DispatchingFunction1(3);
            anchorIndexOf.target = this;
            ObjectList sorted = ExtensionsKt.sortedBy(references, anchorIndexOf);
            // When no owned references remain, no writer is opened and an empty map is returned.
            if (sorted.isEmpty()) {
                return ScatterMapKt.emptyScatterMap();
            }
            long[] emptyBits = ScatterMapKt.EmptyGroup;
            MutableScatterMap extracted = new MutableScatterMap();
            SlotWriter writer = this.slotTable.openWriter();
            try {
                int size2 = sorted.size;
                while (objectIndex < size2) {
                    MovableContentStateReference reference = (MovableContentStateReference) sorted.elements[objectIndex];
                    // The anchor's parent is opened first, so advanceBy only has to step from the
                    // parent's current group to the anchor.
                    int anchorLocation = writer.anchorIndex(reference.getAnchor$runtime());
                    int group = writer.parent(anchorLocation);
                    closeToGroupContaining(writer, group);
                    openParent(writer, group);
                    writer.advanceBy(anchorLocation - writer.getCurrentGroup());
                    extracted.put(reference, ComposerKt.extractMovableContentAtCurrent(reference.getComposition$runtime(), reference, writer, applier));
                    objectIndex++;
                }
                closeToGroupContaining(writer, Integer.MAX_VALUE);
            } catch (Throwable e) {
                writer.close(false);
                throw e;
            }
            writer.close(true);
            return extracted;
        }
    }
}
