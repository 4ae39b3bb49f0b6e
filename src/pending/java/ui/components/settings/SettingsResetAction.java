/*
 * Resets settings through the media picker when run: type 0 calls resetGridSettings, any other
 * type calls resetAllSettings, and in both cases onResult then receives false. picker and onResult
 * must be set before invoke, because both are used without a check.
 */
package ui.components.settings;

import app.locals.BackgroundMediaPicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsResetAction implements Function0 {
    public BackgroundMediaPicker picker;
    public Function1 onResult;
    public final int type;

    public SettingsResetAction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                {
                    BackgroundMediaPicker picker = this.picker;
                    Function1 onResult = this.onResult;
                    picker.resetGridSettings();
                    // The callback runs only after the reset call returns.
                    onResult.invoke(Boolean.FALSE);
                    break;
                }
            default:
                {
                    BackgroundMediaPicker picker = this.picker;
                    Function1 onResult = this.onResult;
                    picker.resetAllSettings();
                    onResult.invoke(Boolean.FALSE);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
