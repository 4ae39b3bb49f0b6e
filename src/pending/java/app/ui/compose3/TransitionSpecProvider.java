package app.ui.compose3;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.EnterExitTransitionKt;

/**
 * Returns the transition spec for the logo's animated content. With bounce on, the logo
 * scales and fades in; with bounce off, enter and exit fades take no time.
 */
public final class TransitionSpecProvider implements Function1 {
    public boolean bounce;

    @Override
    public Object invoke(Object $this$transform) {
        // bounce is read on every call. AnimatedLogoContent replaces the whole instance when
        // animate changes rather than updating this field.
        if (bounce) {
            var fadeIn = EnterExitTransitionKt.scaleIn_L8ZKh_E$default(u.d_2.i(0.5f, 200.0f, 4, null), 0.6f, 0L, 4, null)
                    .a(EnterExitTransitionKt.fadeIn$default(u.d_2.j(200, 0, null, 6), 0.0f, 2, null));
            var fadeOut = EnterExitTransitionKt.fadeOut$default(u.d_2.j(150, 0, null, 6), 0.0f, 2, null);
            return AnimatedContentKt.togetherWith(fadeIn, fadeOut);
        }
        return AnimatedContentKt.togetherWith(EnterExitTransitionKt.fadeIn$default(u.d_2.j(0, 0, null, 6), 0.0f, 2, null), EnterExitTransitionKt.fadeOut$default(u.d_2.j(0, 0, null, 6), 0.0f, 2, null));
    }
}
