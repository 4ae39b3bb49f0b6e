/*
 * Renders one cell of a lazy grid of apps. It looks up the AppInfo at the given index in items,
 * works out whether that app is selected and draws it with AppSelectionItem, passing a remembered
 * click handler built from the selection fields. The caller fills the four public fields before
 * the grid invokes this.
 */
package app.ui.dialog;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.launcher.model2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class GridItemContentLambda implements Function4 {
    public List items;
    public boolean selectionEnabled;
    public SnapshotStateMap selectedMap;
    public Function1 onToggle;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyGridItemScope items = (LazyGridItemScope) obj;
        int idx = ((Number) obj2).intValue();
        Composer $composer = (Composer) obj3;
        int $changed = ((Number) obj4).intValue();
        Function1 function1 = onToggle;
        SnapshotStateMap selectedMap = this.selectedMap;
        boolean selectionEnabled = this.selectionEnabled;

        // Unless the caller already supplied them, bits 2 and 4 record whether the scope compared
        // equal or changed, and bits 16 and 32 do the same for the index.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed(items) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $changed |= $composer.changed(idx) ? 32 : 16;
        }
        // Skips only when the flags masked by 147 equal 146, e.g. caller bit 128 with both
        // arguments unchanged gives 128|2|16. Force bit 1 or any changed argument runs the body.
        if ($composer.shouldExecute(($changed & 147) != 146, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1117249557, $changed, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
            }
            AppInfo app = (AppInfo) this.items.get(idx);
            $composer.startReplaceGroup(-877047105);
            boolean isSelected = false;
            // Selection counts only while selection is enabled. With it off, the cell shows as
            // unselected even if its package name is still a key in the map.
            if (selectionEnabled && selectedMap.containsKey(app.getPackageName())) {
                isSelected = true;
            }
            boolean invalid$iv = $composer.changed(selectionEnabled) | $composer.changedInstance(app) | $composer.changed(function1);
            Object rememberedValue$iv = $composer.rememberedValue();
            // Reuses the stored ToggleSelectionAction unless the mode, the app instance or the
            // callback changed. On first composition the slot is empty, so a new action is built
            // and stored.
            if (invalid$iv || rememberedValue$iv == Composer.Companion.getEmpty()) {
                ToggleSelectionAction clickLambda = new ToggleSelectionAction();
                rememberedValue$iv = clickLambda;
                clickLambda.selectMode = selectionEnabled;
                clickLambda.selectedItems = selectedMap;
                clickLambda.item = app;
                clickLambda.onSelect = function1;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(rememberedValue$iv);
            }
            AppSelectionDialogKt.AppSelectionItem(app, (Function0) rememberedValue$iv, isSelected, $composer, 8);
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
