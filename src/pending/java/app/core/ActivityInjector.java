/*
 * Fills an activity's dependency fields once its context is available, with kind choosing the
 * activity type. For either type it reads the activity's generated component and takes the
 * AppComponent behind it. It then builds a new ManagerContainer and pulls the remaining services
 * from that component's providers. target must be set to an activity of the matching type before
 * the callback fires, or the cast throws ClassCastException.
 */
package app.core;

import android.content.Context;
import dagger.hilt.internal.UnsafeCasts;

import app.ui.search.PriteNexResultsEntryPoint;

import jr.brian.home.MainActivity;
import jr.brian.home.esde.ui.PriteNexResultsActivity;

import androidx.activity.ComponentActivity;
import app.core2.Callbacks;
import app.core2.SettingsStore;
import app.core2.UpdateRepository;
import app.config.SettingsSyncer;
import app.launcher.ManagerContainer;
import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects an activity's dependencies the first time it is called. */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Kind 0 injects a MainActivity, and any other value a PriteNexResultsActivity.
     */
    public final int kind;
    /**
     * Activity to inject, set after construction: a MainActivity for kind 0, otherwise a
     * PriteNexResultsActivity.
     */
    public ComponentActivity target;

    public ActivityInjector(int kind) {
        this.kind = kind;
    }

    @Override public final void onContextAvailable(Context activity) {
        switch (this.kind) {
        case 0: {
            MainActivity mainActivity = (MainActivity) this.target;
            // The activity's own injected flag turns repeat callbacks into no-ops, so its fields
            // are assigned at most once per activity instance.
            if (!mainActivity.injected) {
                mainActivity.injected = true;
                ActivityEntryPoint activityEntryPoint = (ActivityEntryPoint) mainActivity.generatedComponent();
                MainActivity mainActivity2 = (MainActivity) UnsafeCasts.unsafeCast(mainActivity);
                // The entry point is cast to ActivityComponentImpl to reach the singleton
                // component that holds the providers. Any other entry-point implementation throws
                // ClassCastException.
                AppComponent appComponent = ((ActivityComponentImpl) activityEntryPoint).componentBuilder;
                // createRepositoryBundle builds a new container on every call, so each injected
                // activity gets its own container object.
                ManagerContainer managers = appComponent.createRepositoryBundle();
                mainActivity2.managerContainer = managers;
                SettingsSyncer settingsSyncer = (SettingsSyncer) appComponent.settingsSyncerProvider.get();
                mainActivity2.settingsSyncer = settingsSyncer;
                Callbacks callbacks = (Callbacks) appComponent.callbacksProvider.get();
                mainActivity2.callbacks = callbacks;
                UpdateRepository updateRepository = (UpdateRepository) appComponent.updateRepositoryProvider.get();
                mainActivity2.updateRepository = updateRepository;
                return;
            }
            return;
        }
        default: {
            PriteNexResultsActivity priteNexResultsActivity = (PriteNexResultsActivity) this.target;
            if (!priteNexResultsActivity.injected) {
                priteNexResultsActivity.injected = true;
                PriteNexResultsEntryPoint priteNexResultsEntryPoint = (PriteNexResultsEntryPoint) priteNexResultsActivity.generatedComponent();
                PriteNexResultsActivity priteNexResultsActivity2 = (PriteNexResultsActivity) UnsafeCasts.unsafeCast(priteNexResultsActivity);
                AppComponent appComponent = ((ActivityComponentImpl) priteNexResultsEntryPoint).componentBuilder;
                ManagerContainer managers = appComponent.createRepositoryBundle();
                priteNexResultsActivity2.managerContainer = managers;
                // Unlike the MainActivity branch, this one receives SettingsStore instead of
                // SettingsSyncer and Callbacks.
                SettingsStore settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
                priteNexResultsActivity2.settingsStore = settingsStore;
                UpdateRepository updateRepository = (UpdateRepository) appComponent.updateRepositoryProvider.get();
                priteNexResultsActivity2.updateRepository = updateRepository;
                return;
            }
            return;
        }
        }
    }

}
