/*
 * Toggles the visibility of one launcher button. The new value is the negation of visibleState. It
 * is written to the matching state in ButtonStores and persisted under that state's preference
 * key, and then onResult receives false.
 */
package ui.components.settings;

import androidx.compose.runtime.State;

import app.launcher4.ButtonStores;
import app.animation3.LayoutModifiers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleVisibilityAction implements Function0 {
    public ButtonStores prefs;
    public Function1 onResult;
    /**
     * Must hold a non-null Boolean; the flipped value comes from this state rather than from the
     * store's own state.
     */
    public State visibleState;
    public final int type;

    public ToggleVisibilityAction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // type 0 toggles the power button, any other value the quick delete button
        switch (type) {
            case 0:
                {
                    ButtonStores prefs = this.prefs;
                    Function1 onResult = this.onResult;
                    boolean visible = !(Boolean) visibleState.getValue();
                    prefs.powerButtonVisibleState.setValue(visible);
                    LayoutModifiers.putBoolean(prefs.prefs, "power_button_visible", visible);
                    // The callback fires only after both the state and the stored preference have
                    // changed.
                    onResult.invoke(Boolean.FALSE);
                    break;
                }
            default:
                {
                    ButtonStores prefs = this.prefs;
                    Function1 onResult = this.onResult;
                    boolean visible = !(Boolean) visibleState.getValue();
                    prefs.quickDeleteVisibleState.setValue(visible);
                    LayoutModifiers.putBoolean(prefs.prefs, "beltelio_visible", visible);
                    onResult.invoke(Boolean.FALSE);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
