package calvivio.ui.util

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.launcher.SettingsLoader
import app.prefs.LaunchTrigger
import app.prefs.PrefsState
import app.providers.MediaType
import org.json.JSONObject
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

/**
 * Publishes the loader's PrefsState with [systemAppMap] as the systems' apps, then stores it as a
 * JSON object under "system_app_map" (a null app as JSON null), the key loadSettings reads; an
 * empty map removes the key.
 */
fun saveSystemAppMap(loader: SettingsLoader, systemAppMap: Map<String, String?>) {
    loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(systemAppMap = systemAppMap)
    val edit = loader.preferences.edit()
    if (systemAppMap.isEmpty()) edit.remove("system_app_map")
    else edit.putString("system_app_map", JSONObject().apply { systemAppMap.forEach { (k, v) -> put(k, v ?: JSONObject.NULL) } }.toString())
    edit.apply()
}

/**
 * Sets one system's launch trigger in the loader's PrefsState and stores the map under
 * "system_launch_trigger_map" by trigger name, the key loadSettings reads. NoAction is the default
 * and is kept as absence from the map; an empty map removes the key.
 */
fun saveSystemLaunchTrigger(loader: SettingsLoader, system: String, trigger: LaunchTrigger) {
    val state = loader.dispatcher.value as PrefsState
    val map = LinkedHashMap(state.systemLaunchTriggerMap)
    if (trigger == LaunchTrigger.NoAction) map.remove(system) else map[system] = trigger
    loader.dispatcher.value = state.copy(systemLaunchTriggerMap = map)
    val edit = loader.preferences.edit()
    if (map.isEmpty()) edit.remove("system_launch_trigger_map")
    else edit.putString("system_launch_trigger_map", JSONObject().apply { map.forEach { (k, v) -> put(k, v.name) } }.toString())
    edit.apply()
}
