/*
 * Records a downloaded release's version in the update_prefs preferences file under the key
 * downloaded_version. Both kinds run the same steps. updateStore, context and release must be set
 * before invoke(), and getClass() null-checks each of them.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.home.tasks.UpdateInfo;
import app.updates.UpdateStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdatePrefsWriter implements Function0 {
    public UpdateStore updateStore;
    public Context context;
    public UpdateInfo release;
    public final int kind;

    public UpdatePrefsWriter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // updateStore is only null-checked below; the write goes directly through the
                // context's preferences.
                UpdateStore store = this.updateStore;
                Context context = this.context;
                // Reads release.version before the null checks, so an unset release fails with
                // NullPointerException here rather than at the checks.
                String downloadedVersion = this.release.version;
                store.getClass();
                context.getClass();
                downloadedVersion.getClass();
                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
                SharedPreferences sharedPreferences = context.getSharedPreferences("update_prefs", 0);
                sharedPreferences.getClass();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Overwrites any version stored earlier under the same key.
                edit.putString("downloaded_version", downloadedVersion);
                // apply() updates memory at once and writes to disk in the background, so a later
                // read in this process already sees the new version.
                edit.apply();
                break;
            // Every kind other than 0 performs the same write.
            default:
                UpdateStore store2 = this.updateStore;
                Context context2 = this.context;
                String downloadedVersion2 = this.release.version;
                store2.getClass();
                context2.getClass();
                downloadedVersion2.getClass();
                SharedPreferences sharedPreferences2 = context2.getSharedPreferences("update_prefs", 0);
                sharedPreferences2.getClass();
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.putString("downloaded_version", downloadedVersion2);
                edit2.apply();
                break;
        }
        return Unit.INSTANCE;
    }
}
