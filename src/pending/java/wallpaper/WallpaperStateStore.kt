package wallpaper

import android.content.Context
import android.os.PowerManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import app.input.CompanionMode
import firstrun.FirstRunRegistry
import firstrun.FirstRunStateHolder
import app.library5.TransientFlags
import games.GameTracking
import gamestate.GameState
import host.MutableState2
import settings.ui.ProgressIndicator
import settings.SettingsAccess

object WallpaperStateStore {
    /**
     * LinkedHashMap keeps insertion order, so displayItems follow the order in which sessions were
     * added.
     */
    val sessions: LinkedHashMap<MutableState2, CompanionMode> = LinkedHashMap()
    val visibleKeys: HashSet<MutableState2> = HashSet()
    val displayItems: MutableState<List<Any>> = mutableStateOf(emptyList())
    val interactiveState: MutableState<Boolean> = mutableStateOf(false)
    val powerSaveState: MutableState<Boolean> = mutableStateOf(false)
    var appContext: Context? = null
    val callbacks: CompanionPayload = CompanionPayload()

    /**
     * Every value is sampled when the snapshot is built, so later changes need a new snapshot.
     */
    fun buildSnapshot(motionReduced: Boolean, pauseOnSaver: Boolean): WallpaperConditions {
        val items = displayItems.value
        val settings = SettingsAccess.repository.current()
        // Treated as available if either display setting is on.
        val isDeckDisplayAvailable = settings.deckDisplay || settings.externalDisplay
        val isInteractive = interactiveState.value
        val isPowerSave = powerSaveState.value
        val isSplash = ProgressIndicator.isVisible()
        val firstRun = FirstRunRegistry.active.value as FirstRunStateHolder?
        val activeStep = firstRun?.activeStep()
        val idle = GameState.Idle
        // While a first-run step is active the game state is treated as idle.
        val isGameRunning = (if (activeStep != null) idle else GameTracking.tracker.currentState()) != idle
        val isVideoPreviewShowing = TransientFlags.pending.value
        return WallpaperConditions().apply { windows = items; deckDisplayAvailable = isDeckDisplayAvailable; isScreenOn = isInteractive; isBatterySaverOn = isPowerSave; isMotionReduced = motionReduced; isSplashPlaying = isSplash; this.isGameRunning = isGameRunning; pausesOnBatterySaver = pauseOnSaver; this.isVideoPreviewShowing = isVideoPreviewShowing }
    }

    fun refreshItems() {
        val newItems = sessions.map { (key, session) ->
            val resumed = key.lifecycle.currentState.compareTo(Lifecycle.State.RESUMED) >= 0
            val shown = key in visibleKeys
            ErrorKind().also {
                it.session = session
                it.resumed = resumed
                it.visible = shown
            }
        }
        // A new list is assigned on every call, so observers are notified even if the contents are
        // unchanged.
        displayItems.value = newItems
    }

    @JvmStatic
    fun refreshPowerState(context: Context) {
        val powerManager = context.getSystemService(PowerManager::class.java)!!
        // These values change only when this method is called again; nothing here listens for
        // power events.
        interactiveState.value = powerManager.isInteractive
        powerSaveState.value = powerManager.isPowerSaveMode
    }
}
