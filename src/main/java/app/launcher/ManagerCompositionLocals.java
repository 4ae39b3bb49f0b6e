/*
 * Provides a static composition local for the manager whose default factory throws
 * IllegalStateException, so any read without an enclosing provider fails at once.
 */
package app.launcher;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;


public abstract class ManagerCompositionLocals {

	public static final ProvidableCompositionLocal LocalManager = CompositionLocalKt.staticCompositionLocalOf(() -> { throw new IllegalStateException("LandatroManager not provided"); });

}
