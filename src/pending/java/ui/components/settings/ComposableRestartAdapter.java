/*
 * The restart callback for ScreenHeader.Content (kinds 0 and 1) and for the dock max-apps option
 * (other kinds). Its fields carry the original arguments. callback is typed Object because it
 * holds a Function1 for the header and a Modifier for the dock option.
 */
package ui.components.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.components.dock.MaxDockAppsOptionKt;

public final class ComposableRestartAdapter implements Function2 {
    public final int kind;
    public Function0 action;
    public Object callback;
    public int changedFlags;
    public boolean flag;
    public int extraFlags;

    public ComposableRestartAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // extraFlags passes the header's omitted-parameter mask along unchanged, so
                // omitted arguments fall back to their defaults again on re-run.
                ScreenHeader.Content(this.flag, (Function1) this.callback, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                break;
            case 1:
                ScreenHeader.Content(this.flag, (Function1) this.callback, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                break;
            default:
                // In this branch changedFlags holds the first int argument and extraFlags the
                // change flags, the reverse of the header branches.
                MaxDockAppsOptionKt.MaxDockAppsOption(this.changedFlags, this.flag, this.action, (Modifier) this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.extraFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
