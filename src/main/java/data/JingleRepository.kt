package data

import app.jingle.model.JingleIndex
import app.launcher.LandatroFetchCoroutine
import app.launcher.LandatroManager
import app.launcher4.AppComponent
import download.DownloadResult
import kotlinx.coroutines.flow.MutableSharedFlow
import java.io.File

/**
 * The jingle repositories downloaded to the device, the [LandatroManager]'s store: app.ui.CoroutineTask 8 writes a
 * saved repository's ("owner/name") index.json and the files it lists into [repoDirectory] and adds the repository to
 * landatro_prefs' jingle_downloaded_repos; its jingles then play from there (AppComponent.loadSources).
 */
class JingleRepository(val manager: LandatroManager) {
    val prefs get() = manager.prefs

    val json get() = manager.json

    /** The download's warnings and failures, which the jingles screen shows. */
    val errors = MutableSharedFlow<String>(extraBufferCapacity = 16)

    init {
        baseDirectory = File(manager.context.filesDir, "landatro_repos")
    }

    fun downloadedRepos(): Set<String> = prefs.getStringSet("jingle_downloaded_repos", emptySet()).orEmpty()

    /** The index of [repo] on its branch ("main" when none is set) with that branch, or null when it can't be read. */
    suspend fun fetchIndex(repo: String): Pair<JingleIndex, String>? {
        val branch = manager.state.branches[repo] ?: "main"
        val url = "${System.getProperty("raw.githubusercontent.com", "https://raw.githubusercontent.com")}/$repo/$branch/index.json"
        return runCatching { json.decodeFromString(JingleIndex.serializer(), LandatroFetchCoroutine(0, manager, url).invokeSuspend() as String) to branch }
            .onFailure { manager.logger.log("fetchIndex failed for $repo: ${it.message}") }
            .getOrNull()
    }

    companion object {
        private lateinit var baseDirectory: File

        /** Where [repo]'s pack is downloaded to. */
        @JvmStatic
        fun repoDirectory(repo: String): File = File(baseDirectory, repo)

        /** Writes the file at [url] to [target]; a file that can't be fetched leaves nothing behind. */
        @JvmStatic
        fun downloadFile(target: File, url: String): DownloadResult = try {
            val connection = LandatroManager.openConnection(url)
            try {
                connection.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
            } finally {
                connection.disconnect()
            }
            DownloadResult.Success(target)
        } catch (e: Exception) {
            target.delete()
            DownloadResult.Failure(e.message ?: e.toString(), e)
        }

        /** Reads the packs again, so that a downloaded one plays from the device. */
        @JvmStatic
        fun reload(repository: JingleRepository) {
            AppComponent.loadSources(repository.manager)
        }
    }
}
