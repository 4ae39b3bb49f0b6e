/*
 * Applies a value from a settings control to PowerSettingsState. Kinds 0 and 1 take a Float from a
 * slider and store it as an int in the primary or secondary slider value. Any other kind takes a
 * Boolean, publishes it to the page filter state flow and persists it.
 */
package app.ui.settings2;

import app.launcher4.PowerSettingsState;

import app.animation3.LayoutModifiers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SettingsValueChangeListener implements Function1 {
    public final int kind;
    public PowerSettingsState settings;

    public SettingsValueChangeListener(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.kind;
        PowerSettingsState powerSettingsState = this.settings;
        switch (i) {
            case 0:
                // The int cast truncates toward zero, e.g. 7.9f stores 7 and -0.4f stores 0; the
                // secondary slider below works the same way.
                powerSettingsState.setPrimarySliderValue((int) ((Float) value).floatValue());
                break;
            case 1:
                powerSettingsState.setSecondarySliderValue((int) ((Float) value).floatValue());
                break;
            default:
                Boolean bool = (Boolean) value;
                boolean filterByPage = bool.booleanValue();
                MutableStateFlow stateFlow = powerSettingsState.filterByPageState;
                // getClass() throws on a null flow before anything is written.
                stateFlow.getClass();
                stateFlow.setValue(bool);
                // The flow is updated before the preference write, so collectors see the new value
                // while persistence follows.
                LayoutModifiers.putBooleanPreference(powerSettingsState.prefs, "app_drawer_filter_by_page", filterByPage);
                break;
        }
        return Unit.INSTANCE;
    }
}
