/*
 * The item lambda for a lazy list of ScriptLine rows. For each index it builds a dirty mask from
 * the scope and the index, and lets the composer skip when neither changed. Otherwise it draws
 * items[index] with the shared selected flag.
 */
package app.settings2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import app.filecache.ScriptLine;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class LazyItemContent implements Function4 {
    public List items;
    public boolean selected;

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int i;
        LazyItemScope $this$items = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer $composer = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // When bits 6 are clear the caller did not say whether the scope changed, so the composer
        // is asked: 4 means changed and 2 means same.
        if (($changed & 6) == 0) {
            if ($composer.changed($this$items)) {
                i = 4;
            } else {
                i = 2;
            }
            i |= $changed;
        } else {
            i = $changed;
        }
        int $dirty = i;
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(index) ? 32 : 16;
        }
        // Skipping needs $dirty & 147 to equal 146. For example, 2|16|128 = 146 with the force bit
        // clear may skip. A changed index sets 32 instead of 16, dropping the masked value to 130,
        // so the row redraws.
        if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            ScriptLine line = (ScriptLine) this.items.get(index);
            $composer.startReplaceGroup(1837560340);
            CopyScriptPanelKt.scriptLineRow(line, this.selected, $composer, 0);
            $composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
