/*
 * Restart lambda for the folder composables. It stores a BoxScope, a folder and the original
 * flags. When invoked, it reruns FolderBackground for kinds 0 and 1, or FolderTile for any other
 * kind, with bit 0 of the flags set to force execution.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxScope;

public final class CanvasSheetContent implements Function2 {
    public BoxScope state;
    public CanvasFolder item;
    public int changed;
    public final int kind;

    public CanvasSheetContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The runtime's changed value is only unboxed; a non-Integer argument fails before any
        // branch runs.
        switch (this.kind) {
            case 0:
                BoxScope state = this.state;
                CanvasFolder item = this.item;
                int changed = this.changed;
                Composer composer = (Composer) composerArg;
                // Kinds 0 and 1 are separate cases of the same FolderBackground call, so either
                // restart site can use this class.
                CanvasTilesKt.FolderBackground(state, item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 1:
                BoxScope state2 = this.state;
                CanvasFolder item2 = this.item;
                int changed2 = this.changed;
                Composer composer2 = (Composer) composerArg;
                CanvasTilesKt.FolderBackground(state2, item2, composer2, RecomposeScopeImplKt.updateChangedFlags(changed2 | 1));
                break;
            default:
                BoxScope state3 = this.state;
                CanvasFolder item3 = this.item;
                int changed3 = this.changed;
                Composer composer3 = (Composer) composerArg;
                CanvasTilesKt.FolderTile(state3, item3, composer3, RecomposeScopeImplKt.updateChangedFlags(changed3 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
