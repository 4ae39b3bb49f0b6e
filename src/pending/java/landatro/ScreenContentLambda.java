/*
 * Draws SubmitButton when kind is 0 and PickAudioButton for any other kind, passing the captured
 * enabled flag and content callback. The int passed to invoke is not used.
 */
package landatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public Function0 content;
    public boolean enabled;
    public int changedFlags;

    public ScreenContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                // OR-ing 1 into the stored flags before updateChangedFlags forces the button to
                // run again instead of skipping.
                AddJingleScreenKt.SubmitButton(enabled, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            default:
                AddJingleScreenKt.PickAudioButton(enabled, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
