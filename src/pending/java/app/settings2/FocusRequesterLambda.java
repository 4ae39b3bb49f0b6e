/*
 * A restart callback for two composables that each take changed flags, a Composer, a
 * FocusRequester and a success flag. Value 0 calls JarnEsdeImportUi.RefocusAfterClose, and any
 * other value calls GameActionsDeckKt.pendingFocusEffect. The Composer comes from the first
 * argument. The second argument is unboxed but otherwise unused.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.game.flow.GameActionsDeckKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusRequesterLambda implements Function2 {
    public FocusRequester $focusRequester;
    public boolean $success;
    public int $changed;
    public final int $switching_field;

    public FocusRequesterLambda(int i) {
        this.$switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 into the stored flags forces the re-invoked composable to run its body
                // instead of skipping.
                JarnEsdeImportUi.RefocusAfterClose(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), composer, this.$focusRequester, this.$success);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                GameActionsDeckKt.pendingFocusEffect(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), composer2, this.$focusRequester, this.$success);
                return Unit.INSTANCE;
        }
    }
}
