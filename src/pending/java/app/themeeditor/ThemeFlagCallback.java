/*
 * A no-argument callback that passes first and second to ThemeEditorState.applyRange, with the
 * last flag false for mode 0 and true for any other mode.
 */
package app.themeeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThemeFlagCallback implements Function0 { /*lambdas / SAM*/
	
	public final int mode;
	
	public ThemeFlagCallback(int mode) { //constructor
		super();
		this.mode = mode; }
	
	public int first;
	public int second;
	
	@Override
	public final Object invoke() {
		switch(mode) {
		case 0:
		ThemeEditorState.applyRange(first, second, false);
		break;
		default:
		ThemeEditorState.applyRange(first, second, true);
		break; }
		return Unit.INSTANCE; } }
