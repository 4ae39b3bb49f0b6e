/*
 * Restart callback that runs AppHelpers.canvasInputLayers again with twelve captured arguments and
 * the first call's two flag words, so an invalidated input layer can recompose on its own.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.bridge.IndexState;
import config.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CanvasDragLayerWrapper implements Function2 {
	public CanvasTouchState touchState;
	public boolean firstFlag;
	public Integer index;
	public boolean secondFlag;
	public boolean thirdFlag;
	public IndexState indexState;
	public Function0 firstAction, secondAction, thirdAction, fourthAction, fifthAction;
	public Function2 content;
	/**
	 * Two flag words are needed because the call has more parameters than one int has slots for.
	 * Only the first word gets bit 0 set, because the force bit lives in that word.
	 */
	public int changed, changed1;

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		CanvasTouchState touchState = this.touchState;
		boolean firstFlag = this.firstFlag;
		Integer index = this.index;
		boolean secondFlag = this.secondFlag;
		boolean thirdFlag = this.thirdFlag;
		IndexState indexState = this.indexState;
		Function0 firstAction = this.firstAction;
		Function0 secondAction = this.secondAction;
		Function0 thirdAction = this.thirdAction;
		Function0 fourthAction = this.fourthAction;
		Function0 fifthAction = this.fifthAction;
		Function2 content = this.content;
		int changed = this.changed;
		int changed1 = this.changed1;
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).intValue();
		AppHelpers.canvasInputLayers(touchState, firstFlag, index, secondFlag, thirdFlag, indexState, firstAction, secondAction,
				thirdAction, fourthAction, fifthAction, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
				RecomposeScopeImplKt.updateChangedFlags(changed1));
		return Unit.INSTANCE;
	}
}
