package app.input;

import jc.a_2;

/**
 * Immutable description of one action's input. KeyBindingTable rejects repeat together with
 * longPress, and holdHint without longPress.
 */
public final class KeyBinding {
	
	public final Integer tapCount;
	
	public final boolean repeat;
	
	public final a_2 longPress;
	
	public final a_2 action;
	
	public final a_2 hold;
	
	public final Integer holdHint;
	
	public final a_2 hint;
	
	public KeyBinding(Integer tapCount, boolean repeat, a_2 longPress, a_2 action, a_2 hold, Integer holdHint, a_2 hint) {
		this.tapCount = tapCount;
		this.repeat = repeat;
		this.longPress = longPress;
		this.action = action;
		this.hold = hold;
		this.holdHint = holdHint;
		this.hint = hint;
	}
	
}
