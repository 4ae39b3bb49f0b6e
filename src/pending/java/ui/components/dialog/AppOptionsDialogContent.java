/*
 * Composable content lambda that passes its captured fields into
 * AppOptionsMenu.AppOptionsMenuContent, with an empty string as the first argument and false as
 * the sixth. Whoever creates it must fill the fields before Compose invokes it, because invoke
 * reads them directly each time it runs.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.launcher.ActionEvent;
import app.model2.AppInfo;
import app.ui.compose.AppOptionsMenu;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppOptionsDialogContent implements Function2 {
    public ActionEvent colors;
    public boolean enabled;
    public float elevation;
    public Function0 firstAction;
    public AppInfo icon;
    public Function1 onChange;
    public Function1 onSelect;
    public Function0 secondAction;
    public boolean showIcon;
    public Function0 thirdAction;
    public Function0 fourthAction;
    public Function0 fifthAction;
    public Function0 sixthAction;

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        int changedValue = (Integer) changed;
        // The body runs unless the low two bits equal 2, which means the inputs are known to be
        // unchanged. Bit 1 is passed on as the force flag.
        if (composer.shouldExecute((changedValue & 3) != 2, changedValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-347322808, changedValue, -1, "com.example.home.ui.components.dialog.AppOptionsDialog.<anonymous> (AppOptionsDialog.kt:85)");
            }
            // When showIcon is false the menu gets a null AppInfo, so the value in icon is
            // ignored.
            AppInfo appInfo2 = this.showIcon ? this.icon : null;
            ActionEvent actionEvent = this.colors;
            // The 6 marks the constant empty-string first argument as static. The seven actions
            // and callbacks must stay in AppOptionsMenuContent's parameter order, which differs
            // from the order of the fields.
            AppOptionsMenu.AppOptionsMenuContent("", actionEvent, this.enabled, appInfo2, this.elevation, false, this.firstAction, this.secondAction, this.onSelect, this.onChange, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, composer, 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Inputs are unchanged, so the group emitted last time is kept as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
