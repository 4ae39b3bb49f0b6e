/*
 * Moves the selection on the target touch state by one step: back for kind 0 and forward for any
 * other kind.
 */
package app.canvas;

import config.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function0 that passes a step of -1 or 1 to AppHelpers.invokeIfCurrent.
 */
public final class StepSelectionAction implements Function0 {
	public final int kind;
	public CanvasTouchState target;
	/**
	 * Passed to invokeIfCurrent as is; this class never calls it directly.
	 */
	public Function1 onPick;

	public StepSelectionAction(int kind) {
		this.kind = kind;
	}

	@Override
	public Object invoke() {
		switch (this.kind) {
			case 0: {
				AppHelpers.invokeIfCurrent(this.target, -1, this.onPick);
				break;
			}
			default: {
				AppHelpers.invokeIfCurrent(this.target, 1, this.onPick);
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
