/*
 * Listens for SharedPreferences changes in one of two roles, picked by id. With id 0, target is a
 * DecorLayerLookup: a change to landatro_muted is read, stored in landatroMuted and, only if the
 * value differs, posted as a task on the lookup's handler. Any other id treats target as an
 * AppComponent. It launches a RescanAction coroutine on that component's scope when
 * jingle_local_folders, jingle_downloaded_repos or jingle_repos changes.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.os.Handler;

import java.lang.invoke.VarHandle;

import app.launcher4.AppComponent;
import app.launcher4.RescanAction;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int id;
    public Object target;

    public PrefsChangeListener(int id) {
        this.id = id;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        AppComponent appComponent;
        switch (this.id) {
            case 0:
                DecorLayerLookup decorLayerLookup = (DecorLayerLookup) target;
                // The hashCode test is a quick filter before equals. A null key, which Android
                // passes when preferences are cleared, is ignored.
                if (str != null && str.hashCode() == 577000142 && str.equals("landatro_muted")) {
                    boolean z = decorLayerLookup.prefs.getBoolean("landatro_muted", false);
                    // Repeated writes of the same value post nothing, so the handler only runs on
                    // a real change.
                    if (z != decorLayerLookup.landatroMuted) {
                        decorLayerLookup.landatroMuted = z;
                        Handler h = decorLayerLookup.handler;
                        androidx.media3.exoplayer.audio.g_2 runnable = new androidx.media3.exoplayer.audio.g_2(3);
                        runnable.c = z;
                        runnable.d = decorLayerLookup;
                        // Makes the runnable's fields visible before the handler can run it.
                        VarHandle.storeStoreFence();
                        h.post(runnable);
                    }
                }
                break;
            default:
                appComponent = (AppComponent) target;
                // A null key or any other key returns at once, so unrelated preference changes
                // never start a rescan.
                if (str == null || ((str.hashCode() != -1482945565 || !str.equals("jingle_local_folders")) && ((str.hashCode() != -432495625 || !str.equals("jingle_downloaded_repos")) && (str.hashCode() != 987354163 || !str.equals("jingle_repos"))))) {
                    return;
                }
                BuildersKt.launch(appComponent.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RescanAction(appComponent, null, 1));
        }
    }
}
