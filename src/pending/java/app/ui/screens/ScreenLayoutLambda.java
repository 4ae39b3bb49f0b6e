/*
 * Re-entry point for an AppDrawerTab call. When Compose reruns the restart scope, invoke passes
 * all 20 stored arguments back to AppDrawerTab with the saved changed masks. There are two masks
 * because the parameters do not fit in one int's worth of flag bits.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.home.AppsSortOrder;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLayoutLambda implements Function2 {
    public final long timeout;
    public final int mode;
    public final List items;
    public final List extras;
    public final Modifier modifier;
    public final int titleRes;
    public final int subtitleRes;
    public final boolean enabled;
    public final androidx.compose.foundation.pager.PagerState header;
    public final List rows;
    public final AppsSortOrder theme;
    public final Function0 onAction;
    public final Function0 onBack;
    public final Function1 content;
    public final Function0 onTop;
    public final Function0 onBottom;
    public final Function0 onLeft;
    public final Function0 onRight;
    public final Function0 onCancel;
    public final Function1 footer;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Argument order differs from field declaration order; timeout is the eleventh argument, after
     * theme. Several parameters share a type, seven Function0 among them, so a swapped argument
     * still compiles and silently rewires a callback.
     */
    public ScreenLayoutLambda(int i, List list, List list2, Modifier modifier, int i2, int i3, boolean z, androidx.compose.foundation.pager.PagerState header, List list3, AppsSortOrder appsSortOrder, long j, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function1 function12, int i4, int i5) {
        this.mode = i;
        this.items = list;
        this.extras = list2;
        this.modifier = modifier;
        this.titleRes = i2;
        this.subtitleRes = i3;
        this.enabled = z;
        this.header = header;
        this.rows = list3;
        this.theme = appsSortOrder;
        this.timeout = j;
        this.onAction = function0;
        this.onBack = function02;
        this.content = function1;
        this.onTop = function03;
        this.onBottom = function04;
        this.onLeft = function05;
        this.onRight = function06;
        this.onCancel = function07;
        this.footer = function12;
        this.changedFlags = i4;
        this.changedFlags2 = i5;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets bit 1 forced on, so the tab runs again; the second mask keeps
        // its saved bits apart from the updateChangedFlags adjustment.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // Order must match the AppDrawerTab signature exactly, because every value is passed by
        // position.
        AppDrawerTabKt.AppDrawerTab(this.mode, this.items, this.extras, this.modifier, this.titleRes, this.subtitleRes, this.enabled, this.header, this.rows, this.theme, this.timeout, this.onAction, this.onBack, this.content, this.onTop, this.onBottom, this.onLeft, this.onRight, this.onCancel, this.footer, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
