/*
 * Shared defaults: a single instance, a spring with damping ratio 1.0 and stiffness 1500 (so it
 * settles without bouncing), and one DefaultScope.
 */
package input.pointer;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

public final class DefaultPointerSettings {
    public static final DefaultPointerSettings INSTANCE = new DefaultPointerSettings();
    public static final SpringSpec defaultSettings = AnimationSpecKt.spring(1.0f, 1500.0f, null);
    public static final DefaultScope defaultScope = new DefaultScope();
}
