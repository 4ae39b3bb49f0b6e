/*
 * Stores items, an item-click callback, a clear callback and saved change flags, so a dialog
 * composable can be called again later with the composer passed to invoke. Every variant returns
 * Unit.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import esde.ui.components.AppPickerComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ListContentSlot implements Function2 {
    public List items;

    public Function1 onItemClick;

    public Function0 onClear;

    /**
     * flags holds the change mask from the original call. It is forwarded and never rewritten, so
     * each restart starts from the same bits.
     */
    public int flags;

    public final int variant;

    public ListContentSlot(int variant) {
        this.variant = variant;
    }

    // Recomposes the list dialog chosen by the variant with the same arguments.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
            {
                List items = this.items;
                Function1 onItemClick = this.onItemClick;
                Function0 onClearCache = this.onClear;
                int i = this.flags;

                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // i | 1 sets bit 0, which the called dialog's shouldExecute check reads as a
                // forced run, so the restart draws even when every argument reports unchanged. The
                // result passes through updateChangedFlags before the call.
                AppSelectionComponents.INSTANCE.AppSelectionDialog(items, onItemClick, onClearCache, $composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            }
            case 1:
            {
                List items = this.items;
                Function1 onItemClick = this.onItemClick;
                Function0 onClearCache = this.onClear;
                int i = this.flags;

                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // All three dialogs take their arguments in the same order: items, item callback,
                // clear callback, composer, flags.
                AppListDialogs.AppListDialog(items, onItemClick, onClearCache, $composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            }
            default:
            {
                List items = this.items;
                Function1 onItemClick = this.onItemClick;
                Function0 onClearCache = this.onClear;
                int i = this.flags;

                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AppPickerComponents.AppPickerDialog(items, onItemClick, onClearCache, $composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
