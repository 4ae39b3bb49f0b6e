/*
 * Builds the shared ModeHolder once, at class initialization, choosing the window metrics
 * calculator by SDK level.
 */
package app.windowing;

import android.os.Build;

import app.util2.CommonUtils;
import app.windowmetrics.BasicWindowMetricsCalculator;

import java.lang.invoke.VarHandle;

public final class DeviceSetup {
    public static final DeviceSetup INSTANCE = new DeviceSetup();
    public static final ModeHolder settings;

    static {
        BasicWindowMetricsCalculator bwmc;
        // SDK 34 and above use basicInstance. Older releases use altInstance.
        if (Build.VERSION.SDK_INT >= 34) {
            bwmc = BasicWindowMetricsCalculator.basicInstance;
        } else {
            bwmc = BasicWindowMetricsCalculator.altInstance;
        }
        ModeHolder holder = new ModeHolder();
        holder.platform = bwmc;
        CommonUtils.listOfElements(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
        // Make the holder's field visible before the holder is published
        VarHandle.storeStoreFence();
        settings = holder;
    }
}
