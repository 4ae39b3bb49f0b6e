/*
 * Connects jingle playback and settings to storage, import and repository search. It checks the
 * persisted folder grant for the pack location and drives a JingleImportBuilder until it finishes.
 * It resumes or stops the JingleController only while MainActivity is not visible. It also builds
 * the panel state flow from controller settings and component flows, and maps repository search
 * results to jingle entries. The lateinit fields must be set before any method is called.
 */
package app.actions

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import app.audio.JinglePanelState
import app.audio.JingleSearchResult
import app.audio.JarnMusicSettings as MusicSettings
import app.audio.CompanionRowItem as MusicSource
import app.audio.PackDraft
import app.audio.RepoNames
import app.coroutines.JingleImportBuilder
import app.jingle.state.Failure2
import app.jingle.state.SearchSuccess
import app.jingle.state.Success
import app.launcher4.AppComponent
import app.launcher4.JingleController
import app.launcher4.PathKind
import app.library.GameRepository
import brian.home.MainActivity
import java.util.Locale
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class PlaybackController {

    internal lateinit var context: Context
    internal lateinit var playerProvider: Provider<JingleController>
    internal lateinit var componentProvider: Provider<AppComponent>
    internal lateinit var launcherProvider: Provider<Any>
    internal lateinit var resolverProvider: Provider<GameRepository>
    internal lateinit var preferences: Lazy<SharedPreferences>
    lateinit var scope: CoroutineScope
    lateinit var stateFlow: MutableStateFlow<Any?>
    var job: Job? = null
    internal lateinit var isPlayingFlow: StateFlow<Boolean>
    fun getPreferences(): SharedPreferences = preferences.value

    /** Returns the pack folder only while a persisted read/write grant for it still exists. */
    fun getPackUri(): String? {
        // If no folder was stored, this returns null before the grants are checked.
        val packUri = getPreferences().getString("landatro_pack_parent_uri", null) ?: return null
        val permissions = context.contentResolver.persistedUriPermissions
        // The stored string must equal a granted URI exactly, and that grant must allow both
        // reading and writing.
        if (permissions.isEmpty() || !permissions.any {
                it.uri.toString() == packUri && it.isReadPermission && it.isWritePermission
            }) return null
        return packUri
    }

    suspend fun importJingle(parentUri: String, draft: PackDraft): Boolean {
        // The builder is configured step by step. The existing path is set only when the draft
        // carries one, and the parent URI is set last before waiting for the result.
        val builder = JingleImportBuilder(context, componentProvider.get())
        builder.setPackName(draft.packName)
        val existingPath = draft.existingPath
        if (existingPath != null) {
            builder.setExistingPath(draft.packName, existingPath)
        }
        builder.setGameName(draft.gameName)
        builder.setPlatform(draft.platform)
        builder.setFileName(draft.fileName)
        builder.setAudioUri(Uri.parse(draft.audioUri))
        builder.setParentUri(true, Uri.parse(parentUri))
        // Suspends until the first finished state. A Success status gives true; any other finished
        // status gives false.
        val state = builder.state.first { it.isFinished }
        return state.status is Success
    }

    fun resumeIfNeeded() {
        if (MainActivity.isVisible) return
        val controller = playerProvider.get()
        // The stopped flag is cleared even when playback then stays silent because of mute or zero
        // volume, so a later stopPlayback will release the player again.
        controller.stopped = false
        if (controller.muted || controller.volume.floatValue == 0f) return
        // The checks run in order: a pending resume first, then a fresh start for an unprepared
        // player or a null mediaPlayer. Otherwise the player resumes only if it is not playing and
        // canResume allows it. An exception from isPlaying counts as not playing.
        if (controller.pendingResume) {
            controller.resumeFromPending()
        } else if (!controller.playerPrepared) {
            controller.startPlayer()
        } else {
            val player = controller.mediaPlayer
            if (player == null) controller.startPlayer()
            else if (!runCatching { player.isPlaying }.getOrDefault(false) && controller.canResume()) {
                controller.resumePlayer()
            }
        }
    }

    suspend fun resolvePath(gameId: String): String? {
        val game = resolverProvider.get().fetchGame(gameId) ?: return null
        val systemId = game.systemId
        // absolutePath is preferred, backslashes become slashes and trailing slashes are dropped.
        // For example, systemId "snes" with "roms\snes\Mario.sfc" gives "snes/Mario.sfc"; a path
        // with no slash is used whole.
        val path = (game.absolutePath ?: game.relativePath).replace('\\', '/')
            .trimEnd('/')
        return systemId + "/" + path.substringAfterLast('/', path)
    }

    fun observeState(): Flow<JinglePanelState> {
        val component = componentProvider.get()
        val readSettings = { currentState() }
        // combine emits nothing until every source has emitted. The first source emits one
        // currentState snapshot per collection, so later changes reach the panel only through the
        // component flows.
        return combine(
            flow { emit(readSettings()) }.distinctUntilChanged(),
            combine(component.landatroEnabled, component.landatroVolume) { enabled, volume -> enabled to volume },
            combine(component.shuffleEnabled, component.autoPlayEnabled) { shuffle, autoPlay -> shuffle to autoPlay },
        ) { settings, levels, toggles -> JinglePanelState(settings, levels, toggles) }
    }

    fun currentState(): MusicSettings {
        val controller = playerProvider.get()
        // Any pathKind other than FOLDER is reported as File.
        val source = if (controller.pathKind.value == PathKind.FOLDER) MusicSource.Folder else MusicSource.File
        // "primary:Music/Landatro" becomes "Landatro". A blank segment gives null.
        val folderName = controller.folderPath()
            ?.let { Uri.parse(it).lastPathSegment }
            ?.let { it.substringAfterLast('/', it) }
            ?.substringAfterLast(':')
            ?.takeIf { !it.isBlank() }
        // The file name is derived the same way as the folder name.
        val fileName = controller.filePath()
            ?.let { Uri.parse(it).lastPathSegment }
            ?.let { it.substringAfterLast('/', it) }
            ?.substringAfterLast(':')
            ?.takeIf { !it.isBlank() }
        val volume = controller.volume.floatValue
        val muted = controller.muted
        return MusicSettings(source = source, folderName = fileName.let { folderName }, fileName = fileName, volume = volume, muted = muted)
    }

    fun stopPlayback() {
        // Acts only when the main activity is hidden and playback is not already stopped. It marks
        // the controller stopped before releasing the player and then gives up audio focus.
        if (!MainActivity.isVisible) {
            val controller = playerProvider.get()
            if (!controller.stopped) {
                controller.stopped = true
                controller.releasePlayer()
                controller.audioManager.abandonAudioFocusRequest(controller.focusRequest)
            }
        }
    }

    fun getStringSetPref(key: String): Set<String> =
        (getPreferences().getStringSet(key, emptySet()) ?: emptySet()).toSet()

    suspend fun loadJingleList(query: String): List<JingleSearchResult>? {
        val component = componentProvider.get()
        // Lowercasing with Locale.ROOT makes the query independent of the device locale.
        val normalized = query.trim().lowercase(Locale.ROOT)
        // The fetch runs on the IO dispatcher.
        val result = withContext(Dispatchers.IO) { component.fetchRepositories(normalized) }
        return when (result) {
            is SearchSuccess -> result.data.mapNotNull { repo ->
                RepoNames.normalizeRepoPath(repo.fullName)?.let { slug ->
                    JingleSearchResult(
                        slug = slug,
                        description = repo.description,
                        stars = repo.stars,
                    )
                }
            }
            is Failure2 -> null
        }
    }
}
