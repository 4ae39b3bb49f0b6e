/*
 * Zero-argument callback that hands a stored LauncherEntry to a stored one-argument callback; the
 * kind fixed at construction decides whether the entry itself or the item taken from it is passed.
 * callback and target must both be set before invoke runs.
 */
package canvas.ui;

import app.launcher.model.LauncherEntry;
import app.launcher.model.WidgetTargetItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunnable implements Function0 {
    public final int kind;
    public Function1 callback;
    public LauncherEntry target;

    public ActionRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 pass target as it is; any other kind casts target to WidgetTargetItem, so a
        // different entry type throws ClassCastException.
        switch (kind) {
            case 0:
                this.callback.invoke(this.target);
                break;
            case 1:
                this.callback.invoke(this.target);
                break;
            case 2:
                this.callback.invoke(this.target);
                break;
            case 3:
                this.callback.invoke(this.target);
                break;
            default:
                this.callback.invoke(((WidgetTargetItem) this.target).getItem());
                break;
        }
        return Unit.INSTANCE;
    }
}
