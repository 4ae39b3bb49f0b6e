/*
 * Serves two roles chosen by variant. Variants 0 to 2 are composable content lambdas that take a
 * Composer and change flags. Every other variant is a drag handler that takes a pointer change and
 * an offset and reorders the items of a SelectionState. The two fields hold each variant's
 * captured values, so their meaning shifts with the variant. The drag branch accumulates movement
 * and swaps the dragged item with a neighbour once the total passes half of that neighbour's
 * cached size plus spacing.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import java.util.ArrayList;
import java.util.List;

import app.editor.ListUtils;
import app.editor.SelectionState;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnTheme;
import app.library5.LibraryState;
import app.theme3.ThemeDecorStyleKt;
import app.theme3.ThemeRatingStarsKt;
import app.theme5.EditorColorRole;
import app.theme5.Rating;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

// Composable content lambdas for the settings preview and theme layers, plus the drag handler that reorders items.
public final class PreviewLambda implements Function2 {
    /**
     * Shelf padding for variants 0 and 1, star size for variant 2, and the gap between items for
     * the drag branch.
     */
    public float size;
    /**
     * Cast per variant: the game list, a LibraryState, a Rating, or the SelectionState being
     * reordered.
     */
    public Object target;
    public final int variant;

    public PreviewLambda(int variant) {
        this.variant = variant;
    }

    /**
     * Argument types depend on variant: a Composer and boxed Integer flags for 0 to 2, and a
     * PointerInputChange and an Offset otherwise. The wrong pair throws ClassCastException.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (variant) {
            case 0: {
                ArrayList games = (ArrayList) target;
                float paddings = size;
                Composer $composer = (Composer) first;
                int $changed = ((Integer) second).intValue();
                // Bits 0 and 1 decide skipping. With $changed = 2 both tests fail and the group is
                // skipped. With 0, 1 or 3 the body runs, and 3 runs because its low bit forces
                // execution.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Trace events are emitted only while tracing is active. Each start is matched
                    // by the traceEventEnd after the call, so nested events stay balanced.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2020115165, $changed, -1, "com.example.calvivio.settings.JarnSettingsPreviewContent.<anonymous>.<anonymous>.<anonymous> (JarnSettingsPreview.kt:123)");
                    }
                    JarnSettingsPreviewKt.PreviewGameShelf(games, paddings, $composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the content already emitted for this group instead of
                    // recomposing it.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LibraryState systems = (LibraryState) target;
                float paddings2 = size;
                Composer $composer2 = (Composer) first;
                int $changed2 = ((Integer) second).intValue();
                if ($composer2.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1604724634, $changed2, -1, "com.example.calvivio.settings.JarnSettingsPreviewContent.<anonymous>.<anonymous>.<anonymous> (JarnSettingsPreview.kt:116)");
                    }
                    // Only the items of the state's shelf are passed on, not the LibraryState
                    // itself.
                    JarnSettingsPreviewKt.PreviewSystemShelf(systems.shelf.items, paddings2, $composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                float starSize = size;
                Rating rating = (Rating) target;
                Composer $composer3 = (Composer) first;
                int $changed3 = ((Integer) second).intValue();
                if ($composer3.shouldExecute(($changed3 & 3) != 2, $changed3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1995996931, $changed3, -1, "com.example.calvivio.themekit.ThemeRatingLayer.<anonymous> (ThemeDecorLayers.kt:63)");
                    }
                    // The star colour comes from the rating's colour role. colorOrDefault resolves
                    // it against the theme colours read just below.
                    EditorColorRole color = rating.color;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(151045560, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
                    }
                    // Reading JarnTheme.LocalColors through consume ties this lambda to the
                    // nearest provided ColorScheme. The inner trace pair brackets only this read.
                    ColorScheme colors = (ColorScheme) $composer3.consume(JarnTheme.LocalColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    ThemeRatingStarsKt.ThemeRatingStars(starSize, ThemeDecorStyleKt.colorOrDefault(color, colors), $composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                SelectionState selectionState = (SelectionState) target;
                float spacing = size;
                PointerInputChange $this$pointerInput = (PointerInputChange) first;
                Offset dragAmount = (Offset) second;
                // The pointer change is consumed on every call, even when no item is tracked, so
                // other handlers see the drag as used.
                $this$pointerInput.consume();
                // Offset stores x in the high 32 bits of its packed long. Shifting by 32 and
                // reinterpreting the bits gives the horizontal drag amount.
                float dragAmount2 = Float.intBitsToFloat((int) (dragAmount.unbox_impl() >> 32));
                State tracking$delegate = selectionState.selectedIndex;
                MutableState mutableState = selectionState.progress;
                Integer trackingId = (Integer) tracking$delegate.getValue();
                // A null selected index means nothing is being dragged, so the movement is
                // dropped.
                if (trackingId != null) {
                    // New movement is added to the accumulated progress before the swap check.
                    // That progress is measured from the tracked item's current slot.
                    mutableState.setValue((Float) selectionState.getProgress().getValue() + dragAmount2);
                    int trackingIndex = ((List) selectionState.getItems().getValue()).indexOf(trackingId);
                    List items = (List) selectionState.getItems().getValue();
                    float edgeDistance = (Float) selectionState.getProgress().getValue();
                    int dragDirection = -1;
                    // The sign of the progress picks the neighbour: positive looks one slot after,
                    // and zero or negative one slot before. getOrNull returns null past either end
                    // of the list, so no swap happens there.
                    Integer neighbor = (Integer) CollectionsKt.getOrNull(items, (edgeDistance > 0.0f ? 1 : -1) + trackingIndex);
                    if (neighbor != null) {
                        Integer adjacentHeight = (Integer) selectionState.itemCache.get(neighbor);
                        // A neighbour with no entry in itemCache blocks the swap until an entry
                        // exists.
                        if (adjacentHeight != null) {
                            // Example: a cached neighbour size of 80 with spacing 8 gives a
                            // threshold of 88, so the swap happens once the progress reaches 44 in
                            // either direction.
                            float threshold = adjacentHeight.intValue() + spacing;
                            // Swap with the neighbour once dragged past half of its extent.
                            if (!(Math.abs((Float) selectionState.getProgress().getValue()) < threshold / 2)) {
                                // dragDirection stays -1 unless the progress is positive.
                                if ((Float) selectionState.getProgress().getValue() > 0.0f) {
                                    dragDirection = 1;
                                }
                                // moveItem gets the tracked index and the direction, and its
                                // result replaces the whole item list.
                                List reordered = ListUtils.moveItem(trackingIndex, dragDirection, (List) selectionState.getItems().getValue());
                                selectionState.items.setValue(reordered);
                                // Subtracting direction times threshold rebases the progress onto
                                // the new slot. Continuing the example, a progress of 50 becomes
                                // 50 - 88 = -38, so movement stays continuous.
                                mutableState.setValue((Float) selectionState.getProgress().getValue() - dragDirection * threshold);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
        }
    }
}
