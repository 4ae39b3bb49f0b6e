package wallpaper

import android.content.Context
import android.os.PowerManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import app.input.CompanionMode
import firstrun.FirstRunStateHolder
import app.library5.TransientFlags
import settings.ui.ProgressIndicator

object WallpaperStateStore {
    val displayItems: MutableState<List<Any>> = mutableStateOf(emptyList())
    val interactiveState: MutableState<Boolean> = mutableStateOf(false)
    val powerSaveState: MutableState<Boolean> = mutableStateOf(false)
    var appContext: Context? = null

    @JvmStatic
    fun refreshPowerState(context: Context) {
        val powerManager = context.getSystemService(PowerManager::class.java)!!
        // These values change only when this method is called again; nothing here listens for
        // power events.
        interactiveState.value = powerManager.isInteractive
        powerSaveState.value = powerManager.isPowerSaveMode
    }
}
