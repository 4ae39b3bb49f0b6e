/*
 * Replays one of two composables with values stored in public fields, picking the target by
 * caseId. The creator must fill the fields with the types the chosen case casts them to. Case 0
 * expects an AppInfo in arg1, a FocusRequester in arg2 and Function0 values in arg3 and arg4.
 * Every other case expects AppActions, AppOptionsTarget, a List and a Function1 in those four
 * fields. Only invoke's first argument, the Composer, is used, and both paths return Unit.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.launcher.model2.AppInfo;
import app.options.AppActions;
import options.AppOptionsSheets;
import options.AppOptionsTarget;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.Unit;

public final class ScreenContentLambda implements Function2 {
    public Function0 onFocusA;
    public Function0 onFocusB;
    public Function0 onFocusC;
    public Function0 onFocusD;
    public Function0 onFocusE;
    public Function0 onFocusF;
    public boolean enabled;
    public int flagsA;
    public int flagsB;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Function arg4;
    /**
     * Final, so one instance always replays the same composable; 0 picks the grid item and any
     * other value picks the options menu.
     */
    public final int caseId;

    public ScreenContentLambda(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseId) {
            case 0:
                // p2 is never read; p1 must be a Composer, or the cast throws ClassCastException.
                return this.appGridItem((Composer) p1);
            default:
                return this.optionsMenu((Composer) p1);
        }
    }

    private Unit appGridItem(Composer composer) {
        AppInfo appInfo = (AppInfo) this.arg1;
        FocusRequester focusRequester = (FocusRequester) this.arg2;
        Function0 a1 = this.onFocusA;
        Function0 function0 = this.onFocusB;
        Function0 function1 = this.onFocusC;
        Function0 function2 = this.onFocusD;
        Function0 function3 = this.onFocusE;
        Function0 function4 = this.onFocusF;
        // arg4 is typed Function but is cast to Function0 here, so a grid instance must hold a
        // no-argument function in it.
        Function0 function5 = (Function0) this.arg3;
        Function0 function6 = (Function0) this.arg4;
        boolean z = this.enabled;
        int i = this.flagsA;
        int i2 = this.flagsB;
        // flagsA | 1 sets bit 0, which forces the replayed call to recompose; for example, flagsA
        // 6 becomes 7. flagsB is passed on without that bit.
        AppGridItemKt.AppGridItem(appInfo, focusRequester, a1, function0, function1, function2, function3, function4, function5, function6, z, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), RecomposeScopeImplKt.updateChangedFlags(i2));
        return Unit.INSTANCE;
    }

    private Unit optionsMenu(Composer composer) {
        AppActions menuActions = (AppActions) this.arg1;
        AppOptionsTarget menuTarget = (AppOptionsTarget) this.arg2;
        List menuItems = (List) this.arg3;
        Function1 onEffect = (Function1) this.arg4;
        Function0 a1 = this.onFocusA;
        Function0 function0 = this.onFocusB;
        Function0 function1 = this.onFocusC;
        Function0 function2 = this.onFocusD;
        Function0 function3 = this.onFocusE;
        Function0 function4 = this.onFocusF;
        boolean z = this.enabled;
        int i = this.flagsA;
        int i2 = this.flagsB;
        // The six onFocus callbacks come after the four arg fields here, but in the grid call they
        // follow only appInfo and focusRequester, so field meaning shifts between cases.
        AppOptionsSheets.AppOptionsMenu(menuActions, menuTarget, menuItems, onEffect, a1, function0, function1, function2, function3, function4, z, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), RecomposeScopeImplKt.updateChangedFlags(i2));
        return Unit.INSTANCE;
    }
}
