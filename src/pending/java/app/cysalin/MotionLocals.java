package app.cysalin;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.theme3.CompositionValueSupplier;

/**
 * **[MotionLocals.java]**
 * <p>
 *     Static CompositionLocal whose default value comes from CompositionValueSupplier.
 * </p>
 */
public abstract class MotionLocals {
    /**
     * Because this local is static, providing a new value recomposes the whole subtree under the
     * provider, not only the places that read it.
     */
    public static final ProvidableCompositionLocal LocalMotion = CompositionLocalKt.staticCompositionLocalOf(new CompositionValueSupplier(23));
}
