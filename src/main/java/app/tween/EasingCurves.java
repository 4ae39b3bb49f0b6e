package app.tween;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/**
 * Named easing curves.
 */
public final class EasingCurves {
    private EasingCurves() {
    }

    /** The standard curve for motion that starts and ends at rest (Compose's FastOutSlowInEasing). */
    public static final Easing STANDARD = EasingKt.getFastOutSlowInEasing();
}
