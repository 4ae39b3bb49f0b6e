/*
 * Restart callback that calls one of two composables, chosen by kind, with the same stored title,
 * subtitle and click callback. The fields are set by whoever creates the adapter before the
 * composer invokes it, and p1 is never read.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.library5.NowLogos;
import ui.components.dialog.RenameAppDialogKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallAdapter implements Function2 {
    // Selects which composable is recomposed.
    public final int kind;
    public String title;
    public Function0 onClick;
    public String subtitle;
    public int changedFlags;

    public ComposeCallAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                String title = this.title;
                String subtitle = this.subtitle;
                Function0 onClick = this.onClick;
                final int changedFlags2 = this.changedFlags;
                // Adds force bit 1 to the stored flags so the restarted call runs its body instead
                // of skipping. Only kind 0 lands here; every other value takes the default branch.
                RenameAppDialogKt.RenameAppDialog(title, subtitle, onClick, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1));
                break;
            }
            default: {
                String title = this.title;
                String subtitle = this.subtitle;
                Function0 onClick = this.onClick;
                final int changedFlags3 = this.changedFlags;
                NowLogos.NowSystemLogo(title, subtitle, onClick, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags3 | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
