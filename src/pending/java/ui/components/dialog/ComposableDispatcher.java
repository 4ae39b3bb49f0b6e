/*
 * Restart callback that re-invokes one of six composables with a stored label and action. The
 * Compose runtime calls invoke with a Composer and an Integer. kind picks the target, and any kind
 * other than 0 to 4, including negative ones, goes to shadeChipButton. Every branch sets bit 0 of
 * changedBits and passes the result through updateChangedFlags; IconPackGridKt shows a restart
 * group handing that same low bit to shouldExecute.
 */
package ui.components.dialog;

import kotlin.Unit;
import app.ui.components.ShadeNotificationsPage;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.ui.screens.RssTabKt;
import app.ui.screens.RssVideoPlayerDialogKt;
import app.ui.screens.ShortcutSelectionScreenKt;
import app.ui.screens.VolumeControlsUi;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableDispatcher implements Function2 {

    public Function0 action;
    public String label;
    /**
     * Changed flags recorded from the original call and reused on every restart.
     */
    public int changedBits;

    public final int kind;

    public ComposableDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object composer, final Object flags) {
        final int kind = this.kind;
        String alt = this.label;
        Function0 action = this.action;

        int cb = this.changedBits;
        Composer composer2;

        switch (kind) {
            case 0: {
                composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                // With changedBits 4, the value passed on is updateChangedFlags(5).
                int updated = RecomposeScopeImplKt.updateChangedFlags(cb | 1);
                FolderBackgroundDialog.FolderBackgroundDialogHeader(alt, action, composer2, updated);
                break;
            }
            case 1: {
                composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                cb = RecomposeScopeImplKt.updateChangedFlags(cb | 1);
                RssTabKt.searchQueryLabel(alt, action, composer2, cb);
                break;
            }
            case 2: {
                composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                cb = RecomposeScopeImplKt.updateChangedFlags(cb | 1);
                RssVideoPlayerDialogKt.RssVideoPlayerDialog(alt, action, composer2, cb);
                break;
            }
            case 3: {
                composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                cb = RecomposeScopeImplKt.updateChangedFlags(cb | 1);
                ShortcutSelectionScreenKt.showAppSelectionItem(alt, action, composer2, cb);
                break;
            }
            case 4: {
                composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(cb | 1);
                VolumeControlsUi.permissionWarningCard(alt, action, composer2, updated);
                break;
            }
            default: {
                composer2 = (Composer) composer;
                ((Integer) flags).intValue();

                // Fallback target for every kind outside 0 to 4.
                cb = RecomposeScopeImplKt.updateChangedFlags(cb | 1);
                ShadeNotificationsPage.shadeChipButton(alt, action, composer2, cb);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
