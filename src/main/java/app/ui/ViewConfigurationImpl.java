/*
 * Supplies Compose gesture thresholds from three mutable fields, which hold zero until assigned,
 * while the long-press timeout is fixed at 1000 milliseconds whatever the fields hold.
 */
package app.ui;

import androidx.compose.ui.platform.ViewConfiguration;

public final class ViewConfigurationImpl implements ViewConfiguration {
    public long doubleTapTimeoutMillis;
    public long doubleTapMinTimeMillis;
    public float touchSlop;

    @Override // androidx.compose.ui.platform.ViewConfiguration
    public final long getDoubleTapMinTimeMillis() {
        return this.doubleTapMinTimeMillis;
    }

    @Override // androidx.compose.ui.platform.ViewConfiguration
    public final long getDoubleTapTimeoutMillis() {
        return this.doubleTapTimeoutMillis;
    }

    /**
     * Not backed by a field, so it cannot be changed per instance.
     */
    @Override // androidx.compose.ui.platform.ViewConfiguration
    public final long getLongPressTimeoutMillis() {
        return 1000L;
    }

    @Override // androidx.compose.ui.platform.ViewConfiguration
    public final float getTouchSlop() {
        return this.touchSlop;
    }
}
