/*
 * Maps each incoming value to a derived one and forwards it to delegate, which must be set before
 * the first emit. kind picks the mapping and page parameterizes it.
 */
package app.launcher4

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.library5.LibraryFeed
import kotlinx.coroutines.flow.FlowCollector

class SettingsFlowEmitter(private val kind: Int) : FlowCollector<Any?> {
    var delegate: FlowCollector<Any?>? = null
    var page: Int = 0

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A missing flag counts as false.
                val set = (value as Preferences)[booleanPreferencesKey("apps_first_page_$page")] ?: false
                delegate!!.emit(set)
            }
            1 -> {
                val set = ((value as Preferences)[stringPreferencesKey("visible_apps_page_$page")]
                        ?: "")
                    .let {
                        // Missing or empty text gives an empty set; "a,b,a" gives {a, b}.
                        if (it.isEmpty()) emptySet() else it.split(",").toSet()
                    }
                delegate!!.emit(set)
            }
            else -> {
                // Here page acts as a count of leading items.
                val set = (value as LibraryFeed<*>).items.take(page)
                delegate!!.emit(set)
            }
        }
    }
}
