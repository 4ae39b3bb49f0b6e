/*
 * Writes a new float into the last component of an app's stored AppPosition in a ScreenLayoutStore
 * slot, keyed by the slot index and the entry's package name. When enabled is false the call
 * stores nothing and only returns Unit.
 */
package app.ui;

import app.launcher.model2.AppInfo;
import app.launcher.model2.AppPosition;
import app.launcher4.ScreenLayoutStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeriesSampleUpdater implements Function1 {
    public final boolean enabled;

    public final ScreenLayoutStore series;

    public final int index;

    public final AppInfo entry;

    public SeriesSampleUpdater(boolean enabled, ScreenLayoutStore series, int index, AppInfo entry) {
        this.enabled = enabled;
        this.series = series;
        this.index = index;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object value) {
        String packageName = entry.getPackageName();
        // The argument must be a Float. Any other type throws ClassCastException and null throws
        // NullPointerException on unboxing, even when enabled is false.
        float floatValue = (Float) value;
        if (enabled) {
            ScreenLayoutStore series = this.series;
            int index = this.index;
            // keep the stored position, replace only the last component
            AppPosition position = series.getItem(index, packageName);
            // With a stored position (pkg, 10, 20, 0.5) and value 0.8, putItem receives (pkg, 10,
            // 20, 0.8); with nothing stored, it receives (pkg, 0, 0, 0.8).
            float x = position != null ? position.getX() : 0.0f;
            float y = position != null ? position.getY() : 0.0f;
            series.putItem(index, new AppPosition(packageName, x, y, floatValue));
        }
        return Unit.INSTANCE;
    }
}
