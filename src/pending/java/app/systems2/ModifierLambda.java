/*
 * A Function2 that re-runs one of three row composables with the captured system item, repository
 * and modifier: kind 0 runs SystemDetails, kind 1 runs SystemSummary and any other kind runs
 * SystemStorage.
 */
package app.systems2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Restart lambda: re-runs the captured system row composable with the updated changed flags.
public final class ModifierLambda implements Function2 {
    public final int kind;
    public ModifierLambda(int kind) { this.kind = kind; }

    /**
     * item, state and modifier must be assigned before invoke, and each branch passes them in the
     * same order.
     */
    public JarnManagedSystem item;
    public app.emulator.GameFolderRepository state;
    public Modifier modifier;
    public int changedFlags;

    @Override
    public Object invoke(Object component1, Object component2) {
        // Every branch casts component1 to Composer and passes changedFlags with the low bit set
        // through updateChangedFlags, so the re-run executes instead of skipping.
        switch (kind) {
            case 0: {
                SystemEditorRows.SystemDetails(
                        this.item,
                        this.state,
                        this.modifier,
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 1: {
                SystemEditorRows.SystemSummary(
                        this.item,
                        this.state,
                        this.modifier,
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            default: {
                // The only branch that calls into SystemStorageRows; every kind other than 0 and 1
                // ends here.
                SystemStorageRows.SystemStorage(
                        this.item,
                        this.state,
                        this.modifier,
                        ((Composer) component1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
