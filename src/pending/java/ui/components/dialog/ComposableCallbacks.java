/*
 * Restart callback shared by two dialogs. Kind 0 calls RenameAppDialog again and any other kind
 * calls WhatsNewDialog, each with the saved title, subtitle and onClick. The Composer arrives as
 * the first argument, and the second is unboxed and ignored.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.WhatsNewComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallbacks implements Function2 {
    public final int kind;
    public String title;
    public String subtitle;
    public Function0 onClick;
    public int flags;

    public ComposableCallbacks(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                String str = this.title;
                String str2 = this.subtitle;
                Function0 function0 = this.onClick;
                // flags | 1 makes the dialog run again instead of skipping, and updateChangedFlags
                // adapts the saved flags for this restart.
                RenameAppDialogKt.RenameAppDialog(str, str2, function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                ((Number) obj2).intValue();
                String str3 = this.title;
                String str4 = this.subtitle;
                Function0 function02 = this.onClick;
                // Same flag handling as the RenameAppDialog branch, for every kind other than 0.
                WhatsNewComponents.WhatsNewDialog(str3, str4, function02, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
