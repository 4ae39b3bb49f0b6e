/*
 * Wraps a one-argument callback as a zero-argument function that feeds it a fixed value chosen by
 * variant. The value can be a Boolean, an empty String, a boxed number, an enum constant,
 * EmptySelection, a new LambdaDispatcher or null. The callback field is assigned after
 * construction and read on every invoke, so it must be set first. invoke returns Unit whatever the
 * callback returns.
 */
package app.ui;

import app.launcher4.ChangeEvent;
import app.launcher4.DisplayTarget;
import app.prefs.LogoAlignment;
import app.ui.compose2.EmptySelection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ui.components.apps.LambdaDispatcher;
import kotlin.Unit;

public final class ConstantCallbackAction implements Function0 {
    // Selects which constant is handed to the callback.
    public final int variant;
    /**
     * Receives the constant, and its return value is ignored. The field is declared raw, so
     * nothing here checks that the constant's type matches what the callback expects.
     */
    public Function1 callback;

    public ConstantCallbackAction(int i) {
        this.variant = i;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(EmptySelection.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                // Numeric constants are autoboxed, so the callback receives an Integer such as
                // Integer.valueOf(13).
                this.callback.invoke(13);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(10);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(11);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(12);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 14:
                // 0L boxes to Long, unlike the Integer 0 in case 15. A cast to Integer on this
                // value throws ClassCastException.
                this.callback.invoke(0L);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(0);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(1);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(2);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(29);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(13);
                return Unit.INSTANCE;
            case 21:
                // A new LambdaDispatcher is built on every invoke rather than reused, so the
                // callback sees a distinct instance each time.
                this.callback.invoke(new LambdaDispatcher(23));
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(ChangeEvent.LEFT_ONLY);
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(ChangeEvent.LEFT_RIGHT);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(ChangeEvent.RIGHT_ONLY);
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                // Passes null, so the callback's parameter must accept null here.
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(LogoAlignment.FreePosition);
                return Unit.INSTANCE;
            // Variant 29 and any other unlisted value land here and pass PRIMARY_DISPLAY.
            default:
                this.callback.invoke(DisplayTarget.PRIMARY_DISPLAY);
                return Unit.INSTANCE;
        }
    }
}
