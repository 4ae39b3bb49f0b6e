package app.ui

import androidx.compose.runtime.MutableState
import result.UpdateStatus as DownloadState
import app.systems2.AddChoose
import app.systems2.AddNoGamesPage
import app.systems2.EditorPage
import app.systems2.EditorSection
import app.systems2.Emulators
import app.systems2.EmptyRoute
import app.systems2.HiddenGames
import app.systems2.SystemsNav

// Close/back handlers: each kind updates a piece of UI state and, depending on
// that state, invokes the caller's callback.
class ResetStateAction(val kind: Int) : (() -> Unit) {

    /**
     * Instances built with only kind have no stateHolder. invoke() then fails on first access.
     */
    var callback: (() -> Unit)? = null
    lateinit var stateHolder: MutableState<Any?>

    constructor(
        callback: (() -> Unit)?,
        stateHolder: MutableState<Any?>,
        kind: Int,
    ) : this(kind) {
        this.callback = callback
        this.stateHolder = stateHolder
    }

    override fun invoke() {
        // This snapshot is taken before any callback runs. Kind 10 reads the state again instead.
        val value = stateHolder.value
        when (kind) {
            // The state is written before the callback runs. A null callback therefore throws
            // after the state has already changed.
            0, 1, 2, 5, 6, 7, 11, 12, 13, 20, 21 -> {
                stateHolder.value = false
                callback!!.invoke()
            }
            3 -> {
                // Clear the state if it is set; otherwise defer to the callback.
                if (value != null) {
                    stateHolder.value = null
                } else {
                    callback!!.invoke()
                }
            }
            // The state must hold a non-null Boolean, or the cast throws.
            4 -> {
                // Clear the flag if it is set; otherwise defer to the callback.
                if (value as Boolean) stateHolder.value = false else callback!!.invoke()
            }
            // The state is never modified here.
            8 -> {
                // While a download is in progress the callback is not invoked.
                if (value != DownloadState.DOWNLOADING) callback!!.invoke()
            }
            9 -> {
                // Clear the flag if it is set; otherwise defer to the callback.
                if (value as Boolean) stateHolder.value = false else callback!!.invoke()
            }
            10 -> {
                // Toggle the flag after the optional callback has run.
                callback?.invoke()
                // The state is re-read because the callback may have changed it.
                stateHolder.value = (stateHolder.value as Boolean).not()
            }
            14 -> {
                stateHolder.value = true
                callback!!.invoke()
            }
            15 -> {
                // Pops one level within the systems page; at the main page the
                // callback is invoked instead.
                val state = value as SystemsNav
                val back: SystemsNav? = when (val page = state.page) {
                    is EmptyRoute -> null
                    is EditorPage -> state.copy(
                        page = EmptyRoute,
                        focusedSystemId = page.systemId,
                    )
                    // Back from the all-apps list returns to the filtered list;
                    // otherwise to the editor's emulator section.
                    is Emulators -> if (page.allApps) {
                        state.copy(page = page.copy(allApps = false))
                    } else {
                        state.copy(page = EditorPage(page.systemId, EditorSection.Emulator))
                    }
                    // Back from the hidden-games page returns to the actions section.
                    is HiddenGames -> state.copy(
                        page = EditorPage(page.systemId, EditorSection.Actions),
                    )
                    // Back from the add-system chooser returns to the main page.
                    is AddChoose -> state.copy(page = EmptyRoute)
                    // Back from a no-games page returns to the chooser.
                    is AddNoGamesPage -> state.copy(
                        page = AddChoose().apply { treeUri = page.treeUri },
                    )
                    // ChoiceState is not sealed; any other page has no overlay to pop.
                    else -> null
                }
                // Only consume BACK when the page actually has an overlay to pop.
                if (back != null) {
                    stateHolder.value = back
                } else {
                    callback!!.invoke()
                }
            }
            16 -> {
                // Return to the main page, then defer to the callback.
                stateHolder.value = (value as SystemsNav).copy(
                    page = EmptyRoute,
                )
                // The callback runs even though the page was just reset.
                callback!!.invoke()
            }
            else -> {
                // This covers every kind not listed above, including 17–19.
                stateHolder.value = null
                callback!!.invoke()
            }
        }
    }
}
