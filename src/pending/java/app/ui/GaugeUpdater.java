/*
 * Passes a boxed number from a Kotlin callback to the repository of a SettingsViewModel, and the
 * variant picks a float or a long update. Variants 0, 2 and 4 unbox a Float and call updateFloat;
 * 1, 3, 5 and every other value unbox a Long and call updateLong. The result is always Unit.
 */
package app.ui;

import app.coroutines.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GaugeUpdater implements Function1 {
    public final int variant;
    
    public final SettingsViewModel gauge;

    public GaugeUpdater(SettingsViewModel gauge, int variant) {
        this.variant = variant;
        this.gauge = gauge;
    }

    @Override
    public final Object invoke(Object value) {
        switch (variant) {
            case 0: {
                // The cast is to the exact box type, so a Double or an Integer argument throws
                // ClassCastException rather than converting. Variant 1 given 3 as an Integer fails
                // the same way against Long.
                float floatValue = ((Float) value).floatValue();
                gauge.repository.updateFloat(floatValue);
                break;
            }
            case 1: {
                long longValue = ((Long) value).longValue();
                gauge.repository.updateLong(longValue);
                break;
            }
            case 2: {
                float floatValue = ((Float) value).floatValue();
                gauge.repository.updateFloat(floatValue);
                break;
            }
            case 3: {
                long longValue = ((Long) value).longValue();
                gauge.repository.updateLong(longValue);
                break;
            }
            case 4: {
                float floatValue = ((Float) value).floatValue();
                gauge.repository.updateFloat(floatValue);
                break;
            }
            default: {
                long longValue = ((Long) value).longValue();
                gauge.repository.updateLong(longValue);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
