/*
 * Application base that owns the singleton component. On the first onCreate it copies the
 * component's providers, and a few instances it fetches, into the concrete application before the
 * platform's onCreate runs. onCreate casts both the component and this object to their concrete
 * types, assigns every field, builds a one-entry worker factory map and publishes the resulting
 * factory. super.onCreate is reached on every call, after the fields are set on the first call.
 */
package brian.home;

import android.app.Application;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.google.common.collect.ImmutableMap;

import java.lang.invoke.VarHandle;

import app.launcher4.HomeInterceptionStore;
import app.launcher4.PlaylistResolver;
import app.launcher4.ScopedSettings;
import app.launcher4.ScreenAssignmentStore;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * Guards the injection block so it runs once per instance; later onCreate calls go straight to
     * super.onCreate.
     */
    public boolean initialized;
    // Built as Hilt builds it: the singleton component is created on the first generatedComponent() call.
    public ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new ApplicationComponentImpl2(new ApplicationContextModule(this)));
    // Providers the component hands to the application below; nothing in the program reads them.
    public javax.inject.Provider injectedProviderA, injectedProviderBB, injectedProviderC, injectedProviderD, injectedProviderDD, injectedProviderE, injectedProviderEE, injectedProviderF, injectedProviderG, injectedProviderGG, injectedProviderH, injectedProviderH2, injectedProviderI, injectedProviderI2, injectedProviderJ, injectedProviderJ2, injectedProviderK, injectedProviderK2, injectedProviderL, injectedProviderM, injectedProviderN, injectedProviderO, injectedProviderP, injectedProviderQ, injectedProviderR, injectedProviderS, injectedProviderT, injectedProviderU, injectedProviderV, injectedProviderW, injectedProviderX, injectedProviderY, injectedProviderZ;

    @Override
    public final GeneratedComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Uses the same manager that componentManager() returns, so both paths share one
        // component.
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!initialized) {
            initialized = true;
            // Two slots: the worker name at index 0 and its provider at index 1. ImmutableMap.of below is
            // told there is one entry.
            Object[] workerEntries = new Object[2];
            // This name must stay identical to the worker's class name, the key HiltWorkerFactory looks up.
            workerEntries[0] = "jr.brian.frontend.scrape.ScrapeWorker";
            // Both casts assume the generated component is ApplicationComponentImpl2 and this
            // instance is a BrirevanApplication. Anything else throws ClassCastException.
            // componentManager must already be set.
            ApplicationEntryPoint entryPoint = (ApplicationEntryPoint) componentManager.generatedComponent();
            BrirevanApplication application = UnsafeCasts.unsafeCast(this);
            ApplicationComponentImpl2 impl = (ApplicationComponentImpl2) entryPoint;
            // These lines store providers without calling them, so nothing they supply is built at
            // this point; only the get() calls further down create or fetch instances during
            // onCreate.
            application.injectedProviderD = impl.injectedProviderD;
            application.injectedProviderE = impl.injectedProviderE;
            application.jarnEsdeThemeUpdatesProvider = impl.themeUpdatesProvider;
            application.jarnUtilitiesProvider = impl.jarnUtilitiesProvider;
            application.jarnBackupProvider = impl.jarnBackupProvider;
            application.jarnUpdatesProvider = impl.jarnUpdatesProvider;
            application.jarnLibrarySetupProvider = impl.librarySetupProvider;
            application.injectedProviderG = impl.injectedProviderG;
            application.injectedProviderH = impl.injectedProviderH;
            application.injectedProviderI = impl.injectedProviderI;
            application.injectedProviderJ = impl.injectedProviderJ;
            application.injectedProviderK = impl.injectedProviderK;
            application.injectedProviderL = impl.injectedProviderL;
            application.injectedProviderM = impl.injectedProviderM;
            application.injectedProviderN = impl.injectedProviderN;
            application.injectedProviderO = impl.injectedProviderO;
            application.injectedProviderP = impl.injectedProviderP;
            application.injectedProviderQ = impl.injectedProviderQ;
            application.injectedProviderR = impl.injectedProviderR;
            application.injectedProviderS = impl.injectedProviderS;
            application.injectedProviderT = impl.injectedProviderT;
            application.injectedProviderU = impl.injectedProviderU;
            application.injectedProviderV = impl.injectedProviderV;
            application.injectedProviderW = impl.injectedProviderW;
            application.injectedProviderX = impl.injectedProviderX;
            application.injectedProviderY = impl.injectedProviderY;
            application.injectedProviderZ = impl.injectedProviderZ;
            application.injectedProviderA = impl.injectedProviderA;
            application.injectedProviderBB = impl.injectedProviderBB;
            application.injectedProviderC = impl.injectedProviderC;
            application.injectedProviderDD = impl.injectedProviderDD;
            application.injectedProviderEE = impl.injectedProviderEE;
            application.injectedProviderF = impl.injectedProviderF;
            application.injectedProviderGG = impl.injectedProviderGG;
            application.injectedProviderH2 = impl.injectedProviderH2;
            application.injectedProviderI2 = impl.injectedProviderI2;
            application.injectedProviderJ2 = impl.injectedProviderJ2;
            application.injectedProviderK2 = impl.injectedProviderK2;
            // This line calls get() immediately and casts the result, so the instance is obtained
            // now. If the provider throws or returns another type, the exception leaves onCreate
            // before super.onCreate and before initialized has any further effect.
            application.homeButtonManager = (HomeInterceptionStore) impl.homeButtonManagerProvider.get();
            // Index 1 must be written before ImmutableMap.of reads the array; of() rejects a null entry.
            workerEntries[1] = impl.scrapeWorkerProvider;
            // The map holds exactly one entry: the worker name mapped to scrapeWorkerProvider.
            // provideFactory receives this single-entry map and returns the HiltWorkerFactory
            // stored below.
            ImmutableMap worker = ImmutableMap.of(workerEntries[0], workerEntries[1]);
            HiltWorkerFactory holder =
                    WorkerFactoryModule_ProvideFactoryFactory.provideFactory(worker);
            // Orders the writes that built holder before holder is published through the
            // application field.
            VarHandle.storeStoreFence();
            application.workerFactory = holder;
            // These remaining get() calls run after workerFactory is published, and each result is
            // cast to its store type, so a provider returning anything else throws
            // ClassCastException here.
            application.screenSwapListener = (ScopedSettings) impl.screenSwapListenerProvider.get();
            application.screenAssignmentStore = (ScreenAssignmentStore) impl.screenAssignmentStoreProvider.get();
            application.sourcesSyncService = (PlaylistResolver) impl.sourcesSyncServiceProvider.get();
            application.tileRemovalRecovery = (app.canvas2.PendingStoreHolder) impl.tileRemovalRecoveryProvider.get();
        }
        // super.onCreate is called last on every call, so on the first call all the fields above
        // are already assigned when it runs.
        super.onCreate();
    }
}
