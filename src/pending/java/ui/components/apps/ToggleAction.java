package ui.components.apps;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ToggleAction implements jc.a_2 {
    public jc.a_2 ACTION_INIT;
    public final int caseId;
    public MutableFloatState arg1;
    public MutableState arg2;
    public jc.c_2 arg3;

    public ToggleAction(int n) {
        this.caseId = n;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0: {
                jc.c_2 onValue = arg3;
                jc.a_2 onDone = ACTION_INIT;
                FloatState value = arg1;
                MutableState state = arg2;
                onValue.invoke(value.getFloatValue());
                state.setValue(Boolean.FALSE);
                onDone.invoke();
                break;
            }
            default: {
                jc.c_2 onValue = arg3;
                jc.a_2 onDone = ACTION_INIT;
                FloatState value = arg1;
                MutableState state = arg2;
                if (onValue != null) {
                    onValue.invoke(value.getFloatValue());
                }
                state.setValue(Boolean.FALSE);
                onDone.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
