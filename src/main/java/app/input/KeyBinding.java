/*
 * Immutable settings for one input action: an optional tap count, a repeat flag, the action
 * callback, optional long-press, hold and hint callbacks, and an optional hold hint.
 */
package app.input;

import kotlin.jvm.functions.Function0;

public final class KeyBinding {
	
	public final Integer tapCount;
	
	public final boolean repeat;
	
	public final Function0 longPress;
	
	public final Function0 action;
	
	public final Function0 hold;
	
	public final Integer holdHint;
	
	public final Function0 hint;
	
	public KeyBinding(Integer tapCount, boolean repeat, Function0 longPress, Function0 action, Function0 hold, Integer holdHint, Function0 hint) {
		this.tapCount = tapCount;
		this.repeat = repeat;
		this.longPress = longPress;
		this.action = action;
		this.hold = hold;
		this.holdHint = holdHint;
		this.hint = hint;
	}
	
}
