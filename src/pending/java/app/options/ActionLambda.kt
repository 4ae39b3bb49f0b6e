@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.options

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.emulator.GameFolderRepository
import app.library.GameDbAction
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.SortOrder
import app.network.FolderRemovalEffect
import app.pritenex.PriteNexViewModel
import coil.ImageLoader
import dock.DockApp
import java.lang.invoke.VarHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs one of many actions chosen by actionId, reading its inputs from four untyped slots. Each
 * branch casts the slots to the types it expects, so a slot holding the wrong type throws
 * ClassCastException when invoke runs, not when the object is built.
 */
class ActionLambda(
    @JvmField var firstArg: Any?,
    @JvmField var secondArg: Any?,
    @JvmField var thirdArg: Any?,
    @JvmField var fourthArg: Any?,
    val actionId: Int
) : () -> Any? {

    /**
     * Leaves all four slots null. Because they are vars, they must be assigned before invoke.
     * Nearly every branch casts its slots to non-null types, so a null left in one of them throws.
     */
    constructor(actionId: Int) : this(
        firstArg = null,
        secondArg = null,
        thirdArg = null,
        fourthArg = null,
        actionId = actionId
    )

    override fun invoke(): Any? {
        when (this.actionId) {
            1 -> {
                val focus = firstArg as FocusRequester
                val onDismissSheet = thirdArg as AppActions
                val options = secondArg as JarnAppOptionsTarget
                val draft = fourthArg as MutableState<JarnAppOptions>
                focus.requestFocus()
                // Clears the custom label. copy keeps every other option as it was.
                onDismissSheet.setAppLabel(options.packageName, null)
                draft.value = (draft.value as JarnAppOptions).copy(hide = false)
            }

            2 -> {
                val focusManager = firstArg as FocusRegistry
                val recents = secondArg as List<*>
                val app = thirdArg as DockApp
                val scope = fourthArg as MutableState<Any?>
                val retx = app.packageName
                val index2 = recents.indexOf(retx)
                // Falls back to the package itself when it has no neighbour in recents.
                val componentNameToString = LayoutHelper.findNeighbor(retx, recents, index2) ?: retx
                focusManager.setQuery(componentNameToString)
                scope.value = null
            }

            8 -> {
                val param1 = firstArg as CoroutineScope
                val param2 = secondArg as ImageLoader
                val param3 = thirdArg as PriteNexViewModel
                val tab = fourthArg as String
                param1.launch(block = FolderRemovalEffect(param2, param3, tab, null, 26))
            }

            else -> {
                val game = firstArg as GameFolderRepository
                val value = secondArg as LibraryGame
                val shouldUseCustom = thirdArg as SortOrder
                val status = fourthArg as State<*>
                // With no status value, no sort is stored.
                if (status.value == null) Unit else {
                    val platform = value.platform
                    val options = SortOrder.entries
                    // Moves to the next sort order and wraps around. With three entries, ordinal 2
                    // gives (2 + 1) % 3 = 0.
                    val _this = options[(shouldUseCustom.ordinal + 1) % options.size].name
                    val action = GameDbAction(0)
                    action.platform = platform
                    action.sortName = _this
                    // The fence keeps the platform and sort fields ordered before the later stores
                    // that pass the action on.
                    VarHandle.storeStoreFence()
                    game.sortPreferences.updateSorts(action)
                }
                return Unit
            }
        }
        return Unit
    }
}
