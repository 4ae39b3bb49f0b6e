/*
 * Hosts the phone-side screen that starts a deck activity on a secondary display and keeps the
 * shared flags in FeatureFlags.editor and ToastState in step with this activity's lifecycle.
 * onCreate puts this instance's controllers and callbacks into shared holders. onDestroy clears
 * each holder only while it still points at this instance's object, so a newer instance's wiring
 * survives. refreshState reads the secondary display, updates the flags and may call launchDeck,
 * which arms a 5-second recovery timeout. Most state changes end with deckController.update().
 */
package jr.brian.calvivio.shell

import android.app.ActivityOptions
import android.content.Intent
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle

import app.bridge.AppHelpers
import contract.ResultContract
import app.util2.ConnectionManager
import deck.getGameOptions
import app.scroll.DisplayChangeListener
import flags.FeatureFlags
import flags.PlayState
import app.game.flow.JarnStageController
import app.game.flow.LaunchController
import app.game.flow.LaunchState
import app.input.CompanionMode
import app.library5.JarnLibraryGame
import launcher.getGameLauncher
import library.getSecondaryDisplayId
import app.shell.ScreenActivity
import app.shell.ToastState
import app.library5.CallbackHolder
import app.library5.LibraryThemeListDefaults
import app.library5.StageContext

/**
 * Host-phone activity: launches [JarnDeckActivity] as its own task on the secondary display and
 * keeps the deck's state in sync with this activity's lifecycle.
 */
class JarnStageActivity : ScreenActivity() {

    override val screenKind: CompanionMode = CompanionMode.Stage

    /**
     * Stays null unless library data, a game launcher and game options are all available in
     * onCreate.
     */
    private var stageState: JarnStageController? = null

    /**
     * The callbacks are kept in fields so onDestroy can compare by identity and clear only the
     * holders this instance filled.
     */
    private var playAction: ((JarnLibraryGame) -> Unit)? = null

    private var fileStatusAction: (suspend (JarnLibraryGame) -> Any?)? = null

    private var openAction: ((Uri) -> Unit)? = null

    /**
     * One main-looper handler serves the launch timeout, deckController and the display listener.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Recovers if a deck launch hasn't completed within the timeout. */
    private val launchTimeout = Runnable {
        // A deck that came up in time has cleared deckLaunching (JarnDeckActivity): only a launch still under way is recovered.
        if (!FeatureFlags.editor.current().deckLaunching) return@Runnable
        // Marks the secondary display unavailable, then stopStage clears the flags and refreshes
        // deckController.
        FeatureFlags.editor.update { it.withSecondaryDisplay(false) }
        stopStage()
    }

    /**
     * refreshState, stopStage and launchDeck are handed to the manager as callbacks, so it can
     * refresh, stop or start the deck itself.
     */
    private val deckController = ConnectionManager(mainHandler, { refreshState() }, { stopStage() }, launchDeckAction = ::launchDeck)

    private val displayListener = DisplayChangeListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onDestroy resets this slot only if it still holds this deckController.
        ToastState.pending = deckController
        val data = AppHelpers.getLibraryData(this)
        if (data != null) {
            val launcher = this.getGameLauncher()
            if (launcher != null) {
                val rom = getGameOptions(this)
                // If getGameOptions returns null, ctrl is null, and LaunchState.controller and
                // folder.controller are both set to null.
                val ctrl = rom?.let { JarnStageController().also { c ->
                    c.activity = this
                    c.data = data
                    c.launcher = it
                    c.launchController = LaunchState
                    c.currentGame = data.localeFlow
                } }
                stageState = ctrl
                LaunchState.controller = ctrl
                val folder = LaunchController()
                folder.activity = this
                folder.data = data
                folder.gameLauncher = launcher
                folder.options = rom
                folder.controller = ctrl
                // registerForActivityResult must be called before the activity is started, which
                // holds because this runs in onCreate.
                folder.resultLauncher = registerForActivityResult(ResultContract()) { folder.onResult(it) }
                val listeners = LibraryThemeListDefaults.defaults
                // A single bound reference goes to both the field and the listener, so the ===
                // check in onDestroy matches.
                val play = folder::play
                playAction = play
                listeners.tileRenderer.value = play
                val fileStatus = folder::fileStatus
                fileStatusAction = fileStatus
                listeners.pendingSelection.value = fileStatus
            }
        }
        val setup = AppHelpers.getLibrarySetup(this)
        if (setup != null) {
            val openList = StageContext()
            openList.activity = this
            openList.setup = setup
            openList.fileLauncher = registerForActivityResult(ResultContract()) { openList.onResult(it) }
            val targetScreen = openList::open
            openAction = targetScreen
            CallbackHolder.onSelected = targetScreen
        }

        val displayManager = getSystemService(DisplayManager::class.java)!!
        // Listener callbacks run on the main handler. The listener is unregistered in onDestroy.
        displayManager.registerDisplayListener(displayListener, mainHandler)
    }

    override fun onDestroy() {
        with(deckController) {
            handler.removeCallbacks(firstToast)
            handler.removeCallbacks(secondToast)
            if (ToastState.pending === this) ToastState.pending = null
        }
        val listeners = LibraryThemeListDefaults.defaults
        // Another instance may have replaced the renderer since onCreate. Only this instance's own
        // value is cleared.
        if (listeners.tileRenderer.value === playAction) listeners.tileRenderer.value = null
        if (listeners.pendingSelection.value === fileStatusAction) listeners.pendingSelection.value = null
        if (CallbackHolder.onSelected === openAction) CallbackHolder.onSelected = null
        if (LaunchState.controller === stageState) LaunchState.controller = null
        val displayManager = getSystemService(DisplayManager::class.java)!!
        displayManager.unregisterDisplayListener(displayListener)
        mainHandler.removeCallbacks(launchTimeout)
        FeatureFlags.editor.update { it.clear() }
        super.onDestroy()
    }

    override fun onPause() {
        with(deckController) {
            // Marked inactive before update() so the manager sees the paused state. Any pending
            // secondToast is cancelled.
            active = false
            handler.removeCallbacks(secondToast)
            ToastState.state = ToastState.state.copy(backgrounded = false)
            update()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        val manager = AppHelpers.getLibrarySetup(this)
        if (manager != null) manager.incrementPending()

        val artDetector = AppHelpers.getArtDetector(this)
        if (artDetector != null) artDetector.requestRefresh(false)
        // refreshState runs while active is still false from onPause. active is then set and
        // update() runs a second time.
        refreshState()

        with(deckController) {
            active = true
            update()
        }
    }

    override fun onTopResumedActivityChanged(isTopResumedActivity: Boolean) {
        super.onTopResumedActivityChanged(isTopResumedActivity)
        with(deckController) {
            handler.removeCallbacks(secondToast)
            if (isTopResumedActivity) {
                ToastState.state = ToastState.state.copy(backgrounded = false)
            } else if (!FeatureFlags.editor.current().deckLaunching) {
                // Example: onScreen=true, backgrounded=false becomes backgrounded=true. Any other
                // state is kept unchanged. secondToast then fires after 400 ms unless top status
                // returns or the activity pauses first.
                ToastState.state = ToastState.state.takeIf { it.onScreen && !it.backgrounded }?.copy(backgrounded = true) ?: ToastState.state
                handler.postDelayed(secondToast, 400)
            }
            update()
        }
    }

    fun launchDeck(displayId: Int) {
        FeatureFlags.editor.update { it.copy(deckLaunching = true) }
        // Recover if startActivity throws or the deck isn't up within the timeout.
        mainHandler.removeCallbacks(launchTimeout)
        mainHandler.postDelayed(launchTimeout, 5_000)
        val intent = Intent(this, JarnDeckActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK,
        )
        val options = ActivityOptions.makeBasic().setLaunchDisplayId(displayId)
        runCatching {
            startActivity(intent, options.toBundle())
        }.onFailure {
            mainHandler.removeCallbacks(launchTimeout)
            stopStage()
        }
    }

    fun stopStage() {
        FeatureFlags.editor.update { it.clear() }
        with(deckController) { update() }
    }

    fun refreshState() {
        val secondary = getSecondaryDisplayId(this)
        // With no secondary display, the toast state resets to a default PlayState and the display
        // flag is cleared.
        if (secondary == null) {
            ToastState.state = PlayState()
            FeatureFlags.editor.update { it.withSecondaryDisplay(false) }
        }
        with(FeatureFlags) {
            // A pinned display keeps its flag from being overwritten here.
            if (!editor.current().displayPinned)
                editor.update { it.withSecondaryDisplay(secondary != null) }
        }
        var onScreen = false
        // Both STARTED and RESUMED count as on screen.
        if (lifecycle.currentState >= Lifecycle.State.STARTED)
            onScreen = true

        with(FeatureFlags.editor.current()) {
            // A launch needs all five conditions. Example: secondary=2, started, autoLaunch=true,
            // not busy and not already launching gives launchDeck(2).
            if (secondary != null && onScreen && autoLaunch && !FeatureFlags.editor.busy && !deckLaunching) {
                launchDeck(secondary)
            }
        }
        with(deckController) { update() }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // Implicit intents have a null component, so they count as external too. If the toast is
        // on screen, it is then marked inExternalApp and not backgrounded.
        if (intent.component?.packageName != packageName) {
            with(ToastState.state) {
                if (onScreen)
                    ToastState.state = copy(inExternalApp = true, backgrounded = false)
            }
            deckController.update()
        }

        return super.startActivityForResult(intent, requestCode, options)
    }
}
