/*
 * Re-runs one of four screens with a list, a callback and flags captured in its fields, chosen by
 * kind: 0 is AppUtils.marqueePressShortcutScreen, 1 is SystemAppsScreen.SystemAppsContent, 2 is
 * AppDockSettingsScreen.showAppDockSettings, and any other value is
 * AppUtils.backButtonShortcutScreen. Every branch sets the low bit of changedFlags and passes the
 * result through updateChangedFlags.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens.AppDockSettingsScreen;
import app.ui.support.AppUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind is fixed at construction; items, onClick and changedFlags are public and must be assigned
 * before invoke.
 */
public final class ListComposableWrapper implements Function2 {
    public List items;
    public Function0 onClick;
    public int changedFlags;
    public final int kind;

    public ListComposableWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only unboxed, so anything but an Integer throws before the
        // switch.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                {
                    List list = this.items;
                    Function0 function = this.onClick;
                    int changed = this.changedFlags;
                    int i0$iv$iv = changed | 1;
                    AppUtils.marqueePressShortcutScreen(list, function, composer, RecomposeScopeImplKt.updateChangedFlags(i0$iv$iv));
                    break;
                }
            case 1:
                {
                    List list = this.items;
                    Function0 function = this.onClick;
                    int changed = this.changedFlags;
                    int i0$iv$iv = changed | 1;
                    SystemAppsScreen.SystemAppsContent(list, function, composer, RecomposeScopeImplKt.updateChangedFlags(i0$iv$iv));
                    break;
                }
            case 2:
                {
                    List list = this.items;
                    Function0 function = this.onClick;
                    int changed = this.changedFlags;
                    int i0$iv$iv = changed | 1;
                    AppDockSettingsScreen.showAppDockSettings(list, function, composer, RecomposeScopeImplKt.updateChangedFlags(i0$iv$iv));
                    break;
                }
            // Negative kinds and kinds above 2 also land here, so any other value draws the
            // back-button screen rather than failing.
            default:
                {
                    List list = this.items;
                    Function0 function = this.onClick;
                    int changed = this.changedFlags;
                    int i0$iv$iv = changed | 1;
                    AppUtils.backButtonShortcutScreen(list, function, composer, RecomposeScopeImplKt.updateChangedFlags(i0$iv$iv));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
