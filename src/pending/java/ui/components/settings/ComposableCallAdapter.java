/*
 * A restart callback that lets a toggle-style composable be re-run with its saved arguments. kind
 * picks one of five composables, each taking a boolean and a Function1 callback. The composable
 * that creates the adapter fills flag, callback and changedFlags with its own arguments, then
 * registers it with its restart scope. invoke takes the Composer as its first argument and ignores
 * the second.
 */
package ui.components.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.compose.RssToolbarKt;
import app.ui.screens.KonfettiEditorComposablesKt;
import app.ui.settings2.ThorSettingsItemKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCallAdapter implements Function2 {
    /**
     * Fixed per instance; any value above 3 falls through to the last branch.
     */
    public final int kind;
    public Function1 callback;
    public boolean flag;
    public int changedFlags;

    public ComposableCallAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // changedFlags holds the caller's original flags; OR-ing in 1 before
                // updateChangedFlags marks the re-run as forced.
                AppDrawerFabSettingsItemKt.AppDrawerFabSettingsItem(this.flag, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                ThorSettingsItemKt.ThorSettingsItem(this.flag, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 2:
                KonfettiEditorComposablesKt.EnableToggleRow(this.flag, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 3:
                KonfettiEditorComposablesKt.ModeToggle(this.flag, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                RssToolbarKt.AudioOnlyToggle(this.flag, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
