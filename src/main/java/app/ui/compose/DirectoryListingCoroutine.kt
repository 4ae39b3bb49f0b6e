package app.ui.compose

import androidx.compose.ui.focus.FocusRequester
import java.io.File

// Mode 0 moves focus to the first requester in the list; any other mode returns
// the names of the subdirectories under the given paths.
class DirectoryListingCoroutine(
    private val items: List<Any>,
    private val mode: Int
) {
    suspend fun run(): Any? {
        if (mode == 0) {
            if (items.isNotEmpty()) {
                (items[0] as FocusRequester).requestFocus()
            }
            return Unit
        }
        
        val dirs = mutableListOf<String>()
        items.forEach { path ->
            val files = File(path as String).listFiles()
            // listFiles gives null for a path that isn't a readable directory, and such paths are
            // skipped.
            if (files != null) {
                val filtered = files.filter { it.isDirectory }.map { it.name }
                // Names aren't deduplicated across paths.
                dirs.addAll(filtered)
            }
        }
        return dirs.toList()
    }
}
