/*
 * Application entry point that sets up process-wide services once Hilt has injected its fields in
 * super.onCreate. It installs a crash handler that keeps the previous default handler for later
 * use. On AYN Thor devices with interception enabled, it starts a keep-alive foreground service.
 * It then prewarms on a background thread, launches long-running listeners and syncs in each
 * component's own scope, and finally initializes AppSingletons with the stored screen assignments.
 * It also acts as Coil's image loader factory.
 */
package brian.home

import android.app.Application
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import appstate.AppSingletons
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.ImageDecoderDecoder
import crashlog.CrashExceptionHandler
import crashlog.CrashLogger
import dagger.hilt.android.HiltAndroidApp
import app.launcher4.HomeInterceptionStore
import app.launcher4.PlaylistResolver
import app.launcher4.ScopedSettings
import app.launcher4.ScreenAssignmentStore
import javax.inject.Inject
import javax.inject.Provider
import jr.brian.home.service.HomeInterceptionKeepAliveService
import kotlinx.coroutines.launch
import themes.JarnEsdeThemeUpdates
import app.canvas2.PendingStoreHolder
import app.canvas2.recover
import app.actions.DeviceStats
import app.actions.SafeCall
import app.actions.UpdateChecker
import app.esde2.LibrarySetup
import androidx.work.Configuration
import app.actions.AppsRepository
import app.launcher4.AppRepository
import app.launcher4.FeatureManagers
import dock.DockAppsRepositoryOwner
import app.accounts.AccountRepository
import app.json.JsonCodec
import app.launcher.SettingsLoader
import app.library3.ChipResult
import app.library3.CredentialsStore
import app.library3.ScrapeDependencies
import app.library3.ScrapeValidator
import app.net.TokenSource
import calvivio.scraper.DependencyProvider
import okhttp3.OkHttpClient

@HiltAndroidApp
class BrirevanApplication : BaseApplication(), ImageLoaderFactory, Configuration.Provider, DockAppsRepositoryOwner, DependencyProvider {

    /**
     * The Provider defers creating JarnEsdeThemeUpdates until jarnEsdeThemeUpdates() is called;
     * unless the binding is scoped, each get() may return a new instance.
     */
    @Inject lateinit var jarnEsdeThemeUpdatesProvider: Provider<JarnEsdeThemeUpdates>

    /** The utilities panel's device stats (JarnHelpers.getJarnUtilities); each get() builds new ones. */
    @Inject lateinit var jarnUtilitiesProvider: Provider<DeviceStats>

    /** The data section's backup manager and update checker (AppUtils.buildProviderHolder). */
    @Inject internal lateinit var jarnBackupProvider: Provider<SafeCall>

    @Inject lateinit var jarnUpdatesProvider: Provider<UpdateChecker>

    /** The library's folder setup and ES-DE import, one for the application (AppHelpers.getLibrarySetup). */
    @Inject lateinit var jarnLibrarySetupProvider: Provider<LibrarySetup>

    @Inject lateinit var homeButtonManager: HomeInterceptionStore

    @Inject lateinit var workerFactory: HiltWorkerFactory

    @Inject lateinit var tileRemovalRecovery: PendingStoreHolder

    @Inject lateinit var screenSwapListener: ScopedSettings
    @Inject lateinit var screenAssignmentStore: ScreenAssignmentStore

    @Inject lateinit var sourcesSyncService: PlaylistResolver

    fun jarnEsdeThemeUpdates(): JarnEsdeThemeUpdates = jarnEsdeThemeUpdatesProvider.get()

    /**
     * The deck's dock row's apps (dock.JarnDockRow): the dock settings' apps (the singleton component's dock manager, as the
     * home's dock reads them), launched on each app's display (the per-app display settings), one for the application.
     */
    private val dockAppsRepository by lazy {
        val features = (generatedComponent() as ApplicationComponentImpl2).featureManagersProvider.get() as FeatureManagers
        AppsRepository(this, features.dockManager) { AppRepository(this) }
    }

    override fun appsRepository(): AppsRepository = dockAppsRepository

    /**
     * The scraper accounts the scraper setup sheet checks (calvivio.scraper.scraperSetupHost): the settings' switches and
     * kinds, the saved accounts, and each service's account check over one HTTP client.
     */
    override val accountRepository: AccountRepository by lazy {
        val component = generatedComponent() as ApplicationComponentImpl2
        val settings = component.settingsLoaderProvider.get() as SettingsLoader
        val credentials = component.credentialsStoreProvider.get() as CredentialsStore
        val validator = ScrapeValidator()
        val sources = ScrapeDependencies(TokenSource(settings), JsonCodec(OkHttpClient()), ChipResult(), ChipResult(), validator, credentials)
        AccountRepository(settings, credentials, validator, sources)
    }

    /** WorkManager makes its workers (the scrape worker) through the injected worker factory. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .components {
                // ImageDecoderDecoder uses the platform ImageDecoder, which decodes animated
                // images such as GIF and animated WebP.
                add(ImageDecoderDecoder.Factory())
            }
            .build()
    }

    override fun onCreate() {
        // Injected fields are populated only after super.onCreate returns, so every use of them
        // below must stay after this call.
        super.onCreate()

        // Crash logging: remember the previous default handler and install ours.
        CrashLogger.appContext = applicationContext
        // The existing handler is captured before being replaced and stored in CrashLogger; if no
        // default handler is set, startup throws here.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            ?: throw IllegalStateException("Default exception handler cannot be null")
        CrashLogger.defaultHandler = defaultHandler
        Thread.setDefaultUncaughtExceptionHandler(CrashExceptionHandler())
        Log.d("CrashLogger", "CrashLogger initialized")

        // Null values become empty strings, and both values are trimmed before the
        // case-insensitive checks below.
        val manufacturer = Build.MANUFACTURER?.trim() ?: ""
        val model = Build.MODEL?.trim() ?: ""

        // AYN Thor: keep the home interception service running while it is enabled.
        if (manufacturer.equals("AYN", ignoreCase = true) &&
            model.startsWith("Thor", ignoreCase = true)) {
            if (homeButtonManager.interceptionFlow.value == true) {
                // A service started this way must call startForeground soon after starting, or the
                // system stops the app.
                startForegroundService(Intent(this, HomeInterceptionKeepAliveService::class.java))
            }
        }

        // Prewarm on a low-priority daemon thread, off the main thread.
        Thread({ prewarm(this) }, "brirevan-prewarm")
            .apply { isDaemon = true; priority = Thread.NORM_PRIORITY - 1; start() }

        // listen runs in the listener's own scope, so this call returns immediately and onCreate
        // does not wait for it.
        screenSwapListener.scope.launch { screenSwapListener.listen() }

        val syncScope = sourcesSyncService.scope
        // syncAll and watchSources are separate coroutines in the same scope, so neither waits for
        // the other to finish.
        syncScope.launch { sourcesSyncService.syncAll() }
        syncScope.launch { sourcesSyncService.watchSources() }

        // Recovery runs concurrently with the syncs above, and nothing here orders it relative to
        // them.
        tileRemovalRecovery.scope.launch { tileRemovalRecovery.recover() }

        // This runs last, after the background work above has been launched but not necessarily
        // finished.
        AppSingletons.init(this, screenAssignmentStore.assignment)
    }
}
