/*
 * Zero-argument callback that writes into a Compose MutableState when invoked: kinds 0, 1 and
 * every kind other than 2 store the AppInfo itself, while kind 2 toggles that app's package name
 * in a state that holds a Set.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import app.launcher.model2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.SetsKt;

public final class SetStateUpdater implements Function0 {

    public final int kind;
    public MutableState state;
    public AppInfo value;

    public SetStateUpdater(int i6) {
        this.kind = i6;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState = this.state;
                MutableState mutableState2 = this.state;
                String str = this.value.getPackageName();
                // SetsKt.minus and plus return new sets, so the state receives a new object each
                // time; for example, {"a.b", "c.d"} with package "c.d" becomes {"a.b"}, and a
                // second invoke adds "c.d" back.
                mutableState.setValue(((Set) mutableState2.getValue()).contains(str) ? SetsKt.minus((Set) mutableState2.getValue(), str) : SetsKt.plus((Set) mutableState2.getValue(), str));
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
        }
    }
}
