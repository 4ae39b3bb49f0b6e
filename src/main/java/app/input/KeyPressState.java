/*
 * Tracks one key press: its action, the ChipResult that routing gave it, its down time and the
 * owning state. activeAction yields the routed layer's binding only while that layer is still
 * active. isLongPress is true once the event's timestamp is at least 500 past downTime.
 */
package app.input;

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

    public final boolean isLongPress(ButtonEvent event) {
        long held = event.timestamp - this.downTime;
        return held >= 500L;
    }
}
