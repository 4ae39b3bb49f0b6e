/*
 * Adapts an action handler to a one-argument callback. Each event is sent to handler together with
 * the key of the item in source, whatever kind is.
 */
package app.ui.compose;

import app.launcher.ActionConsumer;
import app.launcher.ActionEvent;
import app.jalvotec.PinnedRomInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemEventHandler implements Function1 {

    public final int kind;
    public final ActionConsumer handler;
    public final PinnedRomInfo source;

    public ItemEventHandler(ActionConsumer actionConsumer, PinnedRomInfo pinnedRomInfo, int kind) {
        this.kind = kind;
        this.handler = actionConsumer;
        this.source = pinnedRomInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        ActionEvent actionEvent = (ActionEvent) obj;
        switch (kind) {
            case 0 -> {
                // Calling getClass() on the event makes a null event fail with
                // NullPointerException before the key is read. An argument that is not an
                // ActionEvent already fails at the cast above.
                actionEvent.getClass();
                String key = source.getKey();
                handler.perform(key, actionEvent);
            }
            default -> {
                actionEvent.getClass();
                String key = source.getKey();
                handler.perform(key, actionEvent);
            }
        }
        return Unit.INSTANCE;
    }
}
