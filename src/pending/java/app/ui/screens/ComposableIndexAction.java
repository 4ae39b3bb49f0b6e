/*
 * Re-invokes one of two composables with captured int values and a target when Compose calls it
 * with a Composer; the second argument is ignored. Variant 0 renders GameTopBar with a Function0
 * action, any other variant calls animateTarget with a Modifier.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.animation.AnimationPresets;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableIndexAction implements Function2 {
    public int value;
    public int total;
    public int changed;
    // A Function0 for variant 0, a Modifier otherwise.
    public Object target;
    // Selects which composable this instance renders.
    public final int variant;

    public ComposableIndexAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (variant) {
            case 0:
                {
                    int value = this.value;
                    int total = this.total;
                    // The cast fails with ClassCastException if target was not set to a Function0
                    // for this variant.
                    Function0 action = (Function0) this.target;
                    int changed = this.changed;
                    Composer composer = (Composer) o1;
                    // changed gets its lowest bit set and passes through updateChangedFlags before
                    // going back in; GameTopBar takes these flags before the composer and the
                    // action last, unlike animateTarget below, which takes the modifier, then the
                    // composer, then the flags.
                    AppsModalContent.GameTopBar(value, total, RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, action);
                    break;
                }
            default:
                {
                    int value = this.value;
                    int total = this.total;
                    Modifier modifier = (Modifier) this.target;
                    int changed = this.changed;
                    Composer composer = (Composer) o1;
                    AnimationPresets.animateTarget(value, total, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
