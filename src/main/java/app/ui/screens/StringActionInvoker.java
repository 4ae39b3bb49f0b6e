/*
 * Zero-argument callback that toggles one app's entry in the hidden set that HiddenAppsPrefs keeps
 * for a given index. On invocation it reads the app's package name, then removes it from or adds
 * it to that set, depending on the checked flag captured at construction.
 */
package app.ui.screens;

import kotlin.collections.SetsKt;
import app.launcher.HiddenAppsPrefs;
import app.model2.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringActionInvoker implements Function0 {
    public final boolean checked;
    public final HiddenAppsPrefs host;
    public final int index;
    public final AppInfo item;
    public final int kind;

    public StringActionInvoker(boolean checked, HiddenAppsPrefs hiddenAppsPrefs, int index, AppInfo appInfo, int kind) {
        this.kind = kind;
        this.checked = checked;
        this.host = hiddenAppsPrefs;
        this.index = index;
        this.item = appInfo;
    }

    @Override
	public final Object invoke() {
        switch (kind) {
            default:
                String packageName = item.getPackageName();
                boolean checked = this.checked;
                HiddenAppsPrefs host = this.host;
                int index = this.index;
                if (checked) {
                    // When checked is true, the whole set for the index is rebuilt without the
                    // package and written back; for example {a, b} minus b stores {a}.
                    host.setHiddenApps(index, SetsKt.minus(host.getHiddenApps(index), packageName));
                } else {
                    // Otherwise hideApp adds the package under the same index.
                    host.hideApp(index, packageName);
                }
                return Unit.INSTANCE;
        }
    }
}
