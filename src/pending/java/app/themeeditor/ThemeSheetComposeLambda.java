/*
 * The restart lambda registered by the two sheet composables: on recomposition it calls
 * ThemeEditorOptions for mode 0, or ThemeEditorLayerSheet for any other mode, with the captured
 * arguments.
 */
package app.themeeditor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemeSheetComposeLambda implements Function2 { /*composable lambdas*/
	
	public final int mode;
	
	public ThemeSheetComposeLambda(int mode) { //constructor
		super();
		this.mode = mode; }
	
	public ThemeEditorState2 editorState;
	public boolean visible;
	public Function0<Unit> onDismiss;
	/**
	 * Holds the caller's original flags. ORing in 1 before updateChangedFlags sets the bit that
	 * the sheet passes as shouldExecute's second argument, so the replayed body runs.
	 */
	public int changedFlags;
	
	@Override
	@SuppressWarnings("unchecked")
	public final Unit invoke(Object composer, Object changed) {
		switch(this.mode) {
		case 0:
		ThemeEditorOptionsKt.ThemeEditorOptions(editorState, visible, onDismiss, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
		break;
		default:
		ThemeEditorOptionsKt.ThemeEditorLayerSheet(editorState, visible, onDismiss, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
		break; }
		return Unit.INSTANCE; } }
