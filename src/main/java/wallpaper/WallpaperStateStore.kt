/*
 * Process-wide Compose state for display items, screen-interactive and power-save flags, plus a
 * nullable app Context. refreshPowerState copies both flags from PowerManager, so observers
 * update, and throws if the service is unavailable.
 */
package wallpaper

import android.content.Context
import android.os.PowerManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object WallpaperStateStore {
    val displayItems: MutableState<List<Any>> = mutableStateOf(emptyList())
    val interactiveState: MutableState<Boolean> = mutableStateOf(false)
    val powerSaveState: MutableState<Boolean> = mutableStateOf(false)
    var appContext: Context? = null

    @JvmStatic
    fun refreshPowerState(context: Context) {
        val powerManager = context.getSystemService(PowerManager::class.java)!!
        interactiveState.value = powerManager.isInteractive
        powerSaveState.value = powerManager.isPowerSaveMode
    }
}
