/*
 * Picks the art source to store as the baseline preference, and does nothing once one has been
 * stored. requestRefresh starts doRefresh on the IO dispatcher, and a mutex keeps runs one at a
 * time. Each run may first clear the worker's data, then reads title counts per source from
 * worker.loadMap. It then passes two folder sets to StorageClassifier: the EsDe folders not
 * covered by the RetroHrai or Scraped roots, and the RetroHrai folders. EsDe wins when it has
 * media, RetroHrai is the fallback, and the result is saved through initializeArtSource.
 */
package app.library

import app.launcher2.GameRecord
import java.io.File
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MediaScanner(
    private val worker: ArtService,
    private val fileProvider: ArtService,
    private val appState: ArtPreferences,
    private val scope: CoroutineScope,
) {
    /**
     * The debugState result from the previous doRefresh. It is null before the first run, so the
     * first run never forces a rebuild from a change.
     */
    private var lastValue: Boolean? = null

    private val debugState: () -> Boolean = { BuildConfig.DEBUG }

    /**
     * Keeps overlapping refreshes from loading, classifying and writing the preference at the same
     * time.
     */
    private val permit = Mutex()

    val detectedArtSourceFlow = appState.detectedArtSourceFlow

    fun requestRefresh(
        forceClear: Boolean = false,
    ) {
        val currentMode = appState.artSource.value
        // A source counts as stored only when the "art_source" key exists and artSource is
        // non-null; a key holding null still allows a scan.
        if (appState.prefs.contains("art_source") &&
            currentMode != null) {
            return
        }
        scope.launch(Dispatchers.IO) {
            doRefresh(forceClear)
        }
    }

    /**
     * Returns the EsDe folders that are neither a RetroHrai or Scraped root nor nested below one.
     * With root "/sdcard/roms/", "/sdcard/roms/snes" is dropped, but "/sdcard/romsx" is kept
     * because the trailing slash is part of the match.
     */
    fun findNewFiles(): List<File> {
        val filesDev = fileProvider.filesFor(GameRecord.RetroHrai)
        val filesProd = fileProvider.filesFor(GameRecord.Scraped)
        val activeRoots = filesDev + filesProd
        return fileProvider.filesFor(GameRecord.EsDe).filter { f ->
            val exists =
                activeRoots.any { root ->
                    // Same folder or a folder nested below the root
                    val path = f.path.trimEnd('/')
                    val rootPath = root.path.trimEnd('/')
                    path == rootPath || path.startsWith("$rootPath/")
                }
            exists.not()
        }
    }

    suspend fun doRefresh(
        forceClear: Boolean,
    ) {
        // The check is repeated under the lock because another refresh may have stored a source
        // while this one waited.
        permit.withLock {
            // Abort early if a media folder is already explicitly persisted
            if (appState.prefs.contains("art_source") &&
                appState.artSource.value != null) {
                return
            }

            var forceRebuild =
                forceClear

            val storageReady = debugState()

            // A change in debugState between runs forces a rebuild; for example, true last time
            // and false now calls invalidate.
            if (this.lastValue != null && this.lastValue != storageReady) {
                forceRebuild =
                    true
            }
            this.lastValue = storageReady

            if (forceRebuild) {
                worker.invalidate()
            }

            val groupedTitlesSnapshot = worker.loadMap()
            // A source missing from the map counts as zero titles, so the classifier looks at the
            // folders themselves.
            val currentEsdeIndex = groupedTitlesSnapshot[GameRecord.EsDe]?.index ?: 0
            val esdeFiles = findNewFiles()
            val esdeState =
                StorageClassifier.classifyFiles(
                    activeTitles = currentEsdeIndex,
                    files = esdeFiles,
                    hasDebug = debugState,
                )

            val retroIndex = groupedTitlesSnapshot[GameRecord.RetroHrai]?.index ?: 0
            val retroFiles = fileProvider.filesFor(GameRecord.RetroHrai)
            val retroState =
                StorageClassifier.classifyFiles(
                    activeTitles = retroIndex,
                    files = retroFiles,
                    hasDebug = debugState,
                )

            // Determine fallback source based on resolved states
            val detectedSource: GameRecord? =
                when (esdeState) {
                    // If EsDe is Unknown, the result stays undecided even when RetroHrai has
                    // media. Only Empty or any other EsDe state falls back to RetroHrai.
                    MediaState.HasMedia -> GameRecord.EsDe
                    MediaState.Unknown -> null
                    else -> if (retroState == MediaState.HasMedia) GameRecord.RetroHrai else null
                }

            // Save it to preferences to establish the baseline
            if (detectedSource != null) {
                // A null result stores nothing, so a later requestRefresh scans again.
                appState.initializeArtSource(detectedSource)
            }
        }
    }

    companion object {
        private var instance: Pair<Context, MediaScanner>? = null

        /** The application's art source detection, over the library's art service (one per application). */
        @JvmStatic
        @Synchronized
        fun getArtDetector(context: Context): MediaScanner {
            val app = context.applicationContext
            // Uses identity on the application context; a different context object builds a new
            // scanner and replaces the cached pair.
            instance?.let { (owner, scanner) -> if (owner === app) return scanner }
            val art = GameRepository.getLibraryData(app).apiClient
            // The library's apiClient serves as both worker and fileProvider.
            return MediaScanner(art, art, ArtPreferences(app), CoroutineScope(SupervisorJob() + Dispatchers.Default))
                .also { instance = app to it }
        }
    }
}
