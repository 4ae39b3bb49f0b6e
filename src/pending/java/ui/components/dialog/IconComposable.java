/*
 * A two-argument composable body that ignores its int argument and, using the captured fields,
 * calls again either an action button (variant 0) or a drawer action button (any other variant).
 * Both calls take the same argument order: forced change flags, the flags field, composer,
 * modifier, icon, text and click callback.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconComposable implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public IconComposable(int id) {
        this.variant = id;
    }
    public kotlin.jvm.functions.Function0 onClick;
    public String title;
    public ImageVector icon;
    public Modifier modifier;
    /**
     * flags is passed through unchanged as the second argument to each target, separate from
     * changedFlags.
     */
    public int flags;
    public int changedFlags;
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
            {

                String actionText = this.title;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;

                ImageVector icon = this.icon;
                int changedFlags = this.changedFlags;
                int label = this.flags;

                Composer composer = (Composer) p1;

                // The low bit is ORed into changedFlags so the restarted call is marked as forced
                // and is not skipped.
                ActionButtonKt.ActionButton(
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        label,
                        composer,
                        modifier,
                        icon,
                        actionText,
                        onClick
                );
                return kotlin.Unit.INSTANCE;
            }
            default:
            {
                Modifier modifier = this.modifier;
                String label = this.title;
                ImageVector icon = this.icon;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                int changedFlags = this.changedFlags;
                int flags = this.flags;
                Composer composer = (Composer) p1;

                // The same fields are forwarded as in variant 0, and only the composable that is
                // called differs.
                DrawerOptionsDialogKt.drawerActionButton(
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        flags,
                        composer,
                        modifier,
                        icon,
                        label,
                        onClick
                );
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
