package app.ui.compose3;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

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
            var fadeIn = EnterExitTransitionKt.scaleIn_L8ZKh_E$default(AnimationSpecKt.spring(0.5f, 200.0f, null), 0.6f, 0L, 4, null)
                    .plus(EnterExitTransitionKt.fadeIn$default(AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null));
            var fadeOut = EnterExitTransitionKt.fadeOut$default(AnimationSpecKt.tween(150, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null);
            return AnimatedContentKt.togetherWith(fadeIn, fadeOut);
        }
        return AnimatedContentKt.togetherWith(EnterExitTransitionKt.fadeIn$default(AnimationSpecKt.tween(0, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null), EnterExitTransitionKt.fadeOut$default(AnimationSpecKt.tween(0, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null));
    }
}
