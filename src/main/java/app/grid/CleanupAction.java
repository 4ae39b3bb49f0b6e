/*
 * A no-argument callback that, depending on mode, either shows the primary handle state with a
 * null argument and dismisses the secondary, or dismisses both.
 */
package app.grid;

import app.display.HandleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CleanupAction implements Function0 {
	public final int mode;
	public HandleState primary;
	public HandleState secondary;

	public CleanupAction(int i) {
		this.mode = i;
	}

	/**
	 * Mode 2 falls to the default branch and dismisses both. Modes 0 and 1 behave the same way,
	 * and both need primary and secondary assigned before invoke.
	 */
	public CleanupAction(HandleState primary, HandleState secondary) {
		this.mode = 2;
		this.primary = primary;
		this.secondary = secondary;
	}

	@Override
	public final Object invoke() {
		switch (this.mode) {
			case 0:
				HandleState primary = this.primary;
				HandleState secondary = this.secondary;
				primary.show(null);
				secondary.dismiss();
				break;
			case 1:
				HandleState primary2 = this.primary;
				HandleState secondary2 = this.secondary;
				primary2.show(null);
				secondary2.dismiss();
				break;
			default:
				HandleState primary3 = this.primary;
				HandleState secondary3 = this.secondary;
				primary3.dismiss();
				secondary3.dismiss();
				break;
		}
		return Unit.INSTANCE;
	}
}
