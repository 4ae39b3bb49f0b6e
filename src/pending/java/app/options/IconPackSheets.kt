/*
 * Compose sheets for choosing an icon from an icon pack: one lists the installed packs, the other
 * shows one pack's icon names. Both load their data through AppActions with produceState, where
 * null means still loading. The icons sheet filters names by a normalized search query and splits
 * them into rows of six. Each cell loads its own drawable by package and icon name. While
 * searching, the icons sheet is replaced by a keyboard sheet until the query is submitted or
 * cancelled.
 */
package app.options

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.canvas.CanvasFolderSheets
import app.canvas.CanvasModalSheet
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import app.refresh.indicator.focusClickable
import coil.compose.AsyncImage
import brian.home.R

/**
 * Loading takes priority over empty. When neither is set, the when returns early and nothing is
 * composed.
 */
@Composable
fun iconPackStatus(loading: Boolean, empty: Boolean) {
    val resId = when {
        loading -> R.string.calvivio_app_icon_loading
        empty -> R.string.calvivio_app_icon_packs_empty
        else -> return
    }
    val style = JarnTheme.type.body
    val color = JarnTheme.colors.text
    JarnText(stringResource(resId), style, color)
}

/**
 * Sheet listing the icons of one icon pack, with a search to filter them; picking one passes its
 * name to [onPick].
 */
@Composable
fun iconPackIconsSheet(
    actions: AppActions,
    packs: JarnIconPack,
    onPick: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on the pack's package name, so switching packs resets the query to blank and leaves
    // search mode.
    val query = remember(packs.packageName) { mutableStateOf("") }
    val searching = remember(packs.packageName) { mutableStateOf(false) }
    // Reloads when actions or the package name change. The null initial value keeps the loading
    // state apart from an empty pack.
    val iconNames = produceState<List<String>?>(initialValue = null, actions, packs.packageName) {
        value = actions.loadIconPackContents(packs)
    }
    // Only the keyboard sheet is composed here. Submitting stores the text and ends search;
    // dismissing ends search and keeps the previous query.
    if (searching.value) {
        CanvasFolderSheets.keyboardSheet(
            stringResource(R.string.calvivio_app_icon_search),
            { query.value = it; searching.value = false },
            { searching.value = false },
            query.value,
        )
        return
    }
    val list = iconNames.value
    val q = query.value
    // Icon names matching the normalized query, in rows of six.
    val visible = remember(list, q) {
        // A null list stays null, so the loading text shows. A blank key keeps every name. For
        // example, 14 matches chunk into rows of 6, 6 and 2.
        list?.let { all ->
            val key = normalizeKey(q)
            (if (key.isEmpty()) all else all.filter { normalizeKey(it).contains(key, ignoreCase = false) }).chunked(6)
        }
    }
    val initialFocus = remember { FocusRequester() }
    val listState = rememberLazyListState()
    CanvasModalSheet(
        title = packs.name,
        focusRequester = initialFocus,
        onDismiss = onDismiss,
        content = {
            LazyColumn(state = listState, modifier = Modifier.fillMaxWidth()) {
                // The search row is the first item and holds the sheet's initial focus. Tapping it
                // switches to search mode.
                item {
                    val hint = stringResource(R.string.calvivio_app_icon_search)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(initialFocus)
                            .clickable { searching.value = true },
                    ) {
                        // Shows the hint until a query is set.
                        JarnText(query.value.ifEmpty { hint }, JarnTheme.type.body, JarnTheme.colors.text)
                    }
                }
                // Null means loading. An empty list shows the no-results text, whether the pack
                // has no icons or the filter matched none.
                if (visible.isNullOrEmpty()) {
                    item { packIconsStatus(loading = visible == null) }
                } else {
                    items(visible) { row ->
                        packIconRow(actions, packs.packageName, row, onPick)
                    }
                }
            }
        },
    )
}

/**
 * Sheet listing the installed icon packs; tapping one passes it to [onPick].
 */
@Composable
fun iconPackListSheet(
    actions: AppActions,
    loading: Boolean,
    onPick: (JarnIconPack) -> Unit,
    onDismiss: () -> Unit,
) {
    // Stays null until the installed packs arrive. It restarts when actions changes.
    val packs = produceState<List<JarnIconPack>?>(initialValue = null, actions) {
        value = actions.getInstalledIconPacks()
    }
    val initialFocus = remember { FocusRequester() }
    val items = packs.value
    // The sheet gets a focus requester only while loading or when there are packs to focus.
    // Otherwise it passes null.
    val focusRequester = initialFocus.takeIf { loading || !items.isNullOrEmpty() }
    // Runs again whenever the pack list changes. runCatching swallows a failed focus request, such
    // as when no node carries the requester yet.
    LaunchedEffect(items) {
        if (loading || !items.isNullOrEmpty()) runCatching { initialFocus.requestFocus() }
    }
    CanvasModalSheet(
        title = stringResource(R.string.calvivio_app_icon_packs_title),
        focusRequester = focusRequester,
        onDismiss = onDismiss,
        content = {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // This status row is always the first item. When loading is false and the list is
                // still null, it composes nothing, because isEmpty() == true is false for null.
                item { iconPackStatus(loading, items?.isEmpty() == true) }
                // Items are keyed by package name, which LazyColumn requires to be unique. The
                // first pack in the list carries the initial focus requester.
                items(items.orEmpty(), key = { it.packageName }) { pack ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(if (pack == items?.firstOrNull()) Modifier.focusRequester(initialFocus) else Modifier)
                            .clickable { onPick(pack) },
                    ) {
                        JarnText(pack.name, JarnTheme.type.body, JarnTheme.colors.text)
                    }
                }
            }
        },
    )
}


/** One row of up to six icons from a pack, padded with spacers; tapping a cell picks that icon name. */
@Composable
fun packIconRow(
    actions: AppActions,
    packageName: String,
    names: List<String>,
    onPick: (String) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.gap),
        verticalAlignment = Alignment.Top,
    ) {
        // Each cell gets weight 1, so each cell takes one sixth of the row width.
        names.forEach { name ->
            packIconCell(actions, packageName, name, onClick = { onPick(name) }, modifier = Modifier.weight(1f))
        }
        // Pads short rows so their cells keep the width of full rows. For example, two names get
        // four spacers. A negative count repeats zero times.
        repeat(6 - names.size) { Spacer(Modifier.weight(1f)) }
    }
}

/** One square cell showing an icon of the pack; tapping it calls [onClick]. */
@Composable
fun packIconCell(
    actions: AppActions,
    packageName: String,
    iconName: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The load restarts when the package or icon name changes. Any failure becomes null, leaving
    // the cell's image empty.
    val icon = produceState<Drawable?>(null, packageName, iconName) {
        value = runCatching { actions.loadJarnIcon(packageName, iconName) }.getOrNull()
    }
    val shape = JarnTheme.radius.mdShape
    val interactionSource = remember { MutableInteractionSource() }
    // The semantics text carries the icon name, because the image below has no content
    // description.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .semantics { text = AnnotatedString(iconName) }
            .focusClickable(shape, interactionSource, onClick = onClick)
            .background(JarnTheme.colors.surface, shape),
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            model = icon.value,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
        )
    }
}

@Composable
fun packIconsStatus(loading: Boolean) {
    // Unlike iconPackStatus, this always shows text: the loading text, or the no-results text once
    // the names are known.
    val resId = if (loading) R.string.calvivio_app_icon_loading else R.string.calvivio_app_icon_no_results
    val style = JarnTheme.type.body
    val color = JarnTheme.colors.text
    JarnText(stringResource(resId), style, color)
}

/**
 * Size of the image inside each square cell.
 */
val iconSize = 40.dp
