/*
 * Adapts one callback to three uses chosen by the constructor's kind, reading the shared query and
 * callback fields in every branch. Kind 0 adds key bindings to a KeyBindingTable, kind 1 turns a
 * Boolean into text or null for the callback, and any other kind rebuilds a ViewSpec by replacing
 * matching layers.
 */
package search

import app.input.ActionType
import app.input.KeyBindingTable
import app.theme5.ThemeSource
import app.theme5.ViewSpec
import app.ui.StringCallbackAction
import brian.home.R

class SearchCallback(private val kind: Int) : (Any?) -> Any? {
    /**
     * Must be assigned before the first invoke, because every branch reads it, even kind 0 when
     * query is null.
     */
    lateinit var callback: (Any?) -> Any?
    var query: String? = null

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val query = this.query
                val callback = this.callback
                val bindings = p1 as KeyBindingTable
                // With a null query the table is left as it was, so no Confirm or Context hints
                // appear.
                if (query != null) {
                    bindings.bindDefault(ActionType.Confirm, R.string.calvivio_hint_open)
                    val play = ActionType.Context
                    val calvivio_hint_context = R.string.calvivio_hint_context
                    val cb = StringCallbackAction(2)
                    cb.callback = callback
                    cb.text = query
                    KeyBindingTable.bind(bindings, play, calvivio_hint_context, false, null, null, null, null, cb, 124)
                }
                return Unit
            }
            1 -> {
                val callback = this.callback
                val query = this.query
                // true passes query, or "info" when query is null; false passes null.
                callback.invoke(if (p1 as Boolean) query ?: "info" else null)
                return Unit
            }
            else -> {
                val query = this.query
                val callback = this.callback
                val spec = p1 as ViewSpec
                // Only layers whose id equals query are swapped for the callback's result cast to
                // ThemeSource; with no match the copy has the same layers.
                val list = spec.layers.map { element ->
                    if (element.id == query) callback.invoke(element) as ThemeSource else element
                }
                return spec.copy(layers = list)
            }
        }
    }
}
