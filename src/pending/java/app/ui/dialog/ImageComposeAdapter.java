/*
 * Restart callback for an icon button composable that takes a modifier, a description, a vector, a
 * tint flag and a click callback. The caller sets the fields before the composer invokes it; the
 * Composer arrives as p0 and p1 is not read.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.components.dialog.AppsTabOptionsDialogKt;

public final class ImageComposeAdapter implements Function2 {
    // Selects which options dialog button is recomposed.
    public final int kind;
    public Modifier modifier;
    public ImageVector imageVector;
    public boolean tinted;
    public Function0 onClick;
    public String contentDescription;
    /**
     * Holds the changed bits; the restart adds force bit 1 to them before passing them on.
     */
    public int changedFlags;
    /**
     * Passed through unchanged as the last argument, separately from changedFlags, so the restart
     * never adds the force bit here.
     */
    public int flags;

    public ImageComposeAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Kind 0 restarts GridOptionButton of the apps-and-widgets dialog; any other value
        // restarts GridOptionButton of the apps-tab dialog. Both take the same argument order.
        switch (this.kind) {
            case 0: {
                final Modifier options = this.modifier;
                final String contentDescription = this.contentDescription;
                final ImageVector imageVector = this.imageVector;
                final boolean tinted = this.tinted;
                Function0 onClick = this.onClick;
                final int changedFlags2 = this.changedFlags;
                int changedFlags = this.flags;
                // Arguments do not follow field declaration order: contentDescription comes before
                // imageVector, and the Composer sits between onClick and the two flag ints.
                AppsAndWidgetsOptionsDialogKt.GridOptionButton(
                        options,
                        contentDescription,
                        imageVector,
                        tinted,
                        onClick,
                        (Composer) p0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1),
                        changedFlags
                );
                break;
            }
            default: {
                final Modifier options = this.modifier;
                final String contentDescription = this.contentDescription;
                final ImageVector imageVector = this.imageVector;
                final boolean tinted = this.tinted;
                Function0 onClick = this.onClick;
                final int changedFlags3 = this.changedFlags;
                int changedFlags = this.flags;
                // Mirrors the kind 0 call exactly, so both targets must keep the same parameter
                // order for these shared fields to line up.
                AppsTabOptionsDialogKt.GridOptionButton(
                        options,
                        contentDescription,
                        imageVector,
                        tinted,
                        onClick,
                        (Composer) p0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags3 | 1),
                        changedFlags
                );
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
