/*
 * Calls one of four composables with the stored items, callback and two actions, chosen by kind.
 * The composer arrives as the first argument. The second argument is ignored, and the stored
 * changedFlags are used instead. Assign all four stored fields before invoke, because every branch
 * passes them on unchanged.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.keyboard.ShadeNotificationsPage;
import canvas.ui.CanvasRomPickerDialogKt;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeLambdaDispatch implements Function2 {
    public final int kind;
    /**
     * Every branch ORs in 1 before calling updateChangedFlags, so bit 0 is always set: 0b0110
     * becomes 0b0111, and 0b0111 stays the same.
     */
    public int changedFlags;
    public Function0 action1;
    public Function1 callback;
    public Function0 action2;
    /**
     * items, callback, action1 and action2 are passed in this order to every target, so each
     * target must accept them in the same positions.
     */
    public List items;
    public ComposeLambdaDispatch(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (kind) {
            case 0:
                AllNotificationsScreenKt.AllNotificationsScreen(
                    items,
                    callback,
                    action1,
                    action2,
                    (Composer) composer,
                    RecomposeScopeImplKt.updateChangedFlags((changedFlags) | 1)
                );
                break;

            case 1:
                ShadeNotificationsPage.actionsAndNotificationsPage(
                    items,
                    callback,
                    action1,
                    action2,
                    (Composer) composer,
                    RecomposeScopeImplKt.updateChangedFlags((changedFlags) | 1)
                );
                break;

            case 2:
                ShadeNotificationsPage.shadeNotificationsSection(
                    items,
                    callback,
                    action1,
                    action2,
                    (Composer) composer,
                    RecomposeScopeImplKt.updateChangedFlags((changedFlags) | 1)
                );
                break;

            // Every kind other than 0, 1 and 2 opens the canvas ROM picker dialog.
            default:
                CanvasRomPickerDialogKt.CanvasRomPickerDialog(
                    items,
                    callback,
                    action1,
                    action2,
                    (Composer) composer,
                    RecomposeScopeImplKt.updateChangedFlags((changedFlags) | 1)
                );
                break;
        }
        return Unit.INSTANCE;
    }
}
