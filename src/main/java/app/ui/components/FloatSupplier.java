/*
 * Kotlin zero-argument function that returns its current float field, boxed.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;

public final class FloatSupplier implements Function0 {
	public float value;

	@Override
	public final Object invoke() {
		return value;
	}
}
