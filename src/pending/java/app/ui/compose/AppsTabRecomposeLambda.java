package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.ActionEvent;
import app.model2.AppInfo;
import kotlin.Unit;

/**
 * Restart lambda that calls AppOptionsMenuContent again with the captured arguments when its scope
 * is invalidated.
 */
public final class AppsTabRecomposeLambda implements t8.e_2 {
    public String title;
    public ActionEvent uiState;
    public AppInfo modifier;
    public t8.a_2 onMenu;
    public t8.a_2 onInfo;
    public t8.a_2 onWidgets;
    public t8.a_2 onPin;
    public int changedFlags1;
    public int changedFlags0;
    public boolean enabled;
    public float padding;
    public boolean visible;
    public t8.a_2 onClick;
    public t8.a_2 onLongClick;
    public t8.c_2 onSelect;
    public t8.c_2 onDismiss;

    @Override
    public final Object invoke(Object targetObj, Object bitsObj) {
        Composer $composer = (Composer) targetObj;
        ((Integer) bitsObj).intValue();
        // Bit 0 is set on the first flag word so the re-run executes instead of skipping. The
        // second word is passed through unchanged.
        AppOptionsMenu.AppOptionsMenuContent(this.title, this.uiState, this.enabled, this.modifier, this.padding,
            this.visible, this.onClick, this.onLongClick, this.onSelect, this.onDismiss,
            this.onMenu, this.onInfo, this.onWidgets, this.onPin,
            $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags0 | 1),
            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1));
        return Unit.INSTANCE;
    }
}
