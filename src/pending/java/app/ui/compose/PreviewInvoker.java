/*
 * Function2 that re-invokes one of three size preview composables with stored arguments, chosen by
 * kind: 0 for an app, 1 for the edit mode settings panel, any other kind for a pinned ROM. Only
 * the first argument, the Composer, is used; the second is ignored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.talvivo.settings.TalviVoSettingsKt;
import app.launcher.EditableItem;
import app.model2.AppInfo;
import app.jalvotec.PinnedRomInfo;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.components.dialog.ProgressHost;

public final class PreviewInvoker implements Function2 {
    public float size;
    public Function1 onValueChange;
    public int changedFlags;
    public Object model;
    /**
     * Its type depends on kind: a one-argument callback for kind 1, a no-argument callback
     * otherwise; secondCallback is a Modifier for kind 1 and a callback otherwise.
     */
    public Function firstCallback;
    public Object secondCallback;
    public final int kind;

    public PreviewInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The stored flags get their lowest bit set before updateChangedFlags converts
                // them for the call.
                AppResizePreviewKt.AppResizePreview((AppInfo) this.model, this.size, this.onValueChange, (Function0) this.firstCallback, (Function0) this.secondCallback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                TalviVoSettingsKt.EditModeSettingsPanel((EditableItem) this.model, this.size, this.onValueChange, (Function1) this.firstCallback, (Modifier) this.secondCallback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                ProgressHost.RomResizePreview((PinnedRomInfo) this.model, this.size, this.onValueChange, (Function0) this.firstCallback, (Function0) this.secondCallback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
