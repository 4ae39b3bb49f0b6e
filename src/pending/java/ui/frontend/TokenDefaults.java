package ui.frontend;

import androidx.compose.animation.core.CubicBezierEasing;

public abstract class TokenDefaults {
    /**
     * Holds the instance read from u.w_2.a when the class is initialized.
     */
    public static final CubicBezierEasing defaultToken = u.w_2.a;
}
