package app.launcher4

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.jingle.model.JingleEntry
import app.jingle.model.JingleIndex
import app.launcher.LandatroManager
import app.prefs.JingleSource
import data.JingleRepository
import java.io.File

/**
 * The jingle packs of [LandatroManager], as RepoSearchTask uses them: each pack (a repository's branch, or a local
 * folder) holds its index.json, a [JingleIndex] whose entries name the game each jingle file is for, and the files.
 */
object AppComponent {
    /**
     * Reads the index of each saved repository (landatro_prefs' jingle_repos, from its branch, main when none is
     * set; a downloaded one, jingle_downloaded_repos, from its folder as a local pack) and local folder
     * (jingle_local_folders) into the manager's sources; a pack whose index can't be read is left out.
     */
    @JvmStatic
    fun loadSources(repo: LandatroManager) {
        val prefs = repo.prefs
        val downloaded = repo.store.downloadedRepos()
        val remote = prefs.getStringSet("jingle_repos", emptySet()).orEmpty().sorted().mapNotNull { key ->
            val branch = repo.state.branches[key] ?: "main"
            val downloadedIndex = File(JingleRepository.repoDirectory(key), "index.json")
            if (key in downloaded && downloadedIndex.isFile) {
                return@mapNotNull runCatching {
                    JingleSource(downloadedIndex.parent!!, repo.json.decodeFromString(JingleIndex.serializer(), downloadedIndex.readText()), true)
                }.onFailure { repo.logger.log("loadSources failed for $key: ${it.message}") }.getOrNull()
            }
            runCatching {
                val connection = LandatroManager.openConnection(
                    "${System.getProperty("raw.githubusercontent.com", "https://raw.githubusercontent.com")}/$key/$branch/index.json",
                )
                val text = try {
                    connection.inputStream.bufferedReader().use { it.readText() }
                } finally {
                    connection.disconnect()
                }
                JingleSource(key, repo.json.decodeFromString(JingleIndex.serializer(), text), false)
            }.onFailure { repo.logger.log("loadSources failed for $key: ${it.message}") }.getOrNull()
        }
        val local = prefs.getStringSet("jingle_local_folders", emptySet()).orEmpty().sorted().mapNotNull { key ->
            runCatching {
                val text = if (key.startsWith("content://")) {
                    val index = DocumentFile.fromTreeUri(repo.context, Uri.parse(key))!!.findFile("index.json")!!
                    repo.context.contentResolver.openInputStream(index.uri)!!.bufferedReader().use { it.readText() }
                } else {
                    File(key, "index.json").readText()
                }
                JingleSource(key, repo.json.decodeFromString(JingleIndex.serializer(), text), true)
            }.onFailure { repo.logger.log("loadSources failed for $key: ${it.message}") }.getOrNull()
        }
        repo.state.sources = remote + local
    }

    /**
     * The first pack's entry for the game [query] names: one whose game is [query] (case aside), or else one whose
     * regex matches it.
     */
    @JvmStatic
    fun findJingle(repo: LandatroManager, query: String): Pair<JingleSource, JingleEntry>? {
        val entries = repo.state.sources.flatMap { source -> source.index.entries.map { source to it } }
        return entries.firstOrNull { (_, entry) -> entry.game.equals(query, ignoreCase = true) }
            ?: entries.firstOrNull { (_, entry) ->
                !entry.regex.isNullOrBlank() && runCatching { Regex(entry.regex!!, RegexOption.IGNORE_CASE).containsMatchIn(query) }.getOrDefault(false)
            }
    }

    /** Plays [file], a path inside the local pack folder [treeUri] (a document tree). */
    @JvmStatic
    fun playFromContentUri(repo: LandatroManager, treeUri: String, file: String) {
        var document = DocumentFile.fromTreeUri(repo.context, Uri.parse(treeUri))
        for (part in file.split('/').filter { it.isNotEmpty() }) document = document?.findFile(part)
        if (document != null && document.isFile) repo.playUrl(document.uri.toString())
        else repo.logger.log("playFromContentUri: file not found: $file")
    }
}
