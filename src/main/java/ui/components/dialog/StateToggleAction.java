/*
 * Groups many small state-then-action callbacks in one class, selected by kind. Most kinds first
 * set state to false or null and then run action. Kinds 1, 9, 10 and the default branch instead
 * toggle the state or decide from it whether action runs.
 */
package ui.components.dialog;

import androidx.compose.runtime.MutableState;

import result.UpdateStatus;
import landatro.FieldKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    public final int kind;
    public Function0 action;
    public MutableState state;

    /**
     * The kind-only constructor below leaves action and state null, so code that uses it must
     * assign both fields before invoke.
     */
    public StateToggleAction(Function0 function0, MutableState mutableState, int i) {
        this.kind = i;
        this.action = function0;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 function0 = this.action;
                // The state is cleared before action runs, so it is already reset if action
                // throws.
                this.state.setValue(Boolean.FALSE);
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                Function0 function02 = this.action;
                MutableState mutableState = this.state;
                // Only kind 1 accepts a null action. It always flips the Boolean, for example
                // false becomes true, and the state must hold a non-null Boolean or unboxing
                // throws.
                if (function02 != null) {
                    function02.invoke();
                }
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                Function0 function03 = this.action;
                this.state.setValue(Boolean.FALSE);
                function03.invoke();
                return Unit.INSTANCE;
            case 3:
                Function0 function04 = this.action;
                // Kinds 3, 4 and 5 clear a nullable state to null instead of setting it to false.
                this.state.setValue(null);
                function04.invoke();
                return Unit.INSTANCE;
            case 4:
                Function0 function05 = this.action;
                this.state.setValue(null);
                function05.invoke();
                return Unit.INSTANCE;
            case 5:
                Function0 function06 = this.action;
                this.state.setValue(null);
                function06.invoke();
                return Unit.INSTANCE;
            case 6:
                Function0 function07 = this.action;
                this.state.setValue(Boolean.FALSE);
                function07.invoke();
                return Unit.INSTANCE;
            case 7:
                Function0 function08 = this.action;
                this.state.setValue(Boolean.FALSE);
                function08.invoke();
                return Unit.INSTANCE;
            case 8:
                Function0 function09 = this.action;
                this.state.setValue(Boolean.FALSE);
                function09.invoke();
                return Unit.INSTANCE;
            case 9:
                Function0 function010 = this.action;
                MutableState mutableState3 = this.state;
                // Two-step back behaviour: while a FieldKey is held, a call only clears it, and
                // the next call, with nothing held, runs action.
                if (((FieldKey) mutableState3.getValue()) != null) {
                    mutableState3.setValue(null);
                } else {
                    function010.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                Function0 function011 = this.action;
                MutableState mutableState4 = this.state;
                // Same two-step pattern with a Boolean: true is reset to false without running
                // action, and false runs action.
                if (((Boolean) mutableState4.getValue()).booleanValue()) {
                    mutableState4.setValue(Boolean.FALSE);
                } else {
                    function011.invoke();
                }
                return Unit.INSTANCE;
            case 11:
                Function0 function012 = this.action;
                this.state.setValue(Boolean.FALSE);
                function012.invoke();
                return Unit.INSTANCE;
            case 12:
                Function0 function013 = this.action;
                this.state.setValue(Boolean.FALSE);
                function013.invoke();
                return Unit.INSTANCE;
            case 13:
                Function0 function014 = this.action;
                this.state.setValue(Boolean.FALSE);
                function014.invoke();
                return Unit.INSTANCE;
            default:
                Function0 function015 = this.action;
                MutableState mutableState5 = this.state;
                // Reached by kind 14 and any kind not listed above. It never changes state, and it
                // runs action only when the status is not DOWNLOADING.
                if (((UpdateStatus) mutableState5.getValue()) != UpdateStatus.DOWNLOADING) {
                    function015.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    public StateToggleAction(int i) {
        this.kind = i;
    }
}
