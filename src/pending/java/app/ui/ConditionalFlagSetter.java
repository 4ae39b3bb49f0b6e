/*
 * Turns a settings check into a no-argument callback. When checker.isEnabled() returns true,
 * invoking it sets the flag state to true; otherwise the state is left as it is. It never writes
 * false, and all caseIndex values run the same check.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import app.launcher4.AppDrawerSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalFlagSetter implements Function0 {
    public final int caseIndex;
    /**
     * Read on every invoke, so the result follows the settings at call time, not at construction.
     */
    public AppDrawerSettings checker;
    public MutableState flag;

    public ConditionalFlagSetter(AppDrawerSettings checker, MutableState flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.checker = checker;
        this.flag = flag;
    }

    /**
     * Uses case 2, which falls to the default branch, and leaves checker and flag null. Both must
     * be assigned before invoke, or it throws NullPointerException.
     */
    public ConditionalFlagSetter() {
        this.caseIndex = 2;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                AppDrawerSettings settings = this.checker;
                MutableState state = this.flag;
                // Once the flag is true, later calls with the setting disabled do not clear it.
                // Resetting it is up to the state's owner.
                if (settings.isEnabled()) {
                    state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AppDrawerSettings settings = this.checker;
                MutableState state = this.flag;
                if (settings.isEnabled()) {
                    state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            default: {
                AppDrawerSettings settings = this.checker;
                MutableState state = this.flag;
                if (settings.isEnabled()) {
                    state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
