/*
 * Handles widget and canvas actions chosen by id: removing a pinned widget, finding the entry on a
 * page edge, moving or removing a widget in the background, reporting a chosen widget, and finding
 * an index near the current scroll position. The untyped target, item and holder fields change
 * meaning with id and are cast in invoke, so they must match the id. Ids 4 and up return an
 * Integer or null; the other cases return Unit.
 */
package app.ui;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableState;

import widget.model.WidgetInfo;
import canvas.CanvasPage;
import collections.IntIterator;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import errors.ErrorReporter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.launcher.model.CanvasLayout;
import app.launcher.model.EntryMatcher;
import app.scroll.HapticSelectionState;
import app.library5.LayoutItem;
import app.library5.SectionIndexHelper;
import math.MathUtils;
import app.launcher4.WidgetStore;
import ranges.IndexIterator;
import ranges.IndexRange;
import ranges.IterableRange;
import app.animation3.AnimatedValueScope;
import app.coroutines.ColorScheme;
import app.coroutines.WidgetMoveRemoveCoroutine;
import widget.Widget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.lifecycle.ViewModelKt;

public final class WidgetSelectionAction implements Function0 {
    public final int id;
    public Object target;
    public int value;
    public Object item;
    public Object holder;

    /**
     * Always sets id 0, the removal case.
     */
    public WidgetSelectionAction(WidgetStore widgetStore, int value, Widget widget, MutableState mutableState) {
        this.id = 0;
        this.target = widgetStore;
        this.value = value;
        this.item = widget;
        this.holder = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int id = this.id;
        Object result = null;
        Object item = this.item;
        int value = this.value;
        Object target = this.target;
        switch (id) {
            // The value is passed as the position, the widget key as the entry and widgets as the
            // category; the held state is then cleared to null.
            case 0: {
                ((WidgetStore) target).removePinnedRom(value, ((Widget) item).key, "widgets");
                ((MutableState) this.holder).setValue(null);
                return unit;
            }
            case 1: {
                Function2 onTargetFound = (Function2) target;
                CanvasPage canvasPage = (CanvasPage) item;
                EntryMatcher current = (EntryMatcher) this.holder;
                Integer pageId = canvasPage.pageId;
                CanvasLayout canvasLayout = canvasPage.layout;
                // Uses only the arrangement for the currently active orientation.
                Map gridMap = canvasLayout.arrangementFor(canvasLayout.getActiveOrientation());
                // Row of the current entry, used to pick the edge entry closest to it.
                int row = current.row;
                // An empty grid skips the search and reports a null key.
                if (!gridMap.isEmpty()) {
                    Iterator it = ((Iterable) gridMap.values()).iterator();
                    boolean hasNext = it.hasNext();
                    int edge;
                    // Moving forward looks for the leftmost column, otherwise for the rightmost end.
                    if (value > 0) {
                        if (!hasNext) {
                            ErrorReporter.throwNoSuchElement();
                            return null;
                        }
                        // Example: start columns 0, 2 and 0 give edge 0.
                        edge = ((EntryMatcher) it.next()).column;
                        while (it.hasNext()) {
                            int column = ((EntryMatcher) it.next()).column;
                            if (edge > column) {
                                edge = column;
                            }
                        }
                    } else {
                        if (!hasNext) {
                            ErrorReporter.throwNoSuchElement();
                            return null;
                        }
                        // Example: end columns 3, 5 and 5 give edge 5.
                        edge = ((EntryMatcher) it.next()).getEndColumn();
                        while (it.hasNext()) {
                            int endColumn = ((EntryMatcher) it.next()).getEndColumn();
                            if (edge < endColumn) {
                                edge = endColumn;
                            }
                        }
                    }
                    Iterable iterable = (Iterable) gridMap.entrySet();
                    ArrayList candidates = new ArrayList();
                    for (Object candidate : iterable) {
                        EntryMatcher candidateEntry = (EntryMatcher) ((Map.Entry) candidate).getValue();
                        // Keeps every entry on the edge, since several can share that column in
                        // different rows.
                        if (value > 0 ? candidateEntry.column == edge : candidateEntry.getEndColumn() == edge) {
                            candidates.add(candidate);
                        }
                    }
                    // Among the edge entries, pick the one whose row is nearest to the current row.
                    Iterator candidateIterator = candidates.iterator();
                    Object closest;
                    if (candidateIterator.hasNext()) {
                        closest = candidateIterator.next();
                        if (candidateIterator.hasNext()) {
                            int distance = Math.abs(((EntryMatcher) ((Map.Entry) closest).getValue()).row - row);
                            do {
                                Object next = candidateIterator.next();
                                int nextDistance = Math.abs(((EntryMatcher) ((Map.Entry) next).getValue()).row - row);
                                // The strict comparison keeps the earlier entry on a tie. Example:
                                // with current row 2 and edge entries at rows 0 and 3, the
                                // distances are 2 and 1, so the row 3 entry wins.
                                if (distance > nextDistance) {
                                    closest = next;
                                    distance = nextDistance;
                                }
                            } while (candidateIterator.hasNext());
                        }
                    } else {
                        closest = null;
                    }
                    Map.Entry entry = (Map.Entry) closest;
                    if (entry != null) {
                        result = (String) entry.getKey();
                    }
                }
                // Called in every path that reaches here; the key is null when the grid is empty
                // or no candidate was found.
                onTargetFound.invoke(pageId, result);
                return unit;
            }
            case 2: {
                ColorScheme colorScheme = (ColorScheme) target;
                WidgetInfo widgetInfo = (WidgetInfo) item;
                HapticSelectionState selectionState = (HapticSelectionState) this.holder;
                int widgetId = widgetInfo.getWidgetId();
                // The move or removal runs in the view model's scope, and the selection closes
                // right after the launch without waiting for it.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(colorScheme), null, null, new WidgetMoveRemoveCoroutine(colorScheme, value, widgetId, null), 3, null);
                selectionState.close();
                return unit;
            }
            case 3: {
                HapticSelectionState hapticSelectionState = (HapticSelectionState) target;
                Function2 onSelected = (Function2) item;
                WidgetInfo widgetInfo = (WidgetInfo) this.holder;
                // Closing comes first, so the callback runs with the selection already closed.
                hapticSelectionState.close();
                onSelected.invoke(widgetInfo, Integer.valueOf(value));
                return unit;
            }
            default: {
                AnimatedValueScope animatedValue = (AnimatedValueScope) target;
                List items = (List) item;
                LayoutItem layoutItem = (LayoutItem) this.holder;
                // Current animated position, rounded to the nearest index to centre the search
                // window.
                float floatValue = ((Number) animatedValue.getValue()).floatValue();
                int size = items.size();
                int visibleCount = layoutItem.visibleCount;
                ArrayList sectionLabels = SectionIndexHelper.sectionLabels;
                IndexRange indices;
                // An empty list gives an empty range, so the method returns null.
                if (size <= 0) {
                    indices = IterableRange.EMPTY;
                } else {
                    int center = MathUtils.roundToInt(floatValue);
                    // The window starts two before the centre and ends two past the centre plus
                    // visibleCount, which is clamped to 1 through 9; both ends are kept within the
                    // list. Example: a value of 3.4 with visibleCount 5 and size 30 gives bounds 1
                    // and 10.
                    indices = new IterableRange(Math.max(0, center - 2), Math.min(size - 1, RangesKt.coerceIn(visibleCount, 1, 9) + center + 2));
                }
                Iterator indexIterator = indices.iterator();
                while (((IndexIterator) indexIterator).hasNext) {
                    Object candidateIndex = ((IntIterator) indexIterator).next();
                    // floorMod keeps the result within 0 to 13, so only values in that range can
                    // match; in the example, value 7 returns index 7.
                    if (Math.floorMod(((Number) candidateIndex).intValue(), 14) == value) {
                        result = candidateIndex;
                        break;
                    }
                }
                // Returns the first matching index, or null when none lies in the window.
                return (Integer) result;
            }
        }
    }

    /**
     * Leaves target, item and holder null; the caller must fill them for the chosen id before
     * invoke.
     */
    public WidgetSelectionAction(int id) {
        this.id = id;
    }
}
