package app.input;

import java.util.LinkedHashMap;

import app.editor.DrawerState;
import kotlin.jvm.functions.Function0;

public final class KeyBindingTable {
	
	public LinkedHashMap bindings = new LinkedHashMap();
	
	/**
	 * A plain binding with only a tap count. Actions that never reach the focused composable are
	 * rejected with an IllegalArgumentException.
	 */
	public final void bindDefault(ActionType actionType, int i) {
		actionType.getClass();
		if (!actionType.reachesFocused) {
			throw new IllegalArgumentException(actionType + " never reaches the focused composable");
		} else {
			this.bindings.put(actionType, new KeyBinding(Integer.valueOf(i), false, null, null, null, null, null));
		}
	}
	
	// The same call under the name most callers use. Each set bit of mask leaves the matching argument at its default.
	public static void bind(KeyBindingTable keyBindingTable, ActionType actionType, Integer tapCount, boolean repeat, Function0 longPress, Function0 hold, Integer holdHint, Function0 hint, Function0 action, int mask) {
		bind$default(keyBindingTable, actionType, tapCount, repeat, longPress, hold, holdHint, hint, action, mask);
	}
	
	// Each set bit of mask leaves the matching argument at its default.
	public static void bind$default(KeyBindingTable keyBindingTable, ActionType actionType, Integer tapCount, boolean repeat, Function0 longPress, Function0 hold, Integer holdHint, Function0 hint, Function0 action, int mask) {
		boolean repeats;
		if ((mask & 2) != 0) {
			tapCount = null;
		}
		Function0 hintOrNull = null;
		if ((mask & 4) != 0) {
			// When repeat is defaulted, only Dpad-category actions repeat.
			repeats = actionType.category == DrawerState.Dpad;
		} else {
			repeats = repeat;
		}
		Function0 longPressOrNull = (mask & 8) != 0 ? null : longPress;
		Function0 holdOrNull = (mask & 16) != 0 ? null : hold;
		Integer holdHintOrNull = (mask & 32) != 0 ? null : holdHint;
		Function0 hintArgument = (mask & 64) != 0 ? null : hint;
		keyBindingTable.getClass();
		actionType.getClass();
		action.getClass();
		// Each failed rule reports and returns without touching the table, so an earlier binding
		// for the action stays.
		if (repeats && longPressOrNull != null) {
			throw new IllegalArgumentException(actionType + " cannot both repeat and long press");
		}
		if (holdHintOrNull != null && longPressOrNull == null) {
			throw new IllegalArgumentException(actionType + " has a hold hint but no long press");
		}
		// Back must not repeat, since each press pops one layer.
		if (repeats && actionType == ActionType.Back) {
			throw new IllegalArgumentException("Back pops one layer per press");
		}
		LinkedHashMap linkedHashMap = keyBindingTable.bindings;
		if (hintArgument != null) {
			hintOrNull = hintArgument;
		}
		// put replaces any existing binding for the action.
		linkedHashMap.put(actionType, new KeyBinding(tapCount, repeats, longPressOrNull, action, holdOrNull, holdHintOrNull, hintOrNull));
	}
	
}
