package ui.frontend;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.EasingKt;

public abstract class TokenDefaults {
    /**
     * Holds FastOutSlowInEasing, read when the class is initialized.
     */
    public static final CubicBezierEasing defaultToken = (CubicBezierEasing) EasingKt.getFastOutSlowInEasing();
}
