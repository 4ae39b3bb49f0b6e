/*
 * Handles a tap on a feed item by first recording the item's id in history through the view model,
 * then running exactly one follow-up action. If the id equals the value in selectedPackage, it
 * calls setVisible with visibleState and true. Otherwise a non-empty link opens in a browser
 * custom tab, and failing that a non-empty audioUrl starts playback with list as the queue. All
 * six lateinit fields must be assigned before invoke runs, and each caseId branch runs the same
 * steps.
 */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.coroutines.WidgetViewModel
import app.rss.RssItem

/**
 * caseId only picks a when branch. Reading a field that was never assigned throws
 * UninitializedPropertyAccessException at that point in invoke.
 */
class AppClickHandler(val caseId: Int) : Function0<Unit> {
    lateinit var viewModel: WidgetViewModel
    lateinit var item: RssItem
    lateinit var list: List<*>
    /**
     * Its value is cast with as String, so a null or non-String value makes invoke throw after the
     * history entry has already been added.
     */
    lateinit var selectedPackage: State<*>
    lateinit var visibleState: MutableState<Boolean>
    lateinit var context: Context

    override fun invoke() {
        when (caseId) {
            0 -> {
                val viewModel = this.viewModel
                val item = this.item
                val id = item.id
                val uriString = item.link
                // History is recorded before any branch is tested, so it happens even when the
                // link and audioUrl are both empty and nothing else follows.
                viewModel.addToHistory(id)

                if (id == this.selectedPackage.value as String) {
                    setVisible(visibleState, true)
                } else if (uriString.length > 0) {
                    // Try to open as a web link in a custom tab
                    val context = this.context
                    // runCatching discards any exception from building or starting the intent,
                    // such as no activity being able to handle the URI. The tap then does nothing
                    // more, and playback is not tried instead.
                    runCatching {
                        val customTabsIntent = CustomTabsIntent.Builder().build()
                        val uri = Uri.parse(uriString)
                        val intent = customTabsIntent.intent
                        intent.data = uri
                        context.startActivity(intent, customTabsIntent.startAnimationBundle)
                    }
                } else if (item.audioUrl.length > 0) {
                    // The cast to List<RssItem> does not check elements, so list reaches playItem
                    // as is.
                    viewModel.playItem(item, this.list as List<RssItem>)
                }
            }
            1 -> {
                val viewModel = this.viewModel
                val item = this.item
                val id = item.id
                val uriString = item.link
                viewModel.addToHistory(id)

                if (id == this.selectedPackage.value as String) {
                    setVisible(visibleState, true)
                } else if (uriString.length > 0) {
                    // Try to open as a web link in a custom tab
                    val context = this.context
                    runCatching {
                        val customTabsIntent = CustomTabsIntent.Builder().build()
                        val uri = Uri.parse(uriString)
                        val intent = customTabsIntent.intent
                        intent.data = uri
                        context.startActivity(intent, customTabsIntent.startAnimationBundle)
                    }
                } else if (item.audioUrl.length > 0) {
                    viewModel.playItem(item, this.list as List<RssItem>)
                }
            }
            else -> {
                val viewModel = this.viewModel
                val item = this.item
                val id = item.id
                val uriString = item.link
                viewModel.addToHistory(id)

                if (id == this.selectedPackage.value as String) {
                    setVisible(visibleState, true)
                } else if (uriString.length > 0) {
                    // Try to open as a web link in a custom tab
                    val context = this.context
                    runCatching {
                        val customTabsIntent = CustomTabsIntent.Builder().build()
                        val uri = Uri.parse(uriString)
                        val intent = customTabsIntent.intent
                        intent.data = uri
                        context.startActivity(intent, customTabsIntent.startAnimationBundle)
                    }
                } else if (item.audioUrl.length > 0) {
                    viewModel.playItem(item, this.list as List<RssItem>)
                }
            }
        }
    }
}
