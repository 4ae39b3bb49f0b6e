/*
 * Keeps every argument of HomeTabSelectionDialog so the dialog can be re-run from its restart
 * scope. invoke takes the Composer as its first argument and ignores the second.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DrawerOptionsRecomposer implements Function2 {
    public int tabCount;
    public int selectedTab;
    public List pages;
    public Modifier modifier;
    public Function1 onTabSelected;
    public Function1 onMove;
    public Function1 onRemove;
    public Function1 onPageClick;
    public Function0 onDismiss;
    public Function0 onAddPage;
    public Function3 content;
    public int changedFlags;
    public int changedFlags2;
    public int defaultFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int defaults = this.defaultFlags;
        Composer composer = (Composer) obj;
        // selectedTab is passed ahead of tabCount, and onDismiss ahead of onMove, following the
        // dialog's parameter order. The low bit ORed into the first flag word forces the call to
        // run rather than skip.
        TabsDialogKt.HomeTabSelectionDialog(this.selectedTab, this.tabCount, this.modifier, this.onTabSelected, this.onDismiss, this.onMove, this.onRemove, this.pages, this.onAddPage, this.onPageClick, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), defaults);
        return Unit.INSTANCE;
    }
}
