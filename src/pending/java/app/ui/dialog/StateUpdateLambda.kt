/*
 * Holds its arguments in untyped fields and dispatches on kind when invoked as a no-argument
 * callback. Callers must fill the fields the chosen branch casts before invoke runs. For kind 0,
 * owner is a CoroutineScope and host a BackgroundStorageHost. Otherwise owner is a PanelModel, and
 * host, primary, secondary, callbackA and callbackB carry the lists, scaler, transition and state.
 */
package app.ui.dialog

import androidx.compose.runtime.State
import app.keyboard.ComposableCallbackHolder
import app.launcher4.BackgroundStorageHost
import app.library5.PanelModel
import app.library5.SizeScaler
import app.library5.TransitionAlphaState
import app.ui.RomIndexImportJob
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Multi-purpose lambda class used as a state update callback.
 * kind=0: launch ROM index import job on a coroutine scope
 * any other kind: update PanelModel state (items, sections, dimensions, etc.)
 */
class StateUpdateLambda(
    val kind: Int
) : Function0<Unit> {
    var owner: Any? = null
    var host: Any? = null
    var widgetId: Int = 0
    var primary: Any? = null
    var secondary: Any? = null
    var callbackA: Any? = null
    var callbackB: Any? = null

    override fun invoke() {
        when (kind) {
            // Launch returns at once, the import runs as a coroutine in the owner's scope, and the
            // returned Job is not kept.
            0 -> {
                (owner as CoroutineScope).launch(
                    block = RomIndexImportJob(
                        host as BackgroundStorageHost,
                        widgetId,
                        primary as String,
                        secondary as String,
                        callbackA as (File, ((Int) -> Unit)?) -> Unit,
                        callbackB as () -> Unit
                    )
                )
            }
            else -> {
                var columns: Int
                var rows: Int
                with(owner as PanelModel) {
                    val items = host as List<GridItem>
                    val sections = primary as List<GridSection>
                    val scaler = secondary as SizeScaler
                    columns = scaler.columns
                    rows = scaler.rows
                    val layoutFlow = callbackA as TransitionAlphaState
                    val selectHandler = ComposableCallbackHolder(5)
                    selectHandler.state = callbackB as State<*>
                    // Comparing first skips the write when the new list equals the stored one, so
                    // an equal but distinct list does not replace the held instance.
                    if (this.items.value != items) {
                        this.items.value = items
                    }
                    if (this.sections.value != sections) {
                        this.sections.value = sections
                    }
                    // Unlike the two lists, the dimensions, selection, transition and handler are
                    // written on every invocation.
                    this.width.intValue = columns
                    this.height.intValue = rows
                    this.selected.intValue = widgetId
                    this.transition.value = layoutFlow
                    this.onSelect = selectHandler
                }
            }
        }
    }
}
