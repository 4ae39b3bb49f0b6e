/*
 * Uses the same restart pattern for composables that take a boolean, a Function1 and a Function0.
 * kind chooses among four of them, and invoke replays the saved arguments with the Composer passed
 * first. The creating composable must fill the fields before it registers the adapter.
 */
package ui.components.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens.RssSettingsScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokeAdapter implements Function2 {
    /**
     * Values 0 to 2 select specific composables; any other value replays the add-feed dialog.
     */
    public final int kind;
    public Function0 action;
    public Function1 callback;
    public int changedFlags;
    public boolean flag;

    public ComposableInvokeAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Each branch ORs bit 1 into the saved flags so the replayed call is forced to
                // run.
                MusicManager.musicItem(this.flag, this.callback, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                ToggleScreen.content(this.flag, this.callback, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 2:
                WallpaperSelectorItemKt.WallpaperSelectorItem(this.flag, this.callback, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                RssSettingsScreenKt.addFeedDialog(this.flag, this.callback, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
