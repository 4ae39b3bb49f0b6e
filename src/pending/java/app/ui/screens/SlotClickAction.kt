/*
 * Handles a click on a feed slot item by first recording it in history, then performing one action
 * chosen by priority.
 */
package app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import rss.model.RssItem
import app.home.MediaViewModel
import kotlin.jvm.functions.Function0

class SlotClickAction(val kind: Int) : Function0<Unit> {
    /**
     * All five fields must be assigned before invoke, or reading one of them throws.
     */
    lateinit var viewModel: MediaViewModel; lateinit var slotItem: RssItem; lateinit var selectedSlot: State<String?>; lateinit var expanded: MutableState<Boolean>; lateinit var context: Context
    override fun invoke() { val id = slotItem.id; val link = slotItem.link; viewModel.addToHistory(id)
        // If the item matches the selected slot, it is only expanded. Otherwise a non-empty link
        // opens in a custom tab, with launch failures swallowed, and audio plays only when the
        // link is empty.
        if (id == selectedSlot.value) { expanded.value = true } else if (link.isNotEmpty()) { runCatching { val tabs = CustomTabsIntent.Builder().build(); tabs.intent.data = Uri.parse(link); context.startActivity(tabs.intent, tabs.startAnimationBundle) } }
        else if (slotItem.audioUrl.isNotEmpty()) { viewModel.playItem(slotItem) }; Unit }
}
