package app.home

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.jingle.model.Failure
import app.jingle.model.JingleEntry
import app.jingle.model.JingleEntryUiState
import app.jingle.model.JingleIndex
import app.jingle.model.JingleOutcome
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import landatro.JingleField

/**
 * The add-jingle form (the graph's add_jingle route): a jingle for a game, its audio picked from the device, written
 * into a local pack under the picked folder, a new pack named by the form or the existing one the route names. The
 * pack is a folder with the "landatro" folder of audio files and an index.json listing each game's file, as the
 * repositories' packs are; it joins landatro_prefs' jingle_local_folders, so the jingles screen lists and plays it.
 */
@HiltViewModel
class AddJingleViewModel @Inject constructor(@ApplicationContext private val context: Context) : ViewModel() {
    private val state = MutableStateFlow(JingleEntryUiState())
    val uiState: StateFlow<JingleEntryUiState> = state.asStateFlow()

    private val json = Json { ignoreUnknownKeys = true }

    /** Starts the form on the existing pack at [romPath] named [platform], as the route hands them; blank for a new pack. */
    fun loadWallpaperFor(romPath: String, platform: String) {
        state.update { it.copy(existingPackPath = romPath.ifBlank { null }, packName = platform.ifBlank { it.packName }) }
    }

    fun updateField(field: JingleField, text: String) {
        state.update {
            when (field) {
                JingleField.PACK_NAME -> it.copy(packName = text)
                JingleField.GAME_NAME -> it.copy(gameName = text)
                JingleField.PLATFORM -> it.copy(platform = text)
                JingleField.FILE_NAME -> it.copy(fileName = text)
            }
        }
    }

    /** The audio file picked for the jingle; null when the picker was left. */
    fun onAudioPicked(uri: Uri?) {
        val name = uri?.let { document(it, single = true)?.name ?: it.lastPathSegment }.orEmpty()
        state.update { it.copy(selectedMp3Uri = uri, selectedMp3DisplayName = name) }
    }

    fun clearResult() = state.update { it.copy(result = null) }

    /**
     * Writes the jingle into its pack under the folder [gameUri]; the result is the entry written, or the failure.
     * A form without a game, an audio file or a pack to write to writes nothing.
     */
    fun submit(gameUri: Uri) {
        val form = state.value
        if (form.isProcessing || form.gameName.isBlank() || form.selectedMp3Uri == null ||
            (form.existingPackPath == null && form.packName.isBlank())) return
        state.update { it.copy(isProcessing = true) }
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching { write(form, gameUri) }
                .fold({ JingleOutcome.Success(it) }, { Failure("addJingle failed: ${it.message}", it) })
            state.update { it.copy(isProcessing = false, result = result) }
        }
    }

    private fun write(form: JingleEntryUiState, parentUri: Uri): JingleEntry {
        val pack = form.existingPackPath?.let { document(Uri.parse(it), single = false) }
            ?: document(parentUri, single = false)!!.let { it.findFile(form.packName.trim()) ?: it.createDirectory(form.packName.trim())!! }
        val folder = pack.findFile("landatro") ?: pack.createDirectory("landatro")!!
        val extension = form.selectedMp3DisplayName.substringAfterLast('.', "mp3")
        val fileName = "${form.fileName.ifBlank { form.gameName }.trim()}.$extension"
        val audio = folder.findFile(fileName) ?: folder.createFile("audio/*", fileName)!!
        open(form.selectedMp3Uri!!).use { input -> output(audio).use { input.copyTo(it) } }
        val indexFile = pack.findFile("index.json")
        val index = indexFile?.let { file -> open(file.uri).use { json.decodeFromString(JingleIndex.serializer(), it.bufferedReader().readText()) } }
            ?: JingleIndex(form.packName.trim())
        val entry = JingleEntry(form.gameName.trim(), "landatro/$fileName", null, form.platform.trim().ifBlank { null })
        val written = index.copy(entries = index.entries.filter { it.file != entry.file } + entry)
        // A new index is named without its extension: the folder gives it one from its type.
        output(indexFile ?: pack.createFile("application/json", "index")!!).use {
            it.write(json.encodeToString(JingleIndex.serializer(), written).toByteArray())
        }
        val key = if (pack.uri.scheme == "file") pack.uri.path!! else pack.uri.toString()
        val prefs = context.getSharedPreferences("landatro_prefs", Context.MODE_PRIVATE)
        prefs.edit().putStringSet("jingle_local_folders", prefs.getStringSet("jingle_local_folders", emptySet()).orEmpty() + key).apply()
        return entry
    }

    /** The folder or file at [uri]: a document of a picked tree, or a plain path. */
    private fun document(uri: Uri, single: Boolean): DocumentFile? = when (uri.scheme) {
        "content" -> if (single) DocumentFile.fromSingleUri(context, uri) else DocumentFile.fromTreeUri(context, uri)
        else -> DocumentFile.fromFile(File(uri.path!!))
    }

    private fun open(uri: Uri) = if (uri.scheme == "content") context.contentResolver.openInputStream(uri)!! else FileInputStream(uri.path!!)

    private fun output(file: DocumentFile) =
        if (file.uri.scheme == "content") context.contentResolver.openOutputStream(file.uri, "wt")!! else FileOutputStream(file.uri.path!!)
}
