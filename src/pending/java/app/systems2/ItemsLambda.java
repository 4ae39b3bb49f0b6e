/*
 * A Function2 that re-runs one of two AudioSourceContent item lists with the captured items, state
 * and onChange. Kinds 0 and 1 pick audioSourceItems and any other kind picks
 * audioSourceAlternateItems. All captured fields must be set before Compose invokes it.
 */
package app.systems2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Restart lambda: re-runs the captured list composable with the updated changed flags.
public final class ItemsLambda implements Function2 {
    public final int kind;
    public ItemsLambda(int kind) { this.kind = kind; }

    public java.util.List items;
    public app.emulator.GameFolderRepository state;
    public Function1 onChange;
    public int changedFlags;

    @Override
    public Object invoke(Object component1, Object component2) {
        // component1 must be the current Composer, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                // changedFlags | 1 sets the low bit, which tells Compose to execute the body
                // rather than skip it, and updateChangedFlags adjusts the saved flags for the new
                // call.
                AudioSourceContent.audioSourceItems(
                        this.items,
                        this.state,
                        this.onChange,
                        ((androidx.compose.runtime.Composer) component1),
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(
                                this.changedFlags | 1));
                break;
            }
            case 1: {
                // Identical to kind 0, so both kinds produce the same re-run.
                AudioSourceContent.audioSourceItems(
                        this.items,
                        this.state,
                        this.onChange,
                        ((androidx.compose.runtime.Composer) component1),
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(
                                this.changedFlags | 1));
                break;
            }
            case 2: {
                AudioSourceContent.audioSourceAlternateItems(
                        this.items,
                        this.state,
                        this.onChange,
                        ((androidx.compose.runtime.Composer) component1),
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(
                                this.changedFlags | 1));
                break;
            }
            default: {
                // Same call as kind 2; every kind other than 0 and 1, negatives included, lands
                // here.
                AudioSourceContent.audioSourceAlternateItems(
                        this.items,
                        this.state,
                        this.onChange,
                        ((androidx.compose.runtime.Composer) component1),
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(
                                this.changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
