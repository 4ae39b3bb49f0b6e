/*
 * Replays one inspect-panel composable for a stored theme source when Compose restarts a recompose
 * scope. mode picks LayerRows for 0, ThisSystemRow for 1 and 2, and layerKindRows for any other
 * value.
 */
package app.themeeditor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme5.ThemeSource;

public final class ThemeComposeLambda implements Function2 { /*composable lambdas*/
	
	public final int mode;
	
	public ThemeComposeLambda(int mode) { //constructor
		super();
		this.mode = mode; }
	
	public ThemeSource state;
	/**
	 * Holds the changed flags from the original call; each branch ORs in bit 1 and passes them
	 * through updateChangedFlags before calling the composable again.
	 */
	public int flags;
	
	@Override
	@SuppressWarnings("unchecked")
	public final Unit invoke(Object composer, Object changed) {
		switch(this.mode) {
		case 0:
		ThemeEditorInspectKt.LayerRows(state, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(flags | 1));
		break;
		case 1:
		ThemeEditorInspectKt.ThisSystemRow(state, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(flags | 1));
		break;
		case 2:
		ThemeEditorInspectKt.ThisSystemRow(state, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(flags | 1));
		break;
		default:
		ThemeEditorInspectLayersKt.layerKindRows(state, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(flags | 1));
		break; }
		return Unit.INSTANCE; } }
