/*
 * Restart lambda for AppOptionsDialog. It stores every argument of an earlier call, both
 * changed-flag words and the trailing kind value, and replays them when Compose restarts the
 * scope.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.launcher.ActionEvent;
import app.model2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FullDialogWrapper implements Function2 {
    public boolean enabled;
    public boolean flag;
    public AppInfo state;
    public float threshold;
    public int flagsOne;
    public int flagsTwo;
    public Function0 primaryAction;
    public Function0 secondaryAction;
    public ActionEvent options;
    public Function1 onChange;
    public Function1 onSelect;
    public Function0 actionOne;
    public Function0 actionTwo;
    public Function0 actionThree;
    public Function0 actionFour;
    public int kind;

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        int changedFlags = this.flagsOne | 1;
        // The arguments follow AppOptionsDialog's parameter order, not the field order: onSelect,
        // for example, comes before enabled and threshold. Only flagsOne gets bit 1 forced;
        // flagsTwo goes through updateChangedFlags as stored, and kind is passed last as it is.
        AppOptionsDialogKt.AppOptionsDialog(this.state, this.options, this.primaryAction, this.secondaryAction, this.onSelect, this.enabled, this.threshold, this.onChange, this.flag, this.actionOne, this.actionTwo, this.actionThree, this.actionFour, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags), RecomposeScopeImplKt.updateChangedFlags(this.flagsTwo), this.kind);
        return Unit.INSTANCE;
    }
}
