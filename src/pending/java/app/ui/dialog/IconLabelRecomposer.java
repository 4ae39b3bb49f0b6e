/*
 * Re-runs one of two icon-and-label button composables from its restart scope, using the stored
 * icon, label, click handler and change flags. Kind 0 calls QuickAccessIconButton, and any other
 * kind calls FolderBackgroundActionButton.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconLabelRecomposer implements Function2 {
    public final int kind;
    public ImageVector icon;
    public Function0 onClick;
    /**
     * The change flags from the original call. invoke ORs in 1 before passing them through
     * updateChangedFlags, so the restarted call runs instead of skipping.
     */
    public int flags;
    public String label;

    public IconLabelRecomposer(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DrawerOptionsComponents.QuickAccessIconButton(changed, (Composer) obj, this.icon, this.label, this.onClick);
                return Unit.INSTANCE;
            default:
                int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FolderBackgroundDialogKt.FolderBackgroundActionButton(i, (Composer) obj, this.icon, this.label, this.onClick);
                return Unit.INSTANCE;
        }
    }
}
