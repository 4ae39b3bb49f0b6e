/*
 * Two callbacks share the same captured page and two states. Kind 0 turns a picked item id into a
 * pending grab and clears the add target. Any other kind turns a picked grid cell into an add
 * target and resets the mode to DefaultState. Each callback writes addTargetState before
 * modeState.
 */
package app.canvas;

import androidx.compose.runtime.MutableState;

import app.launcher.model.GridCell;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;

/**
 * Function1 callbacks that update the add-target state and the mode state of a canvas page.
 */
public final class SelectionStateUpdater implements Function1 {
	public final int kind;
	public MutableState addTargetState, modeState;
	public JarnCanvasPage page;

	public SelectionStateUpdater(int kind) {
		this.kind = kind;
	}

	@Override
	public Object invoke(Object arg) {
		switch (this.kind) {
			case 0: {
				MutableState addTargetState = this.addTargetState;
				JarnCanvasPage page = this.page;
				MutableState modeState = this.modeState;
				String itemId = (String) arg;
				// Throws NullPointerException for a null id before any state is changed.
				itemId.getClass();
				CanvasAddTarget addTarget = (CanvasAddTarget) addTargetState.getValue();
				GridCell grabCell = null;
				if (addTarget != null) {
					// A stored target is reused only when it was made for this page. For example,
					// a target for page 2 seen from page 3 gives a null cell, and a null page
					// always gives null.
					CanvasAddTarget cand = page != null && addTarget.getPageIndex() == page.index ? addTarget : null;
					if (cand != null) {
						grabCell = cand.getCell();
					}
				}
				// The add target is consumed here, so a later grab cannot pick up the same cell
				// again.
				addTargetState.setValue(null);
				CanvasPendingGrab pending = new CanvasPendingGrab(itemId, grabCell);
				// Makes the filled fields visible before the object is published through the
				// state.
				VarHandle.storeStoreFence();
				modeState.setValue(pending);
				return Unit.INSTANCE;
			}
			default: {
				JarnCanvasPage page = this.page;
				MutableState addTargetState = this.addTargetState;
				MutableState modeState = this.modeState;
				GridCell cell = (GridCell) arg;
				cell.getClass();
				CanvasAddTarget target = null;
				// Without a page, the target stays null, and writing it clears any earlier add
				// target.
				if (page != null) {
					int idx = page.index;
					target = new CanvasAddTarget(idx, cell);
					VarHandle.storeStoreFence();
				}
				addTargetState.setValue(target);
				modeState.setValue(DefaultState.INSTANCE);
				return Unit.INSTANCE;
			}
		}
	}
}
