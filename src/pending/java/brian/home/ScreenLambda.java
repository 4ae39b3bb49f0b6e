/*
 * Restart lambda that re-invokes one of two composables with arguments captured at construction,
 * chosen by variant. The fifteen-argument constructor sets variant 0, which calls
 * MainContent.content. The no-argument constructor sets variant 1, which calls
 * AppsAndWidgetsOptionsDialogs.AppsAndWidgetsOptionsDialog and reads the same fields with other
 * types. Both paths pass the saved change flags through updateChangedFlags and return Unit.
 */
package brian.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.dialog.AppsAndWidgetsOptionsDialogs;
import app.launcher4.DisplayTarget;
import app.launcher4.ManagerContainer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    /**
     * Slots shared by both variants. Variant 0 treats the first three as ButtonState,
     * ManagerContainer and ThemeResolver, while variant 1 casts them, the three callbacks and
     * payload to Function0 or DisplayTarget, so a value of the wrong type throws
     * ClassCastException in invoke.
     */
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public Function1 onChange;
    public boolean firstFlag;
    public boolean secondFlag;
    public Function0 firstAction;
    public boolean thirdFlag;
    public Function0 secondAction;
    public Function firstCallback;
    public Function secondCallback;
    public Function thirdCallback;
    public Object payload;
    /**
     * Saved flag words for the composable's two changed parameters, passed back on each
     * re-invocation.
     */
    public int changed;
    public int changed1;
    // Selects which composable this lambda renders
    public final int variant;

    public ScreenLambda(app.launcher.ButtonState buttonState, ManagerContainer managerContainer, app.theme.ThemeResolver themeResolver, Function1 onChange, boolean firstFlag, boolean secondFlag, Function0 firstAction, boolean thirdFlag, Function0 secondAction, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 payload, int changed, int changed1) {
        this.variant = 0;
        this.firstValue = buttonState;
        this.secondValue = managerContainer;
        this.thirdValue = themeResolver;
        this.onChange = onChange;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstAction = firstAction;
        this.thirdFlag = thirdFlag;
        this.secondAction = secondAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.payload = payload;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.launcher.ButtonState buttonState;
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                buttonState = (app.launcher.ButtonState) firstValue;
                // changed | 1 sets bit 0 before updateChangedFlags, so 6 becomes 7 and 7 stays 7;
                // changed1 is passed without that bit.
                MainContent.content(buttonState, (ManagerContainer) secondValue, (app.theme.ThemeResolver) thirdValue, onChange, firstFlag, secondFlag, firstAction, thirdFlag, secondAction, (Function1) firstCallback, (Function1) secondCallback, (Function1) thirdCallback, (Function1) payload, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
                break;
            default:
                Composer dialogComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                Function0 function0 = firstAction;
                Function0 function02 = secondAction;
                Function0 function03 = (Function0) firstValue;
                Function0 function04 = (Function0) secondValue;
                Function0 function05 = (Function0) thirdValue;
                boolean showFirst = firstFlag;
                boolean showSecond = secondFlag;
                boolean showThird = thirdFlag;
                Function0 function06 = (Function0) firstCallback;
                Function0 function07 = (Function0) secondCallback;
                Function0 function08 = (Function0) thirdCallback;
                DisplayTarget displayTarget = (DisplayTarget) payload;
                // onChange is passed after the display target here, and the same flag handling as
                // in variant 0 applies.
                AppsAndWidgetsOptionsDialogs.AppsAndWidgetsOptionsDialog(function0, function02, function03, function04, function05, showFirst, showSecond, showThird, function06, function07, function08, displayTarget, onChange, dialogComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Leaves every captured field unset, so they must be assigned before invoke for the dialog to
     * receive real values.
     */
    public ScreenLambda() {
        this.variant = 1;
    }
}
