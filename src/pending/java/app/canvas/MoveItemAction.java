/*
 * Converts a boxed page index into a call to owner.moveToPage, and always passes the result to
 * CommonKt.showMoveNotice before returning.
 */
package app.canvas;

import app.library.CommonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 that moves an item to the given page and reports the result.
 */
public final class MoveItemAction implements Function1 {
	public final int kind;
	public final CanvasPageMover owner;

	public MoveItemAction(CanvasPageMover owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public Object invoke(Object arg) {
		switch (this.kind) {
			case 0: {
				int index = ((Integer) arg).intValue();
				// Kind 0 passes false as the second argument and returns a Boolean that is true
				// only for the Moved result.
				ContinuePlayingSettingLambda result = this.owner.moveToPage(index, false);
				CommonKt.showMoveNotice(result);
				return result == ContinuePlayingSettingLambda.Moved;
			}
			default: {
				int index = ((Integer) arg).intValue();
				// Other kinds pass true and return Unit, so callers must not expect a Boolean from
				// them.
				ContinuePlayingSettingLambda result = this.owner.moveToPage(index, true);
				CommonKt.showMoveNotice(result);
				return Unit.INSTANCE;
			}
		}
	}
}
