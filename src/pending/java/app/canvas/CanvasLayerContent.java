/*
 * Restart callback that runs CanvasUndoToastKt.showUndoToast again with the model, action and
 * modifier captured from the first call.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Both kind branches make the same call with the same fields, so the kind value does not change
 * the result.
 */
public final class CanvasLayerContent implements Function2 {
	public final int kind;
	public StageCardModel model;
	public Function0 action;
	public Modifier modifier;
	/**
	 * Changed flags of the first call; bit 0 is added at invoke so the toast recomposes as a
	 * forced call.
	 */
	public int changed;

	public CanvasLayerContent(int kind) {
		this.kind = kind;
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		switch (this.kind) {
			case 0: {
				StageCardModel model = this.model;
				Function0 action = this.action;
				Modifier modifier = this.modifier;
				int changed = this.changed;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				CanvasUndoToastKt.showUndoToast(model, action, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			default: {
				StageCardModel model = this.model;
				Function0 action = this.action;
				Modifier modifier = this.modifier;
				int changed = this.changed;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				CanvasUndoToastKt.showUndoToast(model, action, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
