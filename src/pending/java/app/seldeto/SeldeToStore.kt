/*
 * Lazily builds one SeldeToController per process, backed by a file in noBackupFilesDir. It caches
 * the controller in Compose state so that later calls and readers share the same instance.
 */
package app.seldeto

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import java.io.File

object SeldeToStore {
    val cachedState = mutableStateOf<SeldeToController?>(null)

    @JvmStatic
    fun getStore(context: Context): SeldeToController = cachedState.value ?: run {
        val applicationContext = context.applicationContext
        val fileSaver = MapFileStore()
        fileSaver.file = File(applicationContext.noBackupFilesDir, "calvivio_canvas_tour_seen")
        SeldeToController().also { it.file = fileSaver; it.state = mutableStateOf(null); cachedState.value = it }
    }
}
