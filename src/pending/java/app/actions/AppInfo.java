/*
 * Groups app-level stores, a Context and an app filter, and reads the installed version name of
 * the running package through the PackageManager.
 */
package app.actions;

import android.content.Context;

import app.flow.AppFilter;
import app.launcher4.AppearanceStores;
import app.launcher4.HiddenAppsStore;
import app.launcher4.LastSeenVersionStore;

public final class AppInfo {
    public AppearanceStores sessionStore;
    public HiddenAppsStore hiddenApps;
    public Context context;
    public AppFilter flow;
    public LastSeenVersionStore settings;

    public final String appVersionName() {
        try {
            Context ctx = this.context;
            String versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
            // A package with no versionName yields an empty string rather than null.
            return versionName == null ? "" : versionName;
        } catch (Throwable thrown) {
            // Any failure, including the checked NameNotFoundException, leaves unchanged through
            // rethrow and is not wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
