/*
 * Holds the vibration attributes for touch feedback, created once when the class is loaded.
 */
package app.refresh.indicator;

import android.os.VibrationAttributes;

public abstract class VibrationConstants {

    public static final VibrationAttributes TICK_ATTRIBUTES = VibrationAttributes.createForUsage(VibrationAttributes.USAGE_TOUCH);

}
