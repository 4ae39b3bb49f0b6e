package app.launcher4

import android.content.SharedPreferences
import app.pinned.PinnedRomInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The ROMs pinned to the home pages, kept in "pinned_roms_prefs" as one JSON list per page and
 * tab ("apps", "widgets", "canvas"). The component fills json, prefs and pinnedRoms, keyed by
 * [storageKey], before anyone reads them.
 */
class WidgetStore {
    lateinit var json: Json
    lateinit var prefs: SharedPreferences
    lateinit var pinnedRoms: MutableStateFlow<Map<String, List<PinnedRomInfo>>>

    /** Every pinned ROM of every page and tab. */
    val roms: Flow<List<PinnedRomInfo>> get() = pinnedRoms.map { it.values.flatten() }

    /** The ROMs pinned to one page's tab; an unknown page gives an empty list. */
    fun observePinnedRoms(page: Int, tab: String): Flow<List<PinnedRomInfo>> =
        pinnedRoms.map { it[storageKey(page, tab)].orEmpty() }

    /** Appends the ROM to the list of the page's tab (owner) unless one with its key is there. */
    fun addPinnedRom(pageIndex: Int, rom: PinnedRomInfo, owner: String) {
        val current = pinnedRoms.value[storageKey(pageIndex, owner)].orEmpty()
        if (current.any { it.key == rom.key }) return
        save(pageIndex, owner, current + rom)
    }

    /** Replaces the ROM with the same key on the page's tab; nothing changes when none has it. */
    fun updatePinnedRom(page: Int, rom: PinnedRomInfo, tab: String) {
        val current = pinnedRoms.value[storageKey(page, tab)].orEmpty()
        if (current.none { it.key == rom.key }) return
        save(page, tab, current.map { if (it.key == rom.key) rom else it })
    }

    fun removePinnedRom(pageIndex: Int, key: String, owner: String) {
        val current = pinnedRoms.value[storageKey(pageIndex, owner)].orEmpty()
        if (current.none { it.key == key }) return
        save(pageIndex, owner, current.filter { it.key != key })
    }

    // The state is published before the list is written; an empty list removes the entry.
    private fun save(page: Int, tab: String, list: List<PinnedRomInfo>) {
        val key = storageKey(page, tab)
        pinnedRoms.value = if (list.isEmpty()) pinnedRoms.value - key else pinnedRoms.value + (key to list)
        val editor = prefs.edit()
        if (list.isEmpty()) editor.remove(prefsKey(page, tab))
        else editor.putString(prefsKey(page, tab), json.encodeToString(ListSerializer(PinnedRomInfo.serializer()), list))
        editor.apply()
    }

    companion object {
        /** A preferences key of one page's tab: the tab in group 1, the page in group 2. */
        val KEY_PATTERN = Regex("pinned_roms_([a-z]+)_(\\d+)")

        /** The key of one page's tab in [pinnedRoms]. */
        fun storageKey(page: Int, tab: String): String = "${tab}_$page"

        /** The preferences key of one page's tab, which [KEY_PATTERN] matches. */
        fun prefsKey(page: Int, tab: String): String = "pinned_roms_${tab}_$page"

        /** The tab and page of a [storageKey]; null for any other text. */
        fun parseKey(key: String): Pair<String, Int>? {
            val separator = key.lastIndexOf('_')
            if (separator <= 0) return null
            val page = key.substring(separator + 1).toIntOrNull() ?: return null
            return key.substring(0, separator) to page
        }
    }
}
