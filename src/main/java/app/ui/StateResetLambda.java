/*
 * Acts as a no-argument callback that writes one fixed update into a Compose MutableState, chosen
 * by stateKind. The update can clear the state to null, set it to false or true, store a string,
 * flip a boolean, or pass the state to FaqScreen.updateSection with a section name. It always
 * returns Unit, so callers see only the change to the state.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateResetLambda implements Function0 {
    /**
     * Chooses the branch in invoke. Kinds 0 through 28 are matched explicitly, and every other
     * value, negative ones included, falls to the default, which stores true.
     */
    public final int stateKind;
    public MutableState state;

    public StateResetLambda(MutableState mutableState, int i) {
        this.stateKind = i;
        this.state = mutableState;
    }

    /**
     * Leaves state null, so the field must be assigned before invoke runs, because every branch
     * reads it.
     */
    public StateResetLambda(int i) {
        this.stateKind = i;
    }

    @Override
    public final Object invoke() {
        int i = stateKind;
        MutableState mutableState = state;
        // Several kinds share identical bodies: 0, 1, 2, 3, 6, 7 and 10 all store null, and 4, 5,
        // 8, 9 and 11 through 13 all store false.
        switch (i) {
            case 0:
                mutableState.setValue(null);
                break;
            case 1:
                mutableState.setValue(null);
                break;
            case 2:
                mutableState.setValue(null);
                break;
            case 3:
                mutableState.setValue(null);
                break;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 6:
                mutableState.setValue(null);
                break;
            case 7:
                mutableState.setValue(null);
                break;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 10:
                mutableState.setValue(null);
                break;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 14:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 15:
                // Kinds 15 and 16 store a plain string, so the state used with them must hold
                // String values rather than Boolean.
                mutableState.setValue("primary");
                break;
            case 16:
                mutableState.setValue("secondary");
                break;
            case 17:
                // Kinds 17 through 21 delegate to FaqScreen.updateSection, passing the same state
                // and a section key string.
                FaqScreen.updateSection(mutableState, "rom_search");
                break;
            case 18:
                FaqScreen.updateSection(mutableState, "general");
                break;
            case 19:
                FaqScreen.updateSection(mutableState, "rss");
                break;
            case 20:
                FaqScreen.updateSection(mutableState, "landatro");
                break;
            case 21:
                FaqScreen.updateSection(mutableState, "theming");
                break;
            case 22:
                // Kinds 22 through 26 flip the current value, so a stored false becomes true. The
                // state must already hold a non-null Boolean, because the cast and unboxing throw
                // otherwise.
                mutableState.setValue(true ^ ((Boolean) mutableState.getValue()).booleanValue());
                break;
            case 23:
                mutableState.setValue(true ^ ((Boolean) mutableState.getValue()).booleanValue());
                break;
            case 24:
                mutableState.setValue(true ^ ((Boolean) mutableState.getValue()).booleanValue());
                break;
            case 25:
                mutableState.setValue(true ^ ((Boolean) mutableState.getValue()).booleanValue());
                break;
            case 26:
                mutableState.setValue(true ^ ((Boolean) mutableState.getValue()).booleanValue());
                break;
            case 27:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 28:
                mutableState.setValue(Boolean.TRUE);
                break;
            default:
                mutableState.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
