/*
 * Re-runs a composable that shows an entry of a list, using a captured index, list and change
 * flags. Variants 0 and 1 both call NoteList, and any other variant calls cheatRow.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import firstrun.FirstRunSteps2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Recomposition callbacks for composables that take a position and a list.
public final class ComposeListLambda implements Function2 {
    /**
     * Position forwarded to the composable without a bounds check here. The constructor leaves it,
     * items and changedFlags unset.
     */
    public int position;
    public List items;
    public int changedFlags;
    public final int variant;

    public ComposeListLambda(int variant) {
        this.variant = variant;
    }

    /**
     * The runtime's changed argument is unused. The stored flags with the low bit set are passed
     * instead, so the re-run is not skipped.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
                    switch (variant) {
                        // Variants 0 and 1 make identical calls. NoteList takes the index, then
                        // the flags, then the composer, with the list last, unlike cheatRow, which
                        // takes the list first.
                        case 0: {
                            int index = position;
                            final List list = items;
                            int $changed = changedFlags;
                            EsdeImportReportKt.NoteList(index, RecomposeScopeImplKt.updateChangedFlags($changed | 1), (Composer) composer, list);
                            return Unit.INSTANCE;
                        }
                        case 1: {
                            int index2 = position;
                            final List list2 = items;
                            int $changed2 = changedFlags;
                            EsdeImportReportKt.NoteList(index2, RecomposeScopeImplKt.updateChangedFlags($changed2 | 1), (Composer) composer, list2);
                            return Unit.INSTANCE;
                        }
                        default: {
                            final List list3 = items;
                            int index3 = position;
                            int $changed3 = changedFlags;
                            FirstRunSteps2.cheatRow(list3, index3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed3 | 1));
                            return Unit.INSTANCE;
                        }
                    }
                }
}
