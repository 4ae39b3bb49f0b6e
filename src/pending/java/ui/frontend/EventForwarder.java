/*
 * Passes a GameInfo to one of two actions on the captured ButtonState. Variant 0 dispatches to
 * primaryAction and any other value to secondaryAction.
 */
package ui.frontend;

import app.launcher.ButtonState;
import app.prefs.GameInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventForwarder implements Function1 {
    public final int variant;
    public ButtonState listener$field;

    public EventForwarder(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object theme) {
        switch (this.variant) {
            case 0:
                GameInfo activeEntry = (GameInfo) theme;
                // Acts as a null check, so a null entry throws before dispatch.
                activeEntry.getClass();
                this.listener$field.primaryAction.dispatch(activeEntry);
                return Unit.INSTANCE;
            default:
                GameInfo activeEntry2 = (GameInfo) theme;
                activeEntry2.getClass();
                // Every variant other than 0 lands here, not only 1.
                this.listener$field.secondaryAction.dispatch(activeEntry2);
                return Unit.INSTANCE;
        }
    }
}
