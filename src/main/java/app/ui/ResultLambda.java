/*
 * Maps an integer kind to the value passed to HapticSelectionState.open when the Kotlin
 * no-argument callback runs. Kinds 4, 12 and 21 pass Defaults.INSTANCE. Kind 28 and every value
 * outside 0 to 27 pass Unit.INSTANCE. Every other kind passes null, and the callback itself always
 * returns Unit.INSTANCE.
 */
package app.ui;

import app.prefs.Defaults;
import app.scroll.HapticSelectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Callbacks that hand a fixed value to a HapticSelectionState; kind selects the value.
public final class ResultLambda implements Function0 {
    /**
     * The one-argument constructor leaves this null, and the field is not final, so it has to be
     * assigned before invoke runs; invoke dereferences it with no null check and would throw
     * NullPointerException.
     */
    public HapticSelectionState callbackHolder;
    /**
     * Fixed at construction and read on every call, so one instance always delivers the same
     * value.
     */
    public final int kind;

    public ResultLambda(HapticSelectionState callbackHolder, int kind) {
        this.callbackHolder = callbackHolder;
        this.kind = kind;
    }

@Override
    public Object invoke() {
        // Worked example: kind 12 calls open(Defaults.INSTANCE), kind 7 calls open(null), and kind
        // 40 reaches the default branch and calls open(Unit.INSTANCE).
        switch (kind) {
            case 0:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 1:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 2:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 3:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 4:
                // One of the three kinds, with 12 and 21, that hand over Defaults.INSTANCE instead
                // of null.
                callbackHolder.open(Defaults.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 6:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 7:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 8:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 9:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 10:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 11:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 12:
                callbackHolder.open(Defaults.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 14:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 15:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 16:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 17:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 18:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 19:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 20:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 21:
                callbackHolder.open(Defaults.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 23:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 24:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 25:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 26:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 27:
                callbackHolder.open(null);
                return Unit.INSTANCE;
            case 28:
                callbackHolder.open(Unit.INSTANCE);
                return Unit.INSTANCE;
            // Catches negative kinds and kinds above 28, giving them the same Unit.INSTANCE
            // argument as kind 28.
            default:
                callbackHolder.open(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets only kind; callbackHolder stays null until a caller writes the public field.
     */
    public ResultLambda(int kind) {
        this.kind = kind;
    }
}
