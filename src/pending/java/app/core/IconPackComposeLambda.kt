/*
 * Renders one of two composable bodies chosen by kind: 0 builds the main navigation host, and any
 * other value draws an icon-pack picker. Callers set the untyped public fields before invoking it.
 * Each body casts those fields to the types it needs, so the same field holds different types
 * depending on kind. The main body copies the fields into a remembered MainContentNavBuilder and
 * hands it to HomeNavHost. The picker body reads shared MutableState fields to drive its header,
 * loading view, empty message, grid and optional search panel, and its callbacks write back into
 * those same states.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.IconPack
import app.navhost.HomeNavHost
import app.navigation.HomeNavigator
import app.feed.dialogBackgroundColor
import app.ui.components.InfoBox
import app.ui.components.dialog.IconPackDialogHeader
import ui.components.dialog.IconPackGrid
import ui.components.dialog.IconPackSearchBar
import app.welcome.welcomeFactResIds
import jr.brian.home.R
import kotlin.random.Random

/**
 * kind is fixed at construction, and only the value 0 selects the main content; every other value,
 * negatives included, selects the picker.
 */
class IconPackComposeLambda(
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * In the picker, this flag outranks the icon data and is passed to the header; in the main
     * body it is a remember key, so changing it rebuilds the builder.
     */
    @JvmField var loading: Boolean = false
    @JvmField var expanded: MutableState<*>? = null
    @JvmField var onSelect: Function1<*, *>? = null
    @JvmField var indexState: MutableIntState? = null
    /**
     * Holds a HomeNavigator when kind is 0 and a Map<String, String> of icons otherwise.
     */
    @JvmField var entries: Any? = null
    @JvmField var source: Any? = null
    @JvmField var onDismiss: Any? = null
    @JvmField var items: Any? = null
    @JvmField var stateMap: Any? = null
    @JvmField var query: Any? = null

    /**
     * The body lambda is recreated on every invocation, and only kind decides which one runs.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            0 -> {
                { MainContentBody() }
            }

            else -> {
                { DrawableSelectionBody() }
            }
        }
        // Composable lambdas are compiled to (Composer, Int) -> Unit; run the body with the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    @Composable
    private fun MainContentBody() {
        // The builder is rebuilt only when one of these eight keys changes; indexState and
        // expanded are copied in but are not keys, so replacing only those fields keeps the old
        // builder.
        val builder = remember(source, loading, entries, onDismiss, items, stateMap, onSelect, query) {
            MainContentNavBuilder().also {
                it.context = source
                it.loading = loading
                it.navigator = entries
                it.homeState = onDismiss
                it.appsState = items
                it.widgetState = stateMap
                it.onSelect = onSelect
                it.onAction = query
                it.indexState = indexState
                it.expanded = expanded
            }
        }
        // The same entries value given to the builder as navigator is cast here and passed as the
        // host's first argument.
        HomeNavHost(entries as HomeNavigator, null, null, null, null, null, null, builder)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun DrawableSelectionBody() {
        // icons feeds the header count and the grid, while filtered, cast from items, only decides
        // whether the empty message appears.
        val icons = entries as Map<String, String>
        val iconPack = source as IconPack
        val dismiss = onDismiss as () -> Unit
        val filtered = items as Map<String, String>
        val showSearch = expanded as MutableState<Boolean>
        val select = onSelect as (String?) -> Unit
        val selection = stateMap as SnapshotStateMap<String, String>
        val queryState = query as MutableState<String>
        // count is only written, through the search bar's callback, and is never read in this
        // body.
        val count = indexState as MutableIntState

        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(600.dp)
                .background(dialogBackgroundColor(), RoundedCornerShape(16.dp))
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column {
                val searchVisible = showSearch.value
                // Remembered without keys, this lambda keeps the first showSearch it captured and
                // flips that state's value, for example from false to true, which recomposes the
                // body.
                val toggleSearch = remember { { showSearch.value = !showSearch.value } }
                IconPackDialogHeader(iconPack, icons.size, searchVisible, loading, null, dismiss, toggleSearch)
                Spacer(Modifier.height(16.dp))
                // Three outcomes in priority order: loading wins even when filtered has entries,
                // then an empty filtered map shows the no-icons text, and otherwise the grid is
                // shown.
                if (loading) {
                    Box(
                        modifier = Modifier.fillMaxWidth(1f).weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // A random fact is picked once and kept while loading
                            val factResId = remember {
                                // nextInt(size) yields an index from 0 to size minus 1, so it is
                                // always in range; an empty welcomeFactResIds would make nextInt
                                // throw.
                                welcomeFactResIds[Random.nextInt(welcomeFactResIds.size)].toInt()
                            }
                            Text(
                                text = stringResource(R.string.app_options_icon_pack_loading_icons),
                                color = Color.White.copy(alpha = 0.7f)
                            )
                            Spacer(Modifier.height(12.dp))
                            InfoBox(
                                stringResource(R.string.welcome_overlay_thor_fact_label),
                                stringResource(factResId),
                                Modifier.padding(bottom = 16.dp),
                                true
                            )
                        }
                    }
                } else if (filtered.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxWidth(1f).weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.app_options_icon_pack_no_icons),
                            color = Color.White.copy(alpha = 0.7f),
                            fontSize = 14.sp
                        )
                    }
                } else {
                    Row(
                        modifier = Modifier.fillMaxWidth(1f).weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // With search visible, the grid and panel split the width left after the
                        // 8dp gap 0.6 to 0.4, so 400dp gives 240dp and 160dp; otherwise the grid
                        // takes it all.
                        IconPackGrid(
                            icons,
                            showSearch.value,
                            select,
                            Modifier.weight(if (showSearch.value) 0.6f else 1.0f).fillMaxHeight(1f)
                        )
                        if (showSearch.value) {
                            val currentQuery = queryState.value
                            // These remembered callbacks write the search bar's query and count
                            // straight into the shared states, so the bar's edits reach whoever
                            // else holds those states.
                            val onQueryChange = remember { { value: String -> queryState.value = value } }
                            val onCountChange = remember { { value: Int -> count.intValue = value } }
                            IconPackSearchBar(
                                currentQuery,
                                onQueryChange,
                                selection,
                                onCountChange,
                                Modifier.weight(0.4f).fillMaxHeight(1f)
                            )
                        }
                    }
                }
            }
        }
    }
}
