/*
 * Packs many unrelated two-argument callbacks into one class. An integer fixed at construction
 * picks one branch of a when, and each branch casts its two untyped arguments to the types it
 * expects. Indices 0 to 6 build graphicsLayer modifiers from a PagerState and a page index. Index
 * 7 gives a grid span, indices 8, 10 and 23 turn state into saveable values, 9 passes a Throwable
 * to update.b.Y, and 21 and 22 return modified copies of SettingsState. All the other indices
 * render composable content through invokeComposable, using the caller's Composer and change
 * flags.
 */
package app.compose.lambdas2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import callbacks.CallbackDispatcher
import app.settings.l0_2
import calvivio.SwitchToClassicRow
import calvivio.seldeToReplayRow
import calvivio.zenlaTroRow
import calvivio.panelRow
import java.util.concurrent.CancellationException
import brian.home.R
import app.settings3.SettingsState
import sort.SortField
import sort.SortOrder
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Flip
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SportsEsports

/**
 * Shared implementation of several two-argument lambdas; [lambdaIndex] selects which one runs.
 */
class ComposableLambdaDispatcher(val lambdaIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The List<SortOrder> and List<SortField> casts check only that the argument is a List. A
     * wrong element type fails later, when the loop reads name from it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch casts p1 and p2 before using them, so an argument of the wrong type throws
        // ClassCastException instead of giving null. Any index not listed, negatives included,
        // reaches the else branch.
        return when (lambdaIndex) {
            // Branches 0 to 6 differ only in the number passed to TransformLambda, and the numbers
            // are not in index order (0→7, 1→2, 2→1, 3→0, 4→6, 5→5, 6→3). Editing one branch
            // therefore changes only that slot's transform.
            0 -> {
                val contentSlots = p1 as PagerState
                val index = p2 as Int
                // apply sets state and index on the new instance before graphicsLayer receives it,
                // so the layer block sees the pager state and page index given here.
                Modifier.graphicsLayer(TransformLambda(7).apply {
                    this.state = contentSlots
                    this.index = index
                })
            }
            1 -> {
                val contentSlots = p1 as PagerState
                val index = p2 as Int
                Modifier.graphicsLayer(TransformLambda(2).apply {
                    this.state = contentSlots
                    this.index = index
                })
            }
            2 -> {
                val contentSlots = p1 as PagerState
                val index = p2 as Int
                Modifier.graphicsLayer(TransformLambda(1).apply {
                    this.state = contentSlots
                    this.index = index
                })
            }
            3 -> {
                val contentSlots = p1 as PagerState
                val index = p2 as Int
                Modifier.graphicsLayer(TransformLambda(0).apply {
                    this.state = contentSlots
                    this.index = index
                })
            }
            4 -> {
                val contentSlots = p1 as PagerState
                val index = p2 as Int
                Modifier.graphicsLayer(TransformLambda(6).apply {
                    this.state = contentSlots
                    this.index = index
                })
            }
            5 -> {
                val contentSlots = p1 as PagerState
                val index = p2 as Int
                Modifier.graphicsLayer(TransformLambda(5).apply {
                    this.state = contentSlots
                    this.index = index
                })
            }
            6 -> {
                val contentSlots = p1 as PagerState
                val index = p2 as Int
                Modifier.graphicsLayer(TransformLambda(3).apply {
                    this.state = contentSlots
                    this.index = index
                })
            }
            // The scope and item index are cast only to check their types. Every item spans one
            // cell, whatever its index.
            7 -> {
                p1 as LazyGridItemSpanScope
                p2 as Int
                GridItemSpan(1)
            }

            // Saves the scroll position as [firstVisibleItemIndex, firstVisibleItemScrollOffset];
            // for example, item 12 scrolled by 40 px gives [12, 40]. A restore must read the two
            // values in that order.
            8 -> {
                p1 as SaverScope
                val active = p2 as LazyGridState
                val state = active.firstVisibleItemIndex
                val offset = active.firstVisibleItemScrollOffset
                listOf(state, offset)
            }
            // A null throwable is replaced by a CancellationException, so update.b.Y always
            // receives a non-null value.
            9 -> {
                val update = p1 as l0_2<*>
                val readFailure = p2 as Throwable?
                update.b.Y(
                    readFailure
                        ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                )
                Unit
            }
            // performSave returns the registry's saved map. An empty map becomes null, so a
            // registry with no entries stores nothing.
            10 -> {
                p1 as SaverScope
                val registry = p2 as SaveableStateRegistry
                val savedSpansSize = registry.performSave()
                if (savedSpansSize.isEmpty()) null else savedSpansSize
            }
            // In each composable branch, p1 must be the current Composer and p2 the change flags,
            // and both go to invokeComposable unchanged.
            11 -> {
                // The tint is white at 45% alpha, which dims this icon against the full-white
                // icons in other branches.
                invokeComposable({
                    val icon = Icons.Filled.Info
                    val description = stringResource(R.string.landatro_pack_info_icon_description)
                    val copy = Color.White.copy(alpha = 0.45f)
                    Icon(icon, description, Modifier.size(20.dp), copy)
                }, p1 as Composer, p2 as Int)
                Unit
            }
            // Shows the same content as branch 11: the same icon, description, size and tint.
            12 -> {
                invokeComposable({
                    val icon = Icons.Filled.Info
                    val description = stringResource(R.string.landatro_pack_info_icon_description)
                    val copy2 = Color.White.copy(alpha = 0.45f)
                    Icon(icon, description, Modifier.size(20.dp), copy2)
                }, p1 as Composer, p2 as Int)
                Unit
            }
            // Colour, size and weight are set directly on Text rather than taken from a text
            // style.
            13 -> {
                invokeComposable({
                    Text(
                        text = "@",
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }, p1 as Composer, p2 as Int)
                Unit
            }
            14 -> {
                invokeComposable({
                    val icon = Icons.Filled.SportsEsports
                    val description = stringResource(R.string.keyboard_label_reopen_results)
                    Icon(icon, description, Modifier.size(20.dp), Color.White)
                }, p1 as Composer, p2 as Int)
                Unit
            }
            // The content description is a literal string, not a string resource, so it does not
            // follow the app's locale.
            15 -> {
                invokeComposable({
                    val icon = Icons.Filled.Settings
                    Icon(icon, "Settings", Modifier.size(20.dp), Color.White)
                }, p1 as Composer, p2 as Int)
                Unit
            }
            // The icon is 28.dp, larger than the 20.dp icons in the nearby branches.
            16 -> {
                invokeComposable({
                    val icon = Icons.Filled.Search
                    val description = stringResource(R.string.home_tab_search_apps)
                    Icon(icon, description, Modifier.size(28.dp), Color.White)
                }, p1 as Composer, p2 as Int)
                Unit
            }
            17 -> {
                invokeComposable({
                    val icon = Icons.Filled.Flip
                    val description = stringResource(R.string.keyboard_label_flip)
                    Icon(icon, description, Modifier.size(20.dp), Color.White)
                }, p1 as Composer, p2 as Int)
                Unit
            }
            // No size modifier is given, so Icon uses its default size.
            18 -> {
                invokeComposable({
                    Icon(Icons.Filled.Close, stringResource(R.string.whats_new_close), tint = Color.White)
                }, p1 as Composer, p2 as Int)
                Unit
            }
            // The padding of 8.dp across and 3.dp vertically surrounds the label inside whatever
            // container the caller supplies.
            19 -> {
                invokeComposable({
                    val label = stringResource(R.string.konfetti_selected)
                    Text(
                        text = label, modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }, p1 as Composer, p2 as Int)
                Unit
            }
            // The content is empty, so the call emits no UI but still passes through the given
            // composer.
            20 -> {
                invokeComposable({}, p1 as Composer, p2 as Int)
                Unit
            }
            // Stores the names of the enum values in input order, so an empty list gives empty
            // sortOrderNames. copy returns a new SettingsState and leaves the other fields as they
            // were.
            21 -> {
                val state = p1 as SettingsState
                val orders = p2 as List<SortOrder>
                val list = mutableListOf<String>()
                for (order in orders) {
                    list.add(order.name)
                }
                state.copy(
                    sortOrderNames = list
                )
            }
            // Works like branch 21 but fills sortByNames from SortField names. Duplicates are
            // kept, because each element is added as it is read.
            22 -> {
                val state = p1 as SettingsState
                val fields = p2 as List<SortField>
                val list2 = mutableListOf<String>()
                for (field in fields) {
                    list2.add(field.name)
                }
                state.copy(
                    sortByNames = list2
                )
            }
            // Saves page, offset fraction and page count as a mixed Int/Float/Int list. The
            // fraction is clamped to -0.5..0.5, so 0.7 is stored as 0.5 and -0.9 as -0.5.
            23 -> {
                p1 as SaverScope
                val value = p2 as PagerState
                val listOf = listOf(
                    value.currentPage,
                    value.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f),
                    value.pageCount
                )
                listOf
            }
            // The content is empty, like branch 20.
            24 -> {
                invokeComposable({}, p1 as Composer, p2 as Int)
                Unit
            }
            25 -> {
                // The content is empty, like branches 20 and 24.
                invokeComposable({}, p1 as Composer, p2 as Int)
                Unit
            }
            // The menu title comes from a string resource and is drawn in white, with no size or
            // weight set.
            26 -> {
                invokeComposable({
                    Text(
                        text = stringResource(R.string.app_options_menu_title),
                        color = Color.White
                    )
                }, p1 as Composer, p2 as Int)
                Unit
            }
            // This close icon is 24.dp and uses a dialog-specific description, unlike the unsized
            // close icon in branch 18.
            27 -> {
                invokeComposable({
                    val icon = Icons.Filled.Close
                    val description = stringResource(R.string.dialog_app_visibility_close)
                    Icon(icon, description, Modifier.size(24.dp), Color.White)
                }, p1 as Composer, p2 as Int)
                Unit
            }
            28 -> {
                invokeComposable({
                    // SwitchToClassicRow takes no arguments, so this branch reads nothing from p1
                    // or p2 beyond the composer and flags.
                    SwitchToClassicRow()
                }, p1 as Composer, p2 as Int)
                Unit
            }
            else -> {
                // Emits the three rows in order. remember keeps one CallbackDispatcher(9) across
                // recompositions at this call site instead of building a new one on every
                // recomposition.
                invokeComposable({
                    panelRow(
                        R.string.calvivio_first_run_replay,
                        R.string.calvivio_first_run_replay_hint,
                        remember { CallbackDispatcher(9) }
                    )
                    seldeToReplayRow()
                    zenlaTroRow()
                }, p1 as Composer, p2 as Int)
                Unit
            }
        }
    }
}

// A composable lambda is compiled to a function taking the composer and the change flags,
// so it can be run with the caller's composer through that form.
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(content: @Composable () -> Unit, composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
