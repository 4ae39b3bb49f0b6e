/*
 * Takes a rotation value and, when enabled is true, stores it through layoutStore for item's
 * package on page index, keeping that app's stored x and y.
 */
package app.ui.screens;

import app.launcher.PlaybackPrefs;
import app.launcher.model2.AppInfo;
import app.model2.AppPosition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PositionUpdater implements Function1 {
    public final boolean enabled;
    public final PlaybackPrefs layoutStore;
    public final int index;
    public final AppInfo item;

    public PositionUpdater(boolean enabled, PlaybackPrefs layoutStore, int index, AppInfo item) {
        this.enabled = enabled;
        this.layoutStore = layoutStore;
        this.index = index;
        this.item = item;
    }

    @Override
    public Object invoke(Object value) {
        String pkg = item.getPackageName();
        // The argument must be a Float, or a ClassCastException is thrown, even when saving is
        // disabled.
        float rotation = ((Float) value).floatValue();
        if (enabled) {
            PlaybackPrefs store = layoutStore;
            int page = index;
            AppPosition existing = store.getPosition(page, pkg);
            // With no stored position x and y fall back to 0f, so rotation 90f for a new app saves
            // (pkg, 0f, 0f, 90f).
            store.savePosition(page, new AppPosition(pkg, existing != null ? existing.getX() : 0f, existing != null ? existing.getY() : 0f, rotation));
        }
        return Unit.INSTANCE;
    }
}
