/*
 * Item content for a lazy list of mixed entries: for index i it takes the entry from items and
 * renders either a section row or a hidden-items header. All items share one FocusRegistry, the
 * host values, the enabled flag and the click and long-click callbacks, while only the header also
 * gets the placeholder callback. The change bits for scope and index decide whether the body runs,
 * and each entry is drawn inside nested replace groups keyed by its type.
 */
package app.options;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.nodes.ComposeHelpers;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class LazyItemContent implements Function4 {
    public List items;
    public FocusRegistry itemState;
    public Function0 placeholder;
    public int hostState;
    public int hostIndex;
    public boolean enabled;
    public Function1 onClick;
    public Function1 onLongClick;

    @Override
    public final Object invoke(Object scope, Object i, Object composer, Object changed) {
        FocusRegistry focusRegistry = itemState;
        int i2 = ((Number) i).intValue();
        Composer composer2 = (Composer) composer;
        int $changed = ((Number) changed).intValue();
        // Scope and index get slots like other composables: 4 or 32 mean changed, 2 or 16 mean
        // same; 147 keeps both same bits and bit 0, so only 146 lets the item skip.
        if (($changed & 6) == 0) {
            $changed |= composer2.changed((LazyItemScope) scope) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $changed |= composer2.changed(i2) ? 32 : 16;
        }
        if (composer2.shouldExecute(($changed & 147) != 146, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, $changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // items must hold ListKeyed entries and i must lie within its bounds; List.get throws
            // otherwise.
            ListKeyed item = (ListKeyed) items.get(i2);
            // The outer group wraps whichever branch runs, and each branch opens its own keyed
            // group, which is why two endReplaceGroup calls follow; separate keys stop a row and a
            // header from reusing each other's slots.
            composer2.startReplaceGroup(-456964538);
            if (item instanceof AppsSection) {
                composer2.startReplaceGroup(677998235);
                FocusRegistry state = focusRegistry;
                AppsDrawerKt.rowContent((AppsSection) item, hostState, hostIndex, enabled, state, onClick, onLongClick, composer2, 0);
            } else if (item instanceof HiddenHeader) {
                composer2.startReplaceGroup(678002516);
                FocusRegistry it = focusRegistry;
                AppsDrawerKt.hiddenHeader((HiddenHeader) item, it, placeholder, composer2, 0);
            } else {
                // Any other ListKeyed subtype ends in the exception built by
                // startReplaceGroupAndCreate, so a new entry type needs its own branch here.
                throw ComposeHelpers.startReplaceGroupAndCreate(composer2, 677995869);
            }
            composer2.endReplaceGroup();
            composer2.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
