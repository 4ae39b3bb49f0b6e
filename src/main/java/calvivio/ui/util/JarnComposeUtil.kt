package calvivio.ui.util

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.core2.SettingsStore
import app.launcher.SettingsLoader
import app.prefs.LaunchTrigger
import app.providers.MediaType
import java.io.File

/** Whether [interactionSource] currently holds focus; the state follows its focus interactions. */
@Composable
fun rememberFocusedState(interactionSource: InteractionSource): State<Boolean> =
    interactionSource.collectIsFocusedAsState()

/**
 * Copies the picked wallpaper media into the app's jarn_wallpapers folder, so it stays readable
 * without the picker's grant, and returns the copy's file URI, or null when the copy fails.
 */
fun saveWallpaperFile(context: Context, uri: Uri, type: MediaType): String? = try {
    val folder = File(context.filesDir, "jarn_wallpapers").apply { mkdirs() }
    val extension = when (type) {
        MediaType.GIF -> "gif"
        MediaType.VIDEO -> "mp4"
        else -> "img"
    }
    val file = File(folder, "jarn_wallpaper_${System.currentTimeMillis()}.$extension")
    context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    "file://${file.absolutePath}"
} catch (e: Exception) {
    null
}

/** A SettingsStore over the loader's preferences and state. */
private fun storeOf(loader: SettingsLoader) =
    SettingsStore().apply { prefs = loader.preferences; stateHolder = loader.dispatcher }

/** Sets the systems' apps in the loader's PrefsState and stores them (SettingsStore.setSystemAppMap). */
fun saveSystemAppMap(loader: SettingsLoader, systemAppMap: Map<String, String?>) =
    storeOf(loader).setSystemAppMap(LinkedHashMap(systemAppMap))

/** Sets one system's launch trigger and stores the map (SettingsStore.setSystemLaunchTrigger). */
fun saveSystemLaunchTrigger(loader: SettingsLoader, system: String, trigger: LaunchTrigger) =
    storeOf(loader).setSystemLaunchTrigger(system, trigger)
