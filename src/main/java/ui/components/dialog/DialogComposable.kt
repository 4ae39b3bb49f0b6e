/*
 * Packs many two-argument lambdas into one class, where the integer given at construction picks
 * the behaviour that invoke runs. A few branches are plain functions: they add an element to a
 * coroutine context, pass a Boolean through, save a LazyListState's scroll position, give grid
 * items a span, or save a SaveableStateRegistry. The other branches draw one Compose Icon or Text.
 * For those, p1 and p2 are the Composer and the changed flags, and composeBranch forwards both to
 * the content lambda. Every UI branch returns Unit.
 */
package ui.components.dialog

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ClearAll
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import jr.brian.home.R
import kotlin.coroutines.CoroutineContext
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Shared implementation of several small dialog lambdas; [__method] selects which one runs.
 */
class DialogComposable(val __method: Int) : (Any?, Any?) -> Any? {
    /**
     * Both arguments are typed Any?, so each branch casts them, and an argument of the wrong type
     * throws ClassCastException. Any __method value not listed here, negative ones included, falls
     * to the else branch, which expects a SaverScope and a SaveableStateRegistry.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (__method) {
            // Returns the context joined with the element, where an element with the same key
            // replaces the old one. Branch 26 does the same.
            25 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // The casts only check the argument types. The Boolean comes back unchanged, so (true,
            // element) gives true.
            24 -> { (p1 as Boolean); (p2 as CoroutineContext.Element); return p1 }
            // Saves the list position as [index, offset]. For example, item 5 scrolled 40 px past
            // its top gives [5, 40], and restoring needs that same order.
            28 -> { (p1 as SaverScope); (p2 as LazyListState); return listOf(p2.firstVisibleItemIndex, p2.firstVisibleItemScrollOffset) }
            // Every grid item takes exactly one cell, whatever its index.
            27 -> { (p1 as LazyGridItemSpanScope); (p2 as Int); return GridItemSpan(1) }
            // From here on, a branch that calls composeBranch needs p1 to be a Composer and p2 an
            // Int. Icon sizes differ by branch: 22, 24 or 28 dp.
            0 -> composeBranch(p1, p2) { Icon(Icons.Filled.Close, stringResource(R.string.dialog_cancel), Modifier.size(24.dp), Color.White) }
            5 -> composeBranch(p1, p2) { Icon(Icons.Filled.Close, stringResource(R.string.dialog_cancel), Modifier.size(24.dp), Color.White) }
            7 -> composeBranch(p1, p2) { Icon(Icons.Filled.Palette, stringResource(R.string.folder_background_button_description), Modifier.size(24.dp), Color.White) }
            6 -> composeBranch(p1, p2) { Icon(Icons.Filled.ClearAll, stringResource(R.string.folder_delete), Modifier.size(24.dp), Color.White) }
            10 -> composeBranch(p1, p2) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.dialog_cancel), Modifier.size(24.dp), Color.White) }
            11 -> composeBranch(p1, p2) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", Modifier.size(24.dp), Color.White) }
            4 -> composeBranch(p1, p2) { Icon(Icons.Filled.Close, stringResource(R.string.dialog_cancel), Modifier.size(24.dp), Color.White) }
            16 -> composeBranch(p1, p2) { Icon(Icons.Filled.Close, stringResource(R.string.dialog_cancel), Modifier.size(24.dp), Color.White) }
            15 -> composeBranch(p1, p2) { Icon(Icons.Filled.Close, stringResource(R.string.dialog_cancel), Modifier.size(24.dp), Color.White) }
            17 -> composeBranch(p1, p2) { Icon(Icons.Filled.Close, stringResource(R.string.dialog_cancel), Modifier.size(24.dp), Color.White) }
            // Line height is 21 sp for 14 sp text, so lines sit 1.5 times the font size apart.
            13 -> composeBranch(p1, p2) { Text(stringResource(R.string.landatro_info_disclaimer), color = Color.LightGray, fontSize = 14.sp, lineHeight = 21.sp) }
            12 -> composeBranch(p1, p2) { Icon(Icons.Filled.Close, stringResource(R.string.landatro_info_close), Modifier.size(22.dp), Color.White) }
            14 -> composeBranch(p1, p2) { Icon(Icons.Filled.Close, stringResource(R.string.landatro_search_close), Modifier.size(22.dp), Color.White) }
            9 -> composeBranch(p1, p2) { Icon(Icons.Filled.Close, stringResource(R.string.dialog_app_visibility_close), Modifier.size(24.dp), Color.White) }
            // The hint is white at half opacity, so it stands apart from typed text.
            18 -> composeBranch(p1, p2) { Text(stringResource(R.string.app_options_rename_hint), color = Color.White.copy(alpha = 0.5f)) }
            8 -> composeBranch(p1, p2) { Icon(Icons.Filled.Apps, "Edit folder apps", Modifier.size(24.dp), Color.White) }
            23 -> composeBranch(p1, p2) { Icon(Icons.Filled.Close, stringResource(R.string.control_pad_close), Modifier.size(28.dp), Color.White) }
            21 -> composeBranch(p1, p2) { Icon(Icons.Filled.Close, stringResource(R.string.dialog_cancel), Modifier.size(28.dp), Color.White) }
            // Draws nothing and falls through to return Unit.
            3 -> { }
            19 -> composeBranch(p1, p2) { Icon(Icons.Filled.Close, stringResource(R.string.dialog_cancel), Modifier.size(28.dp), Color.White) }
            20 -> composeBranch(p1, p2) { Icon(Icons.Filled.Search, stringResource(R.string.home_tab_search_apps), Modifier.size(28.dp), Color.White) }
            22 -> composeBranch(p1, p2) { Icon(Icons.Filled.Close, stringResource(R.string.theme_share_info_dialog_got_it), Modifier.size(28.dp), Color.White) }
            2 -> composeBranch(p1, p2) { Icon(Icons.Filled.Close, stringResource(R.string.drawer_options_close), Modifier.size(28.dp), Color.White) }
            26 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            1 -> composeBranch(p1, p2) { Icon(Icons.Filled.Close, stringResource(R.string.dialog_cancel), Modifier.size(24.dp), Color.White) }
            else -> {
                (p1 as SaverScope)
                // performSave collects the values from the registry's providers into a map.
                val map = (p2 as SaveableStateRegistry).performSave()
                // An empty registry is saved as nothing at all
                return if (map.isEmpty()) null else map
            }
        }
        // Reached by every branch that does not return above, which is all the UI branches and 3.
        return Unit
    }

    // The UI branches run as a composable lambda with the composer and changed flags that this
    // lambda was invoked with (p1 and p2).
    private fun composeBranch(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        // The cast is unchecked. It relies on the composable lambda object also being callable
        // with a Composer and an Int, and the call draws the content into that composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    }
}
