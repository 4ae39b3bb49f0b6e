package app.input;

import kotlin.jvm.functions.Function0;

import app.shell.ShellAction;

/**
 * Tracks one button press: its action, routing result, down time, and whether the swap already
 * fired.
 */
public final class KeyPressState {
    public ActionType action;
    public ChipResult result;
    public long downTime;
    public boolean swapped;
    public JarnInputState state;

    public final KeyBinding activeAction() {
        ChipResult current = this.result;
        CompanionItem item;
        if (current instanceof CompanionItem) {
            item = (CompanionItem) current;
        } else {
            item = null;
        }
        if (item != null) {
            CanvasFolderSheets layer = item.layer;
            if (layer != null && layer.active) {
                return (KeyBinding) layer.actions.get(this.action);
            }
        }
        return null;
    }

    // A long press on SwitchScreen fires the Swap binding once.
    public final boolean trySwap(ButtonEvent event) {
        JarnInputState inputState = this.state;
        ActionType current = this.action;
        ActionType switchScreen = ActionType.SwitchScreen;
        CompanionItem item = null;
        ActionType target;
        if (current == switchScreen) {
            target = ActionType.Swap;
        } else {
            target = null;
        }
        // Fires at most once per press. A binding with its own holdAction takes the long press
        // instead.
        if (target != null && !this.swapped && isLongPress(event)) {
            KeyBinding active = activeAction();
            if ((active != null ? active.longPress : null) == null) {
                // Set before routing, so the press counts as handled even when the Swap route
                // yields no action.
                this.swapped = true;
                ChipResult routed = inputState.route(target);
                if (routed instanceof CompanionItem) {
                    item = (CompanionItem) routed;
                }
                if (item != null) {
                    CanvasFolderSheets layer = item.layer;
                    if (layer != null) {
                        KeyBinding binding = (KeyBinding) layer.actions.get(target);
                        if (binding != null) {
                            Function0 onPress = binding.action;
                            if (onPress != null) {
                                // onSwap runs before the Swap binding's action, and only when that
                                // action exists.
                                ShellAction onSwap = inputState.onSwap;
                                if (onSwap != null) {
                                    onSwap.invoke();
                                }
                                onPress.invoke();
                            }
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    public final boolean isLongPress(ButtonEvent event) {
        // Uses the same clock as downTime. Down at 1000 and event at 1500 gives 500, which already
        // counts as long.
        long held = event.timestamp - this.downTime;
        return held >= 500L;
    }
}
