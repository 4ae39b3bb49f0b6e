/*
 * Runs one of several home-screen actions, chosen by the integer kind, with up to four untyped
 * arguments that are cast to the types that kind needs. Kinds 1 to 3 read and rewrite a JSON list
 * of SavedEntry values stored under one preferences key, using the repository's Json instance.
 * Kind 0 returns patch-notes text, 4 launches a pending ROM and finishes the activity, and 5 maps
 * lowercased names to image URIs. Kind 6 starts gesture coroutines, and any other kind refreshes
 * battery and clock states.
 */
package app.home.tasks

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.documentfile.provider.DocumentFile
import core.AnimationTasks
import core.EntryRepository
import core.RomFileHelper
import core.SavedEntry
import device.BatteryStatus
import drag.DragState
import gestures.DragGestureTask
import jr.brian.home.R
import jr.brian.home.esde.ui.PriteNexResultsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import app.setup.GameEntry
import library.MediaLayout
import lists.ListUtils
import model.EntryInfo
import org.json.JSONObject
import pointer.PressGestureTask
import pointer.PressState
import java.net.URL

class HomeActionCoroutine(
  private val kind: Int,
  private val arg1: Any?,
  private val arg2: Any?,
  private val arg3: Any?,
  private val arg4: Any?,
) {

  /**
   * The receiver is read only by kinds 1 to 3, as MutablePreferences, and by kind 6, as a
   * CoroutineScope. An argument of the wrong type throws ClassCastException.
   */
  suspend fun run(receiver: Any? = null): Any? = when (kind) {
    0 -> loadPatchNotes(arg1 as Context, arg2 as String, arg3 as String, arg4 as String)
    1 -> addEntry(receiver as MutablePreferences, arg1 as Preferences.Key<String>, arg2 as EntryRepository, arg3 as EntryInfo)
    2 -> removeEntry(receiver as MutablePreferences, arg1 as Preferences.Key<String>, arg2 as EntryRepository, arg3 as String)
    3 -> replaceEntries(receiver as MutablePreferences, arg1 as Preferences.Key<String>, arg2 as EntryRepository, arg3 as Iterable<EntryInfo>)
    4 -> launchPinnedRom(arg1 as PriteNexResultsActivity, arg2 as Context, arg3 as RomFileHelper, arg4 as MutableState<Boolean>)
    5 -> scanImages(arg1 as Context, arg2 as String, arg3 as MediaLayout)
    6 -> {
      val coroutineScope = receiver as CoroutineScope
      val inputScope = arg1 as PointerInputScope
      // The press and drag tasks run as two separate coroutines in the receiver's scope, both
      // reading from the same pointer input scope.
      coroutineScope.launch(block = PressGestureTask(inputScope, arg3 as PressState, null, 0) as suspend CoroutineScope.() -> Unit)
      coroutineScope.launch(block = DragGestureTask(inputScope, arg4 as DragState, null, 6) as suspend CoroutineScope.() -> Unit)
      Unit
    }

    else -> {
      // Every kind outside 0 to 6 lands here. It formats the current time in the default locale,
      // for example "3:07 PM".
      val (battPercent, isCharging) = BatteryStatus.read(arg1 as Context)
      (arg2 as MutableIntState).intValue = battPercent
      (arg3 as MutableState<Boolean>).value = isCharging
      (arg4 as MutableState<String>).value = java.text.SimpleDateFormat("h:mm a", java.util.Locale.getDefault()).format(java.util.Date())
    }
  }

  private suspend fun loadPatchNotes(
    context: Context,
    currentVersion: String,
    owner: String,
    repo: String
  ): String {
    val defaultNotes = """
# Welcome!

## What's New

### New Features
- Improved app performance and stability

### Bug Fixes
- Fixed various crashes and issues

---
""".trimIndent()

    // Any failure to read the bundled raw resource falls back to the built-in default text.
    val releaseNotes = try {
      context.resources.openRawResource(R.raw.patch_notes)
        .bufferedReader().use { it.readText() }
    } catch (_: Exception) {
      defaultNotes
    }

    // When the bundled notes begin with currentVersion, ignoring case, they are returned without
    // any network request.
    if (releaseNotes.startsWith(currentVersion, true)) {
      return releaseNotes
    }

    return try {
      val url = try {
        // A system property of that name can replace the default API base URL. If building the URL
        // throws, the whole function returns the local notes.
        URL("${System.getProperty("api.github.com", "https://api.github.com")}/repos/$owner/$repo/releases/latest")
      } catch (_: Exception) {
        return releaseNotes
      }

      val json = JSONObject(url.readBytes().decodeToString())
      // An empty or missing release body, or any failure in the download or JSON parsing, keeps
      // the local notes.
      val body = json.optString("body")?.trim() ?: ""

      if (body.isEmpty()) releaseNotes else body
    } catch (_: Exception) {
      releaseNotes
    }
  }

  private fun addEntry(
    prefs: MutablePreferences,
    key: Preferences.Key<String>,
    repository: EntryRepository,
    info: EntryInfo
  ) {
    val json = repository.json
    // A missing key is treated as an empty JSON array.
    val stored = prefs[key] ?: "[]"
    var entries = emptyList<SavedEntry>()
    try {
      entries = json.decodeFromString(ListSerializer(SavedEntry.serializer()), stored)
    } catch (_: Exception) {
      // unreadable stored list: start from an empty one
    }
    val details = info.details
    // The new entry is always appended. An entry already stored with the same id stays, so ids can
    // repeat.
    val updated = entries + SavedEntry(
      info.id, info.title, info.description,
      details.primary, details.secondary, details.tertiary,
      info.category, info.filePath
    )
    prefs[key] = json.encodeToString(ListSerializer(SavedEntry.serializer()), updated)
  }

  private fun removeEntry(
    prefs: MutablePreferences,
    key: Preferences.Key<String>,
    repository: EntryRepository,
    id: String
  ) {
    val stored = prefs[key] ?: "[]"
    var entries = emptyList<SavedEntry>()
    try {
      entries = repository.json.decodeFromString(ListSerializer(SavedEntry.serializer()), stored)
    } catch (_: Exception) {
      // unreadable stored list: start from an empty one
    }
    // Only the first entry with a matching id has its file deleted, but the filter below drops
    // every entry with that id.
    entries.firstOrNull { it.id == id }?.filePath?.let { repository.deleteFile(it) }
    val remaining = entries.filter { it.id != id }
    prefs[key] = repository.json.encodeToString(ListSerializer(SavedEntry.serializer()), remaining)
  }

  private fun replaceEntries(
    prefs: MutablePreferences,
    key: Preferences.Key<String>,
    repository: EntryRepository,
    infos: Iterable<EntryInfo>
  ) {
    val json = repository.json
    // The stored list is never read. It is overwritten wholesale, so an empty iterable stores an
    // empty array.
    val entries = infos.map { info ->
      val details = info.details
      SavedEntry(
        info.id, info.title, info.description,
        details.primary, details.secondary, details.tertiary,
        info.category, info.filePath
      )
    }
    prefs[key] = json.encodeToString(ListSerializer(SavedEntry.serializer()), entries)
  }

  private suspend fun launchPinnedRom(
    activity: PriteNexResultsActivity,
    context: Context,
    romFileHelper: RomFileHelper,
    isMissingPinnedRom: MutableState<Boolean>
  ) {
    val saved = activity.viewModel.pendingRom.value
    // With nothing pending, the flag is set and the activity stays open.
    if (saved == null) {
      isMissingPinnedRom.value = true
      return
    }

    // The pending ROM is cleared before launching, so a later call finds nothing and sets the
    // missing flag instead.
    activity.viewModel.pendingRom.value = null
    val fakeResult = saved.let {
      GameEntry(
        fileName = it.fileName,
        title = it.title,
        description = it.description,
        developer = it.developer,
        systemName = it.systemName,
        publisher = it.publisher,
        genre = it.genre,
        players = it.players,
        rating = it.rating,
        releaseDate = it.releaseDate,
        imagePath = it.imagePath,
        videoPath = it.videoPath,
      )
    }

    // The game is recorded in recent games, then launched with its resolved path, then flagged as
    // launched. After that the animation restarts and the activity finishes.
    activity.recentGames.record(ListUtils.of(fakeResult))
    activity.romLauncher.b(fakeResult, context, romFileHelper.resolve(saved.path))
    activity.hasLaunchedRom = true
    with(activity.managers.visuals.animation) {
      // The current animation job is cancelled before a new animation task starts on the main
      // dispatcher.
      animationJob?.cancel()
      scope.launch(Dispatchers.Main, block = AnimationTasks(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }
    activity.finish()
  }

  private fun scanImages(
    context: Context,
    browserUri: String,
    type: MediaLayout
  ): Any = runCatching {
    // A null tree document throws here, and runCatching turns this or any other failure into an
    // empty map.
    val dir = DocumentFile.fromTreeUri(context, Uri.parse(browserUri.toString()))!!
    val images = when (type) {
      // Each subfolder maps its lowercased name to its first file with a png, jpg, jpeg, gif or
      // webp extension, compared in lowercase. Folders without such a file are skipped.
      MediaLayout.FOLDERS -> dir.listFiles().filter { it.isDirectory }.mapNotNull { folder ->
        // first file inside the folder that has an image extension
        val image = folder.listFiles().firstOrNull { child ->
          child.isFile &&
            child.name?.substringAfterLast(".", "")?.lowercase() in listOf("png", "jpg", "jpeg", "gif", "webp")
        }
        val name = folder.name?.lowercase()
        if (image != null && name != null) Pair(name, image.uri) else null
      }

      MediaLayout.FILES -> dir.listFiles().filter { it.isFile }.mapNotNull { doc ->
        val name = doc.name?.substringBeforeLast(".")?.lowercase()
        if (name != null) Pair(name, doc.uri) else null
      }
    }
    // When two items share a key, the one listed last wins.
    images.toMap()
  }.getOrDefault(emptyMap<String, Uri>())
}
