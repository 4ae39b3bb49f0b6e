/*
 * Bundles the context, settings loader and system catalog a scan needs. The constructor rejects a
 * null for any of them with NullPointerException before it stores anything.
 */
package app.emulator;

import android.content.Context;

import app.launcher.SettingsLoader;
import app.systems.SystemCatalog;

public final class ScanDependencies {
    public final Context context;
    public final SettingsLoader store;
    public final SystemCatalog provider;


    public ScanDependencies(final Context context, final SettingsLoader store
            , final SystemCatalog provider)
    {
        context.getClass();
        store.getClass();
        provider.getClass();

        this.context = context;
        this.store = store;
        this.provider = provider;

    }


}
