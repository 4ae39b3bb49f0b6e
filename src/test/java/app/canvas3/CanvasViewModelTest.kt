/*
 * Tests CanvasViewModel through a real LayoutRepository backed by Robolectric shared preferences.
 * Each check compares both the in-memory page and the JSON saved under that page's key. The cell
 * (0, 0) holds the menu button, and tiles are placed or kept off it only while that button is
 * visible.
 */
package app.canvas3

import android.content.Context
import androidx.compose.ui.unit.IntOffset
import app.launcher.model.AppItem
import app.launcher.model.CanvasLayout
import app.launcher.model.EntryMatcher
import app.layout2.LayoutRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CanvasViewModelTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("canvas_layout_prefs", Context.MODE_PRIVATE)

    // The repository as the settings loader builds it at start, and the view model's page.
    private fun viewModel(page: Int, pages: Map<Int, CanvasLayout> = emptyMap()) = CanvasViewModel().apply {
        repository = LayoutRepository().also {
            it.prefs = prefs
            it.json = Json { ignoreUnknownKeys = true }
            it.pages = MutableStateFlow(pages)
            // pagesFlow wraps pages, so pages has to be assigned first.
            it.pagesFlow = it.pages.asStateFlow()
        }
        currentPageIdFlow = MutableStateFlow(page)
    }

    /**
     * Decodes what the repository saved for the page; the !! fails the test if nothing was saved
     * under that key.
     */
    private fun stored(page: Int): CanvasLayout =
        Json.decodeFromString(CanvasLayout.serializer(), prefs.getString(LayoutRepository.layoutKey(page), null)!!)

    @Test
    fun addedAppsTakeTheFreeCellsBesideTheMenuButtonAndARemovedOneLeavesBothArrangements() {
        val vm = viewModel(2)
        vm.addItem(AppItem("a", "pkg.a"))
        vm.addItem(AppItem("b", "pkg.b"))

        val layout = vm.repository.getPage(2)
        // Cell (0, 0) holds the menu button, so the first two apps fill the next cells along the
        // row in the vertical arrangement and down the column in the horizontal one.
        assertEquals(mapOf("a" to EntryMatcher(1, 0, 1, 1), "b" to EntryMatcher(2, 0, 1, 1)), layout.verticalArrangement)
        assertEquals(mapOf("a" to EntryMatcher(0, 1, 1, 1), "b" to EntryMatcher(0, 2, 1, 1)), layout.horizontalArrangement)
        // The saved JSON matches the in-memory page exactly.
        assertEquals(layout, stored(2))

        vm.removeItem(layout.items.first())
        assertEquals(listOf("b"), stored(2).items.map { it.id })
        assertEquals(setOf("b"), stored(2).verticalArrangement.keys)
        assertEquals(setOf("b"), stored(2).horizontalArrangement.keys)

        // Without a current page nothing is placed.
        val none = viewModel(-1)
        none.addItem(AppItem("c", "pkg.c"))
        // A page id of -1 creates no page at all.
        assertTrue(none.repository.pages.value.isEmpty())
    }

    @Test
    fun refreshingMovesATileOffTheShownMenuButtonAndLeavesAHiddenOnesCell() {
        // Tile a starts on (0, 0), the menu button's cell.
        val shown = CanvasLayout(items = listOf(AppItem("a", "pkg.a")), horizontalArrangement = mapOf("a" to EntryMatcher(0, 0, 1, 1)))
        // Page 1 is the same layout with the menu button hidden.
        val vm = viewModel(0, mapOf(0 to shown, 1 to shown.copy(menuButtonVisible = false)))

        vm.refreshCurrentPage()
        assertEquals(EntryMatcher(0, 1, 1, 1), stored(0).horizontalArrangement["a"])

        vm.currentPageIdFlow.value = 1
        vm.refreshCurrentPage()
        // With the button hidden, a keeps (0, 0).
        assertEquals(EntryMatcher(0, 0, 1, 1), stored(1).horizontalArrangement["a"])
    }

    @Test
    fun aMoveOffTheBoardOntoTheMenuButtonOrOntoAnotherTileIsRefused() {
        val vm = viewModel(0)
        vm.addItem(AppItem("a", "pkg.a"))
        vm.addItem(AppItem("b", "pkg.b"))
        val placed = stored(0).horizontalArrangement
        // From a at (0, 1) and b at (0, 2): up reaches the menu button, left leaves the board,
        // down lands on b, and b down by 4 reaches row 6. The message names each failing case.
        for ((id, offset) in listOf("a" to IntOffset(0, -1), "a" to IntOffset(-1, 0), "a" to IntOffset(0, 1), "b" to IntOffset(0, 4))) {
            vm.moveItem(id, offset)
            assertEquals("$id by $offset", placed, stored(0).horizontalArrangement)
        }
        // Row 5 is accepted where row 6 was refused, and a then moves right into the free cell (1,
        // 1).
        vm.moveItem("b", IntOffset(0, 3))
        vm.moveItem("a", IntOffset(1, 0))
        assertEquals(mapOf("a" to EntryMatcher(1, 1, 1, 1), "b" to EntryMatcher(0, 5, 1, 1)), stored(0).horizontalArrangement)
    }
}
