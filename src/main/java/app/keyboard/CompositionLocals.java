/*
 * Defines a static composition local; readers with no providing ancestor receive the
 * DefaultCallback built with 25.
 */
package app.keyboard;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.ui2.DefaultCallback;

public abstract class CompositionLocals {
    public static final ProvidableCompositionLocal LocalVolumeState = CompositionLocalKt.staticCompositionLocalOf(new DefaultCallback(25));
}
