/*
 * Restart callback that runs CanvasUndoToastKt.showUndoTimer again with the captured model and the
 * first call's changed flags.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind only chooses between two branches that make the same call, so every kind value behaves the
 * same.
 */
public final class CanvasDragLayerContent implements Function2 {
	public final int kind;
	public StageCardModel model;
	public int changed;

	public CanvasDragLayerContent(int kind) {
		this.kind = kind;
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		switch (this.kind) {
			case 0: {
				StageCardModel model = this.model;
				int changed = this.changed;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				// Bit 0 is set so the restarted timer runs as a forced recomposition. The
				// runtime's own int argument is unboxed and ignored.
				CanvasUndoToastKt.showUndoTimer(model, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			default: {
				StageCardModel model = this.model;
				int changed = this.changed;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				CanvasUndoToastKt.showUndoTimer(model, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
