package app.filecache

import androidx.compose.runtime.mutableStateOf
import app.theme4.EsdeThemeFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal object ThemeLoader {

    val themes = mutableStateOf<List<EsdeThemeFolder>>(emptyList())

    var loaded = false

    suspend fun loadThemes(folder: File) {
        // Read the folder off the main thread, then publish the result on it.
        val found = withContext(Dispatchers.IO) {
            readThemeFolders(folder)
        }
        // Main.immediate runs at once when already on the main thread, so Compose readers see the
        // list without an extra dispatch.
        withContext(Dispatchers.Main.immediate) {
            themes.value = found
        }
    }
}
