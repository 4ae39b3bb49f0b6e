/*
 * Flips one persisted visibility setting as a callback: kind 0 toggles the power button and any
 * other kind toggles quick delete. Each toggle writes the new value both to a ButtonStores state
 * and to its prefs, then invokes onResult with false.
 */
package app.ui.settings2;

import androidx.compose.runtime.State;

import app.animation3.LayoutModifiers;
import app.launcher4.ButtonStores;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VisibilityToggle implements Function0 {
    public ButtonStores state;
    public Function1 onResult;
    /**
     * Source of the current value, which is negated to get the new one: if visible holds true,
     * false is written to both the state and the stored preference.
     */
    public State visible;
    public final int kind;

    public VisibilityToggle(int kind) {
        this.kind = kind;
    }

    private void togglePowerButton() {
        boolean shown = !((Boolean) this.visible.getValue()).booleanValue();
        this.state.powerButtonVisibleState.setValue(shown);
        LayoutModifiers.putBoolean(this.state.prefs, "power_button_visible", shown);
        this.onResult.invoke(Boolean.FALSE);
    }

    private void toggleQuickDelete() {
        boolean shown = !((Boolean) this.visible.getValue()).booleanValue();
        this.state.quickDeleteVisibleState.setValue(shown);
        LayoutModifiers.putBoolean(this.state.prefs, "beltelio_visible", shown);
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                togglePowerButton();
                break;
            default:
                toggleQuickDelete();
                break;
        }
        return Unit.INSTANCE;
    }
}
