/*
 * Focus-properties callback that wires directional focus for one item. Kind 0 sends Up to
 * config.firstFocus, and any other kind sends Down to config.lastFocus. Both send Right to
 * whatever FocusRequester the requester function returns. That function runs on every invocation,
 * so it picks up its current value each time.
 */
package app.library5;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FocusPropertiesSetter implements Function1 {
    public final int kind;
    public FocusHolder config;
    public Function0 requester;

    public FocusPropertiesSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            default:
                FocusHolder content = this.config;
                Function0 onClick = this.requester;
                FocusProperties properties = (FocusProperties) arg;
                // The getClass call makes a null argument throw a NullPointerException before any
                // focus direction is set.
                properties.getClass();
                properties.setDown(content.lastFocus);
                properties.setRight((FocusRequester) onClick.invoke());
                return Unit.INSTANCE;
            case 0:
                FocusHolder content2 = this.config;
                Function0 onClick2 = this.requester;
                FocusProperties properties2 = (FocusProperties) arg;
                properties2.getClass();
                properties2.setUp(content2.firstFocus);
                properties2.setRight((FocusRequester) onClick2.invoke());
                return Unit.INSTANCE;
        }
    }
}
