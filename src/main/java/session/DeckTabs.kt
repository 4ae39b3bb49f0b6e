package session

import androidx.compose.runtime.mutableStateOf
import app.settings3.DeckTab

/** The deck's tabs in their saved order (the settings' deck tab order, then the tabs it lacks), as [TabOrders] reads and saves it. */
object DeckTabs {
    @JvmField val order = mutableStateOf(DeckTab.entries.toList())

    @JvmStatic
    fun allTabs(): List<DeckTab> = order.value
}
