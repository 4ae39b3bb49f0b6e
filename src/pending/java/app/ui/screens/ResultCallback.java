package app.ui.screens;

import app.display.HandleState;
import kotlin.jvm.functions.Function0;

/**
 * Every kind calls show. Kinds 4 and 5 pass f8.y_2.a and return that same object. All other kinds
 * pass null.
 */
public final class ResultCallback implements Function0 {
    public final int kind;
    public HandleState callback;

    public ResultCallback(HandleState handleState, int i) {
        this.kind = i;
        this.callback = handleState;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.show(null);
                return f8.y_2.a;
            case 1:
                this.callback.show(null);
                return f8.y_2.a;
            case 2:
                this.callback.show(null);
                return f8.y_2.a;
            case 3:
                this.callback.show(null);
                return f8.y_2.a;
            case 4:
                f8.y_2 unit = f8.y_2.a;
                this.callback.show(unit);
                return unit;
            case 5:
                f8.y_2 unit2 = f8.y_2.a;
                this.callback.show(unit2);
                return unit2;
            case 6:
                this.callback.show(null);
                return f8.y_2.a;
            case 7:
                this.callback.show(null);
                return f8.y_2.a;
            default:
                this.callback.show(null);
                return f8.y_2.a;
        }
    }

    /**
     * This constructor leaves callback null. It must be assigned before invoke, or the show call
     * throws NullPointerException.
     */
    public ResultCallback(int i) {
        this.kind = i;
    }
}
