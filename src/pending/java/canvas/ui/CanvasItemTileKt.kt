/*
 * Renders launcher canvas entries as Compose tiles. CanvasItemTile checks the runtime type of an
 * entry and hands it to a per-type tile function. Most of those wrap their content in BaseTile,
 * which gives the tile its full-size layout, focus highlight, click handling and inner padding.
 * Each tile reads what it needs from composition locals: hidden apps, app settings and the current
 * context. Smaller helpers draw a folder preview box, a placeholder tile and a one-line tile
 * label.
 */
@file:JvmName("CanvasItemTileKt")

package canvas.ui

import app.ui.ComposeLambda7
import app.ui.ComposeLambdas2
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.launcher.model.AppEntry
import app.launcher.model.FolderEntry
import app.launcher.model.FrontendTileSpec
import app.launcher.model.LauncherEntry
import app.launcher.model.PhotoContainerData
import app.launcher.model.RomEntry
import app.launcher.model.RssLauncherEntry
import app.launcher.model.RssMusicEntry
import app.launcher.model.ScrollConfig
import app.launcher.model.WidgetTargetItem
import app.launcher.model.ContentScale2
import app.launcher.model2.AppInfo
import app.launcher.model2.Folder
import app.launcher.CompositionLocalsKt2
import app.pinned.PinnedRomInfo
import app.providers.ProvidedValueLocal
import app.providers.SearchLayoutLocals
import app.list.ScreenContentLambda
import items.ItemLambdas
import canvas.rss.music.CanvasRssMusicTileContent
import app.feed.ThemeColors
import ui.focusHighlight
import brian.home.R

/**
 * Shared tile size constants; none of the functions in this file reads them.
 */
val TileWidth: Dp = 110.dp

val LabelHeight: Dp = 22.dp

/**
 * Common frame for every tile. It fills the size it is given, highlights itself while focused,
 * routes taps to the handlers chosen by combinedClick, and insets content by 4dp.
 */
@Composable
fun BaseTile(
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
    combinedClick: Boolean,
    onFocus: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Remembered per tile, so focus survives recomposition; it drives focusHighlight in the
    // modifier chain below.
    var focused by remember { mutableStateOf(false) }

    // Event handler
    val eventModifier = if (combinedClick) {
        // When combinedClick is true, only taps are handled, so onLongClick and onFocus are never
        // invoked by this tile.
        Modifier.clickable(
            onClick = onClick
        )
    } else {
        // When combinedClick is false, long press and double tap are also handled; a double tap
        // calls onFocus, and a null onFocus leaves double tap unhandled.
        Modifier.combinedClickable(
            onLongClick = onLongClick,
            onDoubleClick = onFocus,
            onClick = onClick,
        )
    }

    // onFocusChanged sits before focusable so that it observes the focus target created by
    // focusable; the highlight covers the whole tile because padding is applied only after this
    // chain.
    val styleModifier = modifier
        .fillMaxSize(1f)
        .focusHighlight(focused)
        .onFocusChanged { focused = it.isFocused }
        .then(eventModifier)
        .focusable()

    // The 4dp padding comes after the highlight and click modifiers, so content is inset while the
    // whole tile stays clickable and highlighted.
    Column(
        modifier = styleModifier.padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}

@Composable
fun CanvasAppTile(
    app: AppInfo,
    label: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onFocus: () -> Unit,
    modifier: Modifier,
    combinedClick: Boolean,
) {
    // Both values are read from composition locals during composition and passed unchanged into
    // ComposeLambdas2.canvasAppTileContent.
    val hiddenAppsStore = ProvidedValueLocal.current
    val jingleLoader = SearchLayoutLocals.getSearchLayoutManager().current
    BaseTile(
        onClick = onClick,
        onLongClick = onLongClick,
        modifier = modifier,
        combinedClick = combinedClick,
        onFocus = onFocus
    ) {
        ComposeLambdas2.canvasAppTileContent(app, label, hiddenAppsStore, jingleLoader)
    }
}

@Composable
fun CanvasFolderTile(
    folder: Folder,
    label: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
    combinedClick: Boolean,
) {
    // Read here and forwarded to ComposeLambda7.showFolderTile together with the folder and its
    // label.
    val hiddenAppsStore = ProvidedValueLocal.current
    BaseTile(
        onClick = onClick,
        onLongClick = onLongClick,
        modifier = modifier,
        combinedClick = combinedClick
    ) {
        ComposeLambda7.showFolderTile(folder, label, hiddenAppsStore)
    }
}

@Composable
fun CanvasItemTile(
    item: LauncherEntry,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
    appWidgetHost: AppWidgetHost,
    selectable: Boolean,
    combinedClick: Boolean,
    onItemAction: (LauncherEntry?) -> Unit,
    onFocus: () -> Unit,
    onSelected: (ScrollConfig?) -> Unit,
    onDrop: (LauncherEntry, LauncherSlot?) -> Unit,
) {
    // Long press does nothing while the tile is selectable
    val longClickHandler = if (selectable) {
        // remember keeps the same empty lambda across recompositions, so BaseTile does not get a
        // new handler instance on each pass.
        remember { {} }
    } else onLongClick
    // Every branch below receives this same modifier chain built on the caller's modifier.
    val baseModifier = Modifier.then(modifier)

    // Dispatches on the runtime type of item. ROM entries fall back to ContentScale2.CROP when
    // contentScale is null. Widget tiles map onFocus to onItemAction(item), remembered per handler
    // and item. ScrollConfig tiles get onSelected in place of onClick, and an onDrop bound to the
    // item, so a drop on slot s calls onDrop(item, s).
    when (item) {
        is AppEntry -> CanvasAppTile(
            app = item.info,
            label = item.raw.label,
            onClick = onClick,
            onLongClick = longClickHandler,
            onFocus = onFocus,
            modifier = baseModifier,
            combinedClick = combinedClick
        )

        is FolderEntry -> CanvasFolderTile(
            folder = item.folder,
            label = item.raw.label,
            onClick = onClick,
            onLongClick = longClickHandler,
            modifier = baseModifier,
            combinedClick = combinedClick
        )

        is RomEntry -> CanvasRomTile(
            info = item.info,
            label = item.raw.label,
            scale = item.raw.contentScale ?: ContentScale2.CROP,
            onClick = onClick,
            onLongClick = longClickHandler,
            modifier = baseModifier,
            combinedClick = combinedClick
        )

        is WidgetTargetItem -> CanvasWidgetTile(
            widgetId = item.raw.widgetId,
            onLongClick = onLongClick,
            modifier = baseModifier,
            appWidgetHost = appWidgetHost,
            combinedClick = combinedClick,
            onFocus = remember(onItemAction, item) { { onItemAction(item) } }
        )

        is RssLauncherEntry -> CanvasRssLauncherTile(onClick, longClickHandler, baseModifier, combinedClick)
        is RssMusicEntry -> CanvasRssMusicTile(onClick, longClickHandler, baseModifier, combinedClick)
        is FrontendTileSpec -> FrontendTile(item, onClick, longClickHandler, baseModifier, combinedClick)
        is PhotoContainerData -> PhotoContainerTile(item, onClick, longClickHandler, baseModifier, combinedClick)
        is ScrollConfig -> LastPlayedTile(
            item,
            onSelected,
            longClickHandler,
            baseModifier,
            combinedClick,
            remember(onDrop, item) { { slot: LauncherSlot? -> onDrop(item, slot) } }
        )
    }
}

@Composable
fun CanvasRomTile(
    info: PinnedRomInfo?,
    label: String,
    scale: ContentScale2,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
    combinedClick: Boolean,
) {
    // The context, hidden apps store and settings are all gathered here so composeJingle receives
    // them as plain arguments.
    val context = LocalContext.current
    val hiddenAppsStore = ProvidedValueLocal.current
    val settingsLoader = CompositionLocalsKt2.LocalAppSettings.current
    // Collecting with the lifecycle means settings changes recompose the tile while it is visible.
    val state by settingsLoader.scope.collectAsStateWithLifecycle()
    // A null info is never spinning; otherwise the tile spins only if its key appears in
    // canvasContinuousSpinRoms, for example a key present in that set gives true.
    val isThisTileSpinning = info != null && info.key in state.canvasContinuousSpinRoms

    BaseTile(
        onClick = onClick,
        onLongClick = onLongClick,
        modifier = modifier,
        combinedClick = combinedClick
    ) {
        ScreenContentLambda.composeJingle(
            info = info,
            label = label,
            hiddenAppsStore = hiddenAppsStore,
            context = context,
            isThisTileSpinning = isThisTileSpinning,
            scale = scale
        )
    }
}

@Composable
fun CanvasRssLauncherTile(
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
    combinedClick: Boolean,
) {
    // Resolved during composition, so the title follows the current locale resources.
    val title = stringResource(R.string.canvas_rss_launcher_tile)
    BaseTile(
        onClick = onClick,
        onLongClick = onLongClick,
        modifier = modifier,
        combinedClick = combinedClick
    ) {
        Text(title)
    }
}

@Composable
fun CanvasRssMusicTile(
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
    combinedClick: Boolean,
) {
    // Does not use BaseTile; the click flags and handlers go straight to
    // CanvasRssMusicTileContent, with null as the final positional argument.
    CanvasRssMusicTileContent(
        onClick = onClick,
        onLongClick = onLongClick,
        modifier = modifier,
        combinedClick = combinedClick,
        null,
    )
}

@Composable
fun CanvasWidgetTile(
    widgetId: Int,
    onLongClick: () -> Unit,
    modifier: Modifier,
    appWidgetHost: AppWidgetHost,
    combinedClick: Boolean,
    onFocus: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on widgetId, so the widget info is looked up again only when the id changes, not on
    // every recomposition.
    val info = remember(widgetId) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.getAppWidgetInfo(widgetId)
    }
    // Tapping the tile itself does nothing
    val onClick = remember { {} }

    // onFocus here is the double-tap handler, which BaseTile uses only when combinedClick is
    // false.
    BaseTile(
        onClick = onClick,
        onLongClick = onLongClick,
        modifier = modifier,
        combinedClick = combinedClick,
        onFocus = onFocus
    ) {
        // combinedClick is forwarded to WidgetContent as well as BaseTile, so both layers see the
        // same setting.
        WidgetContent(widgetId, info, appWidgetHost, combinedClick)
    }
}

@Composable
fun FolderPreviewBox(folder: Folder, size: Dp) {
    // Text size follows the box size, clamped to a readable range
    val fontSize = (size.value * 0.32f).coerceIn(
        minimumValue = 14f,
        maximumValue = 64f
    ).sp

    // For example, a 110dp box gives 110 × 0.32 = 35.2sp, a 30dp box gives 9.6sp which is raised
    // to 14sp, and a 250dp box gives 80sp which is capped at 64sp.
    Box(
        modifier = Modifier.size(size)
            .clip(RoundedCornerShape(12.dp))
            .background(ThemeColors.backgroundColor().copy(alpha = 0.9f))
            .border(2.dp, ThemeColors.borderColor().copy(alpha = 0.4f), RoundedCornerShape(12.dp))
            .padding(6.dp),
        contentAlignment = Alignment.Center
    ) {
        // Shows the number of package names in the folder, for example 0 for an empty folder.
        Text(
            text = "${folder.appPackageNames.size}",
            color = Color.White,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun MissingTile(label: String, icon: ImageVector?) {
    // Fills the available tile size so the placeholder from ItemLambdas.invokeItem takes the same
    // space as a real tile.
    Box(modifier = Modifier.fillMaxSize(1f)) {
        ItemLambdas.invokeItem(label, icon)
    }
}

@Composable
fun TileLabel(text: String, color: Color = Color.White) {
    // Kept to one centered line at 11sp; longer text is cut with an ellipsis instead of growing
    // the tile.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(1f),
        color = color,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
