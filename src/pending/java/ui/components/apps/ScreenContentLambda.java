package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.launcher.model2.AppInfo;
import app.options.AppActions;
import options.AppOptionsSheets;
import options.AppOptionsTarget;

import java.util.List;
import kotlin.Function;
import kotlin.Unit;

public final class ScreenContentLambda implements jc.e_2 {
    public jc.a_2 onFocusA;
    public jc.a_2 onFocusB;
    public jc.a_2 onFocusC;
    public jc.a_2 onFocusD;
    public jc.a_2 onFocusE;
    public jc.a_2 onFocusF;
    public boolean enabled;
    public int flagsA;
    public int flagsB;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Function arg4;
    public final int caseId;

    public ScreenContentLambda(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseId) {
            case 0:
                return this.appGridItem((Composer) p1);
            default:
                return this.optionsMenu((Composer) p1);
        }
    }

    private Unit appGridItem(Composer composer) {
        AppInfo appInfo = (AppInfo) this.arg1;
        FocusRequester focusRequester = (FocusRequester) this.arg2;
        jc.a_2 a1 = this.onFocusA;
        jc.a_2 function0 = this.onFocusB;
        jc.a_2 function1 = this.onFocusC;
        jc.a_2 function2 = this.onFocusD;
        jc.a_2 function3 = this.onFocusE;
        jc.a_2 function4 = this.onFocusF;
        jc.a_2 function5 = (jc.a_2) this.arg3;
        jc.a_2 function6 = (jc.a_2) this.arg4;
        boolean z = this.enabled;
        int i = this.flagsA;
        int i2 = this.flagsB;
        AppGridItemKt.AppGridItem(appInfo, focusRequester, a1, function0, function1, function2, function3, function4, function5, function6, z, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), RecomposeScopeImplKt.updateChangedFlags(i2));
        return Unit.INSTANCE;
    }

    private Unit optionsMenu(Composer composer) {
        AppActions menuActions = (AppActions) this.arg1;
        AppOptionsTarget menuTarget = (AppOptionsTarget) this.arg2;
        List menuItems = (List) this.arg3;
        jc.c_2 onEffect = (jc.c_2) this.arg4;
        jc.a_2 a1 = this.onFocusA;
        jc.a_2 function0 = this.onFocusB;
        jc.a_2 function1 = this.onFocusC;
        jc.a_2 function2 = this.onFocusD;
        jc.a_2 function3 = this.onFocusE;
        jc.a_2 function4 = this.onFocusF;
        boolean z = this.enabled;
        int i = this.flagsA;
        int i2 = this.flagsB;
        AppOptionsSheets.AppOptionsMenu(menuActions, menuTarget, menuItems, onEffect, a1, function0, function1, function2, function3, function4, z, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), RecomposeScopeImplKt.updateChangedFlags(i2));
        return Unit.INSTANCE;
    }
}
