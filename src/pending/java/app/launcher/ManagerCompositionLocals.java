package app.launcher;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.ui.compose.CompositionLocalDefaults;

public abstract class ManagerCompositionLocals {

	/**
	 * A static local recomposes everything under its provider when the value changes; the default
	 * here applies where none is provided.
	 */
	public static final ProvidableCompositionLocal LocalManager = CompositionLocalKt.staticCompositionLocalOf(new CompositionLocalDefaults(25));

}
