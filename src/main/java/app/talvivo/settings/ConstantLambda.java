/*
 * Invoking a ConstantLambda hands one fixed value, picked by the id given at construction, to the
 * Function1 in callback, then returns Unit. Ids 0 to 28 each have their own branch, and they send
 * enum constants of three types, null, booleans, small integers or strings. Every other id,
 * negative ones included, sends the integer 0. callback must be assigned before invoke runs, or
 * the call throws a NullPointerException.
 */
package app.talvivo.settings;

import app.launcher.ActionEvent;
import app.launcher4.ChangeEvent;
import app.prefs.LogoAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConstantLambda implements Function0 {
    /**
     * Fixed at construction and read on every call. It alone decides which value is sent.
     */
    public final int id;
    /**
     * Public and mutable, so the receiver can be replaced between calls; invoke reads it anew each
     * time.
     */
    public Function1 callback;

    public ConstantLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.callback.invoke(ChangeEvent.LEFT_ONLY);
                break;
            case 1:
                this.callback.invoke(ChangeEvent.LEFT_RIGHT);
                break;
            case 2:
                this.callback.invoke(ChangeEvent.RIGHT_ONLY);
                break;
            case 3:
                // Ids 3 and 5 send the same constant, as do ids 4 and 6, so each pair behaves the
                // same.
                this.callback.invoke(ActionEvent.PRIMARY_DISPLAY);
                break;
            case 4:
                this.callback.invoke(ActionEvent.CURRENT_DISPLAY);
                break;
            case 5:
                this.callback.invoke(ActionEvent.PRIMARY_DISPLAY);
                break;
            case 6:
                this.callback.invoke(ActionEvent.CURRENT_DISPLAY);
                break;
            case 7:
                // The callback receives null here and must accept it.
                this.callback.invoke(null);
                break;
            case 8:
                this.callback.invoke(LogoAlignment.FreePosition);
                break;
            case 9:
                // Ids 9 to 22 pass booleans, apart from 20, which passes a string. Each boolean is
                // boxed to a Boolean.
                this.callback.invoke(false);
                break;
            case 10:
                this.callback.invoke(true);
                break;
            case 11:
                this.callback.invoke(true);
                break;
            case 12:
                this.callback.invoke(false);
                break;
            case 13:
                this.callback.invoke(true);
                break;
            case 14:
                this.callback.invoke(true);
                break;
            case 15:
                this.callback.invoke(true);
                break;
            case 16:
                this.callback.invoke(true);
                break;
            case 17:
                this.callback.invoke(true);
                break;
            case 18:
                this.callback.invoke(true);
                break;
            case 19:
                this.callback.invoke(false);
                break;
            case 20:
                this.callback.invoke("");
                break;
            case 21:
                this.callback.invoke(true);
                break;
            case 22:
                this.callback.invoke(false);
                break;
            case 23:
                // Ids 23 to 26 send the ints 13, 10, 11 and 12, each boxed to an Integer.
                this.callback.invoke(13);
                break;
            case 24:
                this.callback.invoke(10);
                break;
            case 25:
                this.callback.invoke(11);
                break;
            case 26:
                this.callback.invoke(12);
                break;
            case 27:
                this.callback.invoke("");
                break;
            case 28:
                this.callback.invoke("");
                break;
            // Reached for any id outside 0 to 28, so 29 and -1 both send Integer 0.
            default:
                this.callback.invoke(0);
                break;
        }
        return Unit.INSTANCE;
    }
}
