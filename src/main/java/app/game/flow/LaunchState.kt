package app.game.flow

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.emulator.option.EmulatorOption
import app.library.AppDrawerFabContentLambda

/**
 * The game companion sheet's state, shared by the stage activity, its [JarnStageController] and the
 * screens that show the sheet. Each value is a snapshot state the screens read directly; the
 * `getX()` functions give the current value of the state of the same name.
 */
object LaunchState {
    /** The controller of the open stage activity, or null when none is open. */
    @JvmField
    var controller: JarnStageController? = null

    /** The path of the selected game. */
    @JvmField
    val currentPath = mutableStateOf<String?>(null)

    /** The page shown before a companion launch opened, restored when it closes. */
    @JvmField
    var lastMode = CompanionMode.Actions

    /** The page the sheet shows. */
    @JvmField
    val mode = mutableStateOf(CompanionMode.Actions)

    /** The companion apps listed for a companion launch. */
    @JvmField
    val choices = mutableStateOf<List<JarnAppOption>>(emptyList())

    /** The selected game's emulators, cores and favourite flag, once loaded. */
    @JvmField
    val runState = mutableStateOf<GameSetup?>(null)

    /** The installed emulator options, loaded once on the first visit to their page. */
    @JvmField
    val options = mutableStateOf<List<EmulatorOption>?>(null)

    /** The emulator option picked on the emulator pages. */
    @JvmField
    val selectedOption = mutableStateOf<EmulatorOption?>(null)

    /** The cores of the picked RetroArch option, once loaded. */
    @JvmField
    val pendingOption = mutableStateOf<List<String>?>(null)

    /** The core picked for the picked option. */
    @JvmField
    val pendingError = mutableStateOf<String?>(null)

    /** The art picked on the art pages, waiting to be saved. */
    @JvmField
    val pendingResult = mutableStateOf<AppDrawerFabContentLambda?>(null)

    /** The art kinds the picked art may be saved as; null counts as none. */
    @JvmField
    val pendingCall = mutableStateOf<Set<*>?>(null)

    /** Where on the sheet the art being edited is shown (app.library.ComposeItemHolder). */
    @JvmField
    val sheetPosition = mutableStateOf<Any?>(null)

    /** The confirmation step count of the page shown. */
    @JvmField
    val counter = mutableIntStateOf(0)

    /** Whether the picker over the sheet is shown. */
    @JvmField
    val pickerVisible = mutableStateOf(false)

    /** The page left when Collections or Box colour went straight back to the actions. */
    @JvmField
    val pendingAction = mutableStateOf<CompanionMode?>(null)

    /** The page last left; its row on the actions page takes focus again. */
    @JvmField
    val returnTarget = mutableStateOf<CompanionMode?>(null)

    /** The focus target waiting for the next frame; cleared once focus is requested. */
    @JvmField
    val pendingFocus = mutableStateOf<Any?>(null)

    /** The selected game's setup, as a game's Now page reads its emulator ([runState]). */
    val currentEmulator: GameSetup? get() = runState.value

    /** The selected game's path, the library game's id, as a game's Now page reads it ([currentPath]). */
    val currentGameId: String? get() = currentPath.value

    /** The open stage's controller, as the library screens name it. */
    val stage: JarnStageController?
        get() = controller

    @JvmStatic
    fun getController(): JarnStageController? = controller

    @JvmStatic
    fun getCurrentPath(): String? = currentPath.value

    @JvmStatic
    fun getMode(): CompanionMode = mode.value

    @JvmStatic
    fun getRunState(): GameSetup? = runState.value

    @JvmStatic
    fun getOptions(): List<EmulatorOption>? = options.value

    @JvmStatic
    fun getSelectedOption(): EmulatorOption? = selectedOption.value

    /** Shows [next], remembering the page left so its row can take focus on the way back. */
    @JvmStatic
    fun setMode(next: CompanionMode) {
        returnTarget.value = mode.value
        mode.value = next
    }

    /** Forgets the picked emulator option, its cores and the picked core. */
    @JvmStatic
    fun clearSelection() {
        selectedOption.value = null
        pendingOption.value = null
        pendingError.value = null
    }

    /** Goes back to the actions page; the step count is left as it is. */
    @JvmStatic
    fun showActions() {
        setMode(CompanionMode.Actions)
    }
}
