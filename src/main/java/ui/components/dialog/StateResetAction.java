/*
 * Commits a chosen AppInfo: invoke writes value into state and then sets errorState to null, so
 * the error slot is emptied whenever a value is committed. Every kind, including the default
 * branch, performs the same two writes. value, state and errorState are assigned after
 * construction. state and errorState must be non-null by the time invoke runs; value may be null
 * and is written unchanged.
 */
package ui.components.dialog;

import androidx.compose.runtime.MutableState;

import app.model2.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public AppInfo value;
    public MutableState errorState;
    public MutableState state;
    public final int kind;

    public StateResetAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppInfo appInfo = this.value;
                MutableState mutableState = this.state;
                MutableState mutableState2 = this.errorState;
                mutableState.setValue(appInfo);
                mutableState2.setValue(null);
                break;
            case 1:
                AppInfo appInfo2 = this.value;
                MutableState mutableState3 = this.state;
                MutableState mutableState4 = this.errorState;
                mutableState3.setValue(appInfo2);
                mutableState4.setValue(null);
                break;
            case 2:
                AppInfo appInfo3 = this.value;
                MutableState mutableState5 = this.state;
                MutableState mutableState6 = this.errorState;
                mutableState5.setValue(appInfo3);
                mutableState6.setValue(null);
                break;
            default:
                AppInfo appInfo4 = this.value;
                MutableState mutableState7 = this.state;
                MutableState mutableState8 = this.errorState;
                mutableState7.setValue(appInfo4);
                mutableState8.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
