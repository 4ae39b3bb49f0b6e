/*
 * Applies one incoming setting value to the view model, chosen by kind. Kind 0 saves a Float
 * volume, 1 the auto-play flag and 2 the glow-grid flag through settingsRepository, while any
 * other kind only sets pendingVolume. A value of the wrong type throws ClassCastException.
 */
package app.landatro;

import app.coroutines.CleanerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingChangeHandler implements Function1 {
    public CleanerViewModel settings;
    public final int kind;

    public SettingChangeHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        CleanerViewModel cleanerViewModel = this.settings;
        switch (i) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                cleanerViewModel.settingsRepository.setVolume(floatValue);
                break;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                cleanerViewModel.settingsRepository.setAutoPlay(booleanValue);
                break;
            case 2:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                cleanerViewModel.settingsRepository.setGlowGrid(booleanValue2);
                break;
            default:
                // Only this branch leaves the value boxed, so a null Float is stored as is instead
                // of throwing on unboxing.
                Float f = (Float) obj;
                cleanerViewModel.pendingVolume.setValue(f);
                break;
        }
        return Unit.INSTANCE;
    }
}
