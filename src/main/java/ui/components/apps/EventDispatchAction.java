/*
 * A no-argument callback that hands payload to callback and returns Unit, taking the same path for
 * every tag value. The two-argument constructor fixes $tag at 0 and fills both fields. The int
 * constructor leaves both fields null, so they must be assigned before invoke.
 */
package ui.components.apps;

import app.pinned.PinnedRomInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class EventDispatchAction implements Function0 {

    public final int $tag;

    public EventDispatchAction(Function1 fn, PinnedRomInfo value) {
        this.$tag = 0;
        this.callback = fn;
        this.payload = value;
    }

    /**
     * Not final, because the int constructor relies on these being set afterwards.
     */
    public Function1 callback;
    public PinnedRomInfo payload;

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0: {
                this.callback.invoke(this.payload);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(this.payload);
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke(this.payload);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke(this.payload);
                return Unit.INSTANCE;
            }
        }
    }

    public EventDispatchAction(int i) {
        this.$tag = i;
    }
}
