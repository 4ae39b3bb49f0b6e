/*
 * Holds the default ripple tween: 15 ms duration, no delay, standard easing.
 */
package app.actions;

import app.tween.EasingCurves;
import androidx.compose.animation.core.TweenSpec;

public abstract class RippleSpecs {

    public static final TweenSpec DEFAULT_TWEEN = new TweenSpec(15, 0, EasingCurves.STANDARD);
}
