package app.launcher4

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * The page group's manager of the apps shown on widget pages, held by PageManagers. Its entries
 * live in [context]'s widgetPageAppDataStore under keys ending in "_" and the widget page's index
 * (its index among the pages that are not the apps tab).
 */
class WidgetPageAppManager(val context: Context) {
    /**
     * Within an edit: the entries of old widget page pageMap[n] move to page n; entries of a page
     * that is no old page in the map stay where they are.
     */
    fun remapPages(prefs: MutablePreferences, pageMap: Map<Int, Int>) {
        val byPage = prefs.asMap().entries.groupBy { it.key.name.substringAfterLast('_').toIntOrNull() }
        for (oldPage in pageMap.values) byPage[oldPage].orEmpty().forEach { prefs.remove(it.key) }
        for ((newPage, oldPage) in pageMap) {
            for ((key, value) in byPage[oldPage].orEmpty()) {
                val name = key.name.substringBeforeLast('_') + "_" + newPage
                @Suppress("UNCHECKED_CAST")
                when (value) {
                    is String -> prefs[stringPreferencesKey(name)] = value
                    is Set<*> -> prefs[stringSetPreferencesKey(name)] = value as Set<String>
                    is Int -> prefs[intPreferencesKey(name)] = value
                    is Boolean -> prefs[booleanPreferencesKey(name)] = value
                }
            }
        }
    }
}
