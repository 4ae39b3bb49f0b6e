/*
 * Restart lambda for three small icon button composables: kind 0 reruns QuickAccessIconButton,
 * kind 1 FolderBackgroundActionButton, and any other kind headerIconButton, each with the stored
 * icon, name and onClick. invoke takes the Composer as its first argument and ORs 1 into the
 * stored flags through updateChangedFlags, so the rerun does not skip.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.components.NotificationShadeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconContentInvoker implements Function2 {
    public Function0 onClick;
    public ImageVector icon;
    public String name;
    public int changedFlags;
    public final int kind;

    public IconContentInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                ImageVector imageVector = this.icon;
                String str = this.name;
                Function0 function0 = this.onClick;
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The cast assumes the runtime passes a Composer. The Int second argument is only
                // type-checked.
                Composer composerAsComposer = (Composer) p0;
                ((Integer) p1).getClass();
                // QuickAccessIconButton takes the icon, name and callback first, and the composer
                // and flags last.
                DrawerOptionsDialogKt.QuickAccessIconButton(imageVector, str, function0, composerAsComposer, iUpdateChangedFlags);
                break;
            case 1:
                String str2 = this.name;
                ImageVector imageVector2 = this.icon;
                Function0 function02 = this.onClick;
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composerAsComposer2 = (Composer) p0;
                ((Integer) p1).getClass();
                // This target and headerIconButton expect the flags and composer first, followed
                // by the name, icon and callback, so the argument order differs from kind 0.
                FolderBackgroundDialog.FolderBackgroundActionButton(iUpdateChangedFlags2, composerAsComposer2, imageVector2, str2, function02);
                break;
            default:
                ImageVector imageVector3 = this.icon;
                String str3 = this.name;
                Function0 function03 = this.onClick;
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composerAsComposer3 = (Composer) p0;
                ((Integer) p1).getClass();
                NotificationShadeKt.headerIconButton(iUpdateChangedFlags3, composerAsComposer3, imageVector3, str3, function03);
                break;
        }
        return Unit.INSTANCE;
    }
}
