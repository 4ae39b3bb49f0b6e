/*
 * Deferred action that hands the held item and the float currently stored in the observable state
 * to onValue, then returns Unit.
 */
package app.canvas;

import androidx.compose.runtime.MutableFloatState;

import app.launcher.model.CanvasItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatActionLambda implements Function0
{
	public final int selector;
	/**
	 * onValue, item and value are assigned after construction; invoke dereferences all three, so
	 * they must be set before it runs.
	 */
	public Function2 onValue;
	public CanvasItem item;
	public MutableFloatState value;

	public FloatActionLambda(int i) {
		this.selector = i;
	}

	@Override
	public final Object invoke() {
		// Both branches make the same call, so the selector value does not change the outcome.
		switch (selector)
		{
			case 0:
			{
				this.onValue.invoke(this.item, this.value.getFloatValue());
				break;
			}
			default:
			{
				this.onValue.invoke(this.item, this.value.getFloatValue());
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
