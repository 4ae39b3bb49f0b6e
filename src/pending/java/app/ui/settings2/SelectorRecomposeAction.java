/*
 * Reruns ScreenHeader with the arguments held in its fields; it acts as the restart block of a
 * recompose scope. Both kinds make the same call, but the default kind also unboxes its second
 * argument, which must then be a non-null Integer.
 */
package app.ui.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SelectorRecomposeAction implements Function2 {
    public final int kind;
    public boolean selected;
    public Function1 onChange;
    public Function0 onClick;
    public int changedFlags;
    public int changedFlags2;

    public SelectorRecomposeAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                // ORing in 1 sets the force bit so the rerun recomposes ScreenHeader instead of
                // skipping it; changedFlags2 is passed on unchanged.
                ScreenHeaderKt.ScreenHeader(this.selected, this.onChange, this.onClick, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                break;
            default:
                ((Integer) changedObject).intValue();
                ScreenHeaderKt.ScreenHeader(this.selected, this.onChange, this.onClick, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
