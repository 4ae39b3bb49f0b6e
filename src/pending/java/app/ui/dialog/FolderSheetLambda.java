/*
 * Zero-argument callback whose kind picks one of three actions, with untyped fields reused per
 * kind. Kind 0 ends a drag: it splits a list of (id, value) pairs into values and ids, finds where
 * selectedId now sits, hands all three to onSelect and resets the drag state. Kind 1 picks the
 * lazy grid item nearest the viewport centre and selects the matching tab when it has changed. Any
 * other kind launches SuspendTask3 in a coroutine scope.
 */
package app.ui.dialog;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import app.canvas.CanvasFolder;
import app.canvas2.LauncherRepository;
import app.ui.SuspendTask3;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.unit.IntOffset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;

public final class FolderSheetLambda implements Function0 {
    public Object items;
    public int selectedId;
    public Object onSelect;
    public Object selectedState;
    public Object scrollOffset;
    /**
     * Fixed at construction. Each kind casts the fields to different types, so they must be filled
     * to match it.
     */
    public final int kind;

    public FolderSheetLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Reports the current order and the selected position, then clears the selection and offset
                SnapshotStateList items = (SnapshotStateList) (this.items);
                Function3 onSelect = (Function3) (this.onSelect);
                final int selectedId = this.selectedId;
                MutableState selected = (MutableState) (this.selectedState);
                MutableFloatState dragOffset = (MutableFloatState) (this.scrollOffset);

                List tabs = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (Object item : items)
                    tabs.add(((Pair) item).getSecond());

                List indices = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (Object item2 : items)
                    indices.add(((Number) ((Pair) item2).getFirst()).intValue());

                // Finds the list position of the first pair whose id equals selectedId. For [(7,
                // a), (3, b)] and selectedId 3, onSelect gets [a, b], [7, 3] and 1. A missing id
                // falls back to position 0.
                int selectedIndex = 0;
                int idx = -1;
                for (Object item3 : items) {
                    int candidate = ((Number) ((Pair) item3).getFirst()).intValue();
                    if (candidate == selectedId) {
                        idx = selectedIndex;
                        break;
                    }
                    selectedIndex++;
                }
                onSelect.invoke(tabs, indices, idx >= 0 ? idx : 0);
                // Selection and offset are cleared only after onSelect has run, so onSelect still
                // sees them set.
                selected.setValue(null);
                dragOffset.setFloatValue(0f);
                break;
            }
            case 1: {
                // Selects the entry whose item lies closest to the viewport centre
                LazyGridState gridState = (LazyGridState) (this.items);
                int selectedId = this.selectedId;
                List tabs = (List) (this.onSelect);
                Function1 onSelect = (Function1) (this.selectedState);
                MutableIntState selectedIndex = (MutableIntState) (this.scrollOffset);

                Integer centeredIndex = null;
                // With no tabs, nothing is selected and onSelect is not called.
                if (tabs.size() != 0) {
                    LazyGridLayoutInfo snapshot = gridState.getLayoutInfo();
                    // The centre is half of o minus r, using integer division.
                    int viewportCenter = (snapshot.o - snapshot.r) / 2;
                    Iterable items = (Iterable) snapshot.getVisibleItemsInfo();

                    // Only items at index selectedId or later are candidates; each one maps to the
                    // tab at index minus selectedId.
                    List filtered = new ArrayList();
                    for (Object item : items) {
                        if (((LazyGridItemInfo) item).getIndex() >= selectedId)
                            filtered.add(item);
                    }

                    Iterator iter = filtered.iterator();
                    Object closest = null;
                    if (iter.hasNext()) {
                        Object item = iter.next();
                        // Distance is the absolute value of y offset plus half the height minus
                        // the centre, with the height taken from the low 32 bits of the packed
                        // size. With centre 500, an item at y 420 with height 100 scores 30 and
                        // one at y 520 scores 70, so the first wins.
                        int minDist = IntOffset.getY_impl(((LazyGridItemInfo) item).getOffset_nOcc_ac())
                            + (int) (((LazyGridItemInfo) item).getSize_YbymL2g() & 0xFFFFFFFFL) / 2 - viewportCenter;
                        minDist = Math.abs(minDist);
                        closest = item;
                        while (iter.hasNext()) {
                            Object next = iter.next();
                            int dist = (int) (((LazyGridItemInfo) next).getSize_YbymL2g() & 0xFFFFFFFFL) / 2
                                + IntOffset.getY_impl(((LazyGridItemInfo) next).getOffset_nOcc_ac()) - viewportCenter;
                            dist = Math.abs(dist);
                            // The strict comparison keeps the earlier item on a tie.
                            if (minDist > dist) {
                                minDist = dist;
                                closest = next;
                            }
                        }
                    }
                    LazyGridItemInfo closestElement = (LazyGridItemInfo) closest;
                    int centeredEntryIndex = closestElement != null ? ((LazyGridItemInfo) closestElement).getIndex() - selectedId : -1;

                    // An index outside tabs, or no candidate at all (-1), leaves the selection
                    // unchanged.
                    if (centeredEntryIndex >= 0 && centeredEntryIndex < tabs.size()) {
                        centeredIndex = centeredEntryIndex;
                    }
                }

                if (centeredIndex != null) {
                    int previous = selectedIndex.getIntValue();
                    // The state update and onSelect happen only when the centred tab differs from
                    // the stored index, so scrolling within one tab fires onSelect once.
                    if (centeredIndex != previous) {
                        selectedIndex.setIntValue(centeredIndex);
                        onSelect.invoke(tabs.get(centeredIndex));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Launches the task in the given scope
                CoroutineScope scope = (CoroutineScope) (this.items);
                LauncherRepository repo = (LauncherRepository) (this.onSelect);
                int selectedId = this.selectedId;
                CanvasFolder parentFolder = (CanvasFolder) (this.selectedState);
                Function0 onDismiss = (Function0) (this.scrollOffset);
                // The task receives the repository, selectedId, parent folder, onDismiss and the
                // value 8 as given. This call returns without waiting for the task.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SuspendTask3(repo, selectedId, parentFolder, onDismiss, null, 8));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
