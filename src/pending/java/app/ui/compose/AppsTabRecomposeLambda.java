/*
 * Recompose callback that calls AppOptionsMenuContent again with every captured field, letting a
 * restarted scope redraw the options menu with the same inputs.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.ActionEvent;
import app.model2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppsTabRecomposeLambda implements Function2 {
    public String title;
    public ActionEvent uiState;
    public AppInfo modifier;
    public Function0 onMenu;
    public Function0 onInfo;
    public Function0 onWidgets;
    public Function0 onPin;
    public int changedFlags1;
    public int changedFlags0;
    public boolean enabled;
    public float padding;
    public boolean visible;
    public Function0 onClick;
    public Function0 onLongClick;
    public Function1 onSelect;
    public Function1 onDismiss;

    @Override
    public final Object invoke(Object targetObj, Object bitsObj) {
        Composer $composer = (Composer) targetObj;
        ((Integer) bitsObj).intValue();
        // Bit 0 is set on changedFlags0 so the call is forced to run rather than skip; field order
        // differs from parameter order, so new fields must be placed by parameter position.
        AppOptionsMenu.AppOptionsMenuContent(this.title, this.uiState, this.enabled, this.modifier, this.padding,
            this.visible, this.onClick, this.onLongClick, this.onSelect, this.onDismiss,
            this.onMenu, this.onInfo, this.onWidgets, this.onPin,
            $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags0 | 1),
            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1));
        return Unit.INSTANCE;
    }
}
