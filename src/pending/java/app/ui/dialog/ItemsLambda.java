/*
 * Supplies item content for either a lazy grid or a lazy list of apps, chosen by kind. Both
 * branches take the element at the given index from items, record argument changes in the flags,
 * skip when nothing changed and wrap the content in a replace group. The grid branch draws a
 * DockAppSelectionItem with a remembered click handler. The list branch hands each element and a
 * full-width modifier to the caller's Function4.
 */
package app.ui.dialog;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.launcher.model2.AppInfo;
import esde.ui.components.ActionInvoker;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;

public final class ItemsLambda implements Function4 {
    // Selects the grid (0) or list (other) item content.
    public final int kind;
    /**
     * Typed as Function so one field serves both branches; each branch casts it to the type it
     * needs.
     */
    public Function itemContent;
    public List items;

    public ItemsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Kind 0 expects a LazyGridItemScope and an itemContent of type Function1. Other kinds expect
        // a LazyItemScope and a Function4. A mismatch fails at the cast.
        switch (this.kind) {
            case 0: {
                LazyGridItemScope items = (LazyGridItemScope) p0;
                int idx = ((Number) p1).intValue();
                Composer $composer = (Composer) p2;
                int $changed = ((Number) p3).intValue();
                Function1 function1 = (Function1) this.itemContent;
                List list = this.items;
                // Unless the caller already set them, bits 2 and 4 record whether the grid scope
                // compared equal or changed, and bits 16 and 32 do the same for the index.
                if (($changed & 6) == 0) {
                    $changed |= $composer.changed(items) ? 4 : 2;
                }
                if (($changed & 48) == 0) {
                    $changed |= $composer.changed(idx) ? 32 : 16;
                }
                // Skips only when the masked flags equal 146, e.g. caller bit 128 plus two
                // unchanged arguments gives 128|2|16. Force bit 1 always breaks that match.
                if ($composer.shouldExecute(($changed & 147) != 146, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1117249557, $changed, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                    }
                    AppInfo app = (AppInfo) list.get(idx);
                    $composer.startReplaceGroup(680359260);
                    // The handler is rebuilt only when the callback or the app instance changes.
                    // Otherwise the stored ActionInvoker is reused, so a new list holding the same
                    // AppInfo objects keeps its handlers.
                    boolean invalid$iv = $composer.changed(function1) |
                            $composer.changedInstance(app);
                    Object rememberedValue$iv = $composer.rememberedValue();
                    if (invalid$iv || rememberedValue$iv == Composer.Companion.getEmpty()) {
                        ActionInvoker invoker = new ActionInvoker(1);
                        rememberedValue$iv = invoker;
                        invoker.callback = function1;
                        invoker.item = app;
                        // Orders the writes of callback and item before the invoker is stored in
                        // the slot table.
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(rememberedValue$iv);
                    }
                    DockAppSelectionDialogKt.DockAppSelectionItem(app, (Function0) rememberedValue$iv, $composer, 8);
                    $composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope items = (LazyItemScope) p0;
                int idx = ((Number) p1).intValue();
                Composer $composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                List list = this.items;
                if ((changed & 6) == 0) {
                    changed |= $composer.changed(items) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= $composer.changed(idx) ? 32 : 16;
                }
                if ($composer.shouldExecute((changed & 147) != 146, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // The element is not cast here, so whatever the list holds is passed on and
                    // must match what the content lambda expects.
                    Object item = list.get(idx);
                    Function4 content = (Function4) this.itemContent;
                    $composer.startReplaceGroup(1871845472);
                    // Every list element gets the same full-width modifier, handed to the content
                    // as its second argument.
                    Modifier itemModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    content.invoke(item, itemModifier, $composer, 48);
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
    }
}
