/*
 * Calls onColor with the stored raw color value boxed as a Color. Both fields must be set before
 * invoke runs.
 */
package app.ui.dialog;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ColorPickAction implements Function0 {
	public Function1 onColor;
	public long color;

	@Override
	public final Object invoke() {
		this.onColor.invoke(Color.box_impl(this.color));
		return Unit.INSTANCE;
	}
}
