/*
 * Renders the body of one launcher canvas tile for each kind of canvas item, drawn inside a
 * BoxScope supplied by the caller. CanvasTileContent picks a tile composable by item type and
 * resolves apps, folders and ROMs from the page's lookup maps by key. A key with no entry reaches
 * the tile as null, and the tile then shows a "missing" label. Image-based tiles share
 * CanvasImage, which switches to a fallback composable when there is no model or loading fails.
 * Item content-scale settings are mapped to Compose ContentScale through contentScaleOf, and unset
 * values default to crop.
 */
package app.canvas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import app.launcher.JarnHelpers
import app.launcher.model.AppItem
import app.launcher.model.CanvasItem
import app.launcher.model.ContentScale2 as CanvasContentScale
import app.launcher.model.EsdeArtItem
import app.launcher.model.FolderItem
import app.launcher.model.LastPlayedItem
import app.launcher.model.PhotoItem
import app.launcher.model.RomItem
import app.launcher.model.RssLauncherItem
import app.launcher.model.RssMusicItem
import app.launcher.model.WidgetItem
import app.options.appIcon
import app.canvas.JarnCanvasApp as CanvasApp
import brian.home.R
import java.io.File

/**
 * Icon edge length in compact display; larger displays scale it by 1.25, giving 55dp.
 */
internal val TileIconSize = 44.dp
/**
 * Used as the edge length of folder preview icons and last-played thumbnails, not as padding.
 */
internal val TilePadding = 22.dp

@Composable
internal fun CanvasTileContent(
    boxScope: BoxScope,
    item: CanvasItem,
    page: JarnCanvasPage,
    snapshot: JarnCanvasSnapshot,
    stageArt: CanvasStageArt,
) {
    // Widget and RSS launcher items only show a fixed label here; every other branch draws real
    // content from the page or snapshot.
    when (item) {
        is AppItem -> boxScope.AppTile(page.apps[item.packageName])
        is FolderItem -> boxScope.FolderTile(page.folders[item.folderId])
        is RomItem -> boxScope.RomTile(item, page.roms[item.romKey])
        is WidgetItem -> LabelTile(boxScope, stringResource(R.string.calvivio_canvas_tile_widget))
        is RssLauncherItem -> LabelTile(boxScope, stringResource(R.string.calvivio_canvas_tile_rss))
        is RssMusicItem -> boxScope.MusicTile(snapshot.music)
        is EsdeArtItem -> boxScope.ArtTile(item, stageArt)
        is PhotoItem -> boxScope.PhotoTile(item)
        is LastPlayedItem -> boxScope.LastPlayedTile(item, snapshot.recent)
    }
}

@Composable
internal fun BoxScope.FolderBackground(folder: CanvasFolder) {
    // An unset colour gives a transparent background, so only the image, if any, is visible.
    val fallbackColor = folder.backgroundColorArgb?.let { Color(it) } ?: Color.Transparent
    Box(Modifier.matchParentSize().background(fallbackColor), contentAlignment = Alignment.TopStart) {
        // Keyed on the path, so the file-existence check runs again only when the folder's image
        // path changes; a path to a file that does not exist is treated as no image.
        val imageFile = remember(folder.backgroundImagePath) {
            folder.backgroundImagePath?.let { File(it) }?.takeIf { it.exists() }
        }
        if (imageFile != null) {
            AsyncImage(
                model = imageFile,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
            // Drawn after the image, so the scrim layer sits between the image and the folder
            // icons and name that FolderTile draws next.
            Box(Modifier.matchParentSize().background(JarnTheme.colors.scrim))
        }
    }
}

@Composable
internal fun BoxScope.AppTile(app: CanvasApp?) {
    if (app == null) {
        MissingTile()
        return
    }
    val label = app.label
    // Compact mode shows a visible name under the icon; otherwise the name is given only to
    // accessibility services, so it is always available in one form.
    val compact = rememberJarnDisplay().compact
    Column(
        modifier = Modifier.align(Alignment.Center)
            .then(if (compact) Modifier else Modifier.semantics { contentDescription = label })
            .padding(JarnTheme.space.small),
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // For example, compact gives 44dp and non-compact gives 44 × 1.25 = 55dp.
        CanvasAppIcon(app, Modifier.size(if (compact) TileIconSize else TileIconSize * 1.25f))
        if (compact) CanvasAppName(label)
    }
}

@Composable
internal fun CanvasAppIcon(app: CanvasApp, modifier: Modifier) {
    // Forwards the icon, its path and its version to appIcon.
    appIcon(app.icon, app.iconPath, app.iconVersion, modifier)
}

@Composable
internal fun CanvasAppName(label: String) {
    JarnText(
        text = label,
        style = JarnTheme.type.caption,
        color = JarnTheme.colors.textPrimary,
        maxLines = 1,
        textAlign = TextAlign.Center,
    )
}

@Composable
internal fun BoxScope.FolderTile(folder: CanvasFolder?) {
    if (folder == null) {
        MissingTile()
        return
    }
    // The background must come first inside the BoxScope so the icon grid and name are stacked on
    // top of it.
    FolderBackground(folder)
    Column(
        modifier = Modifier.align(Alignment.Center)
            .padding(JarnTheme.space.small),
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // At most four apps are previewed, laid out as rows of two: five apps give rows [2, 2],
        // three give [2, 1], and none give no rows, leaving only the name.
        val preview = folder.apps.take(4)
        preview.chunked(2).forEach { row ->
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
            ) {
                row.forEach { CanvasAppIcon(it, Modifier.size(TilePadding)) }
            }
        }
        JarnText(
            text = folder.name,
            style = JarnTheme.type.caption,
            color = JarnTheme.colors.textPrimary,
            maxLines = 1,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
internal fun BoxScope.MissingTile() {
    // Shared placeholder for items whose key was not found in the page data.
    LabelTile(this, stringResource(R.string.calvivio_canvas_tile_missing))
}

@Composable
internal fun LabelTile(boxScope: BoxScope, text: String) {
    // Takes the BoxScope as a parameter so callers that are not BoxScope extensions can still
    // centre the label with align.
    with(boxScope) {
        JarnText(
            text = text,
            style = JarnTheme.DefaultTypography.labelStrong,
            color = JarnTheme.colors.textSecondary,
            modifier = Modifier.align(Alignment.Center).padding(JarnTheme.space.medium),
            maxLines = 3,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
internal fun BoxScope.CanvasImage(
    model: Any?,
    contentDescription: String,
    contentScale: ContentScale,
    modifier: Modifier = Modifier,
    fallback: @Composable BoxScope.(String) -> Unit = PreviewComposables.placeholder,
) {
    // Keyed on the model, so a new model clears a previous failure and gets a fresh load attempt.
    var failed by remember(model) { mutableStateOf(false) }
    // A null model and a failed load end up in the same place: the fallback receives the
    // description text, because the image itself is given no content description.
    if (model == null || failed) {
        fallback(contentDescription)
        return
    }
    // onError sets failed, which triggers recomposition and replaces the image with the fallback.
    AsyncImage(
        model = model,
        contentDescription = null,
        modifier = Modifier.matchParentSize().then(modifier),
        contentScale = contentScale,
        onError = { failed = true },
    )
}

@Composable
internal fun BoxScope.RomTile(item: RomItem, rom: JarnCanvasRom?) {
    if (rom == null) {
        MissingTile()
        return
    }
    // An item with no content scale is cropped; the ROM title doubles as the fallback's text.
    CanvasImage(rom.artPath, rom.title, contentScaleOf(item.contentScale ?: CanvasContentScale.CROP))
}

@Composable
internal fun BoxScope.PhotoTile(item: PhotoItem) {
    // A photo item without a URI shows the same photo label as text instead of an image.
    item.imageUri?.let {
        CanvasImage(
            it, stringResource(R.string.calvivio_canvas_tile_photo),
            contentScaleOf(item.contentScale ?: CanvasContentScale.CROP),
        )
    } ?: LabelTile(this, stringResource(R.string.calvivio_canvas_tile_photo))
}

@Composable
internal fun BoxScope.LastPlayedTile(item: LastPlayedItem, recent: ArrayList<JarnCanvasRom>) {
    // The corner radius defaults to 12dp when the item leaves it unset.
    val shape = RoundedCornerShape(item.backgroundCornerRadiusDp?.dp ?: 12.dp)
    // Clipping comes before the background so the fill follows the rounded shape, and padding
    // comes after it so the fill reaches the edges.
    Column(
        modifier = Modifier.matchParentSize()
            .clip(shape)
            .background(item.backgroundColorArgb?.let { Color(it.toLong()) } ?: Color.Transparent)
            .padding(JarnHelpers.space.medium),
        verticalArrangement = Arrangement.spacedBy(JarnHelpers.space.small),
    ) {
        JarnText(
            text = stringResource(R.string.calvivio_canvas_tile_last_played),
            style = JarnHelpers.type.captionStrong,
            color = JarnHelpers.colors.textSecondary,
            maxLines = 1,
        )
        // take returns the whole list when it holds fewer ROMs than the count, so with 2 recent
        // ROMs and a count of 5, both rows are shown.
        recent.take(item.countOrDefault).forEach { rom ->
            LastPlayedRow(rom, contentScaleOf(item.contentScale ?: CanvasContentScale.CROP))
        }
    }
}

@Composable
internal fun LastPlayedRow(rom: JarnCanvasRom, contentScale: ContentScale) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(JarnHelpers.space.medium)) {
        // The fixed-size box bounds the image, because CanvasImage fills its parent with
        // matchParentSize.
        Box(Modifier.size(TilePadding).clip(JarnHelpers.radius.small)) {
            CanvasImage(rom.artPath, rom.title, contentScale)
        }
        JarnText(
            text = rom.title,
            style = JarnHelpers.type.caption,
            color = JarnHelpers.colors.textPrimary,
            maxLines = 1,
        )
    }
}

@Composable
internal fun BoxScope.MusicTile(music: CanvasMusicState?) {
    // With no music state, only a label is shown and no caption strip is drawn.
    if (music == null) {
        LabelTile(this, stringResource(R.string.calvivio_canvas_tile_music))
        return
    }
    // Drawn before the caption column, so the text strip overlays the artwork at the bottom; a
    // null image URL leaves only the strip.
    music.imageUrl?.let { CanvasImage(it, music.title, ContentScale.Crop) }
    Column(
        modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth()
            .background(JarnHelpers.colors.scrim)
            .padding(JarnHelpers.space.medium),
        verticalArrangement = Arrangement.Top,
    ) {
        JarnText(music.title, style = JarnTheme.DefaultTypography.labelStrong, color = JarnHelpers.colors.textPrimary, maxLines = 1)
        // The artist line is left out entirely when the artist is null, so the strip shrinks to
        // one line.
        music.artist?.let {
            JarnText(it, style = JarnHelpers.type.caption, color = JarnHelpers.colors.textSecondary, maxLines = 1)
        }
    }
}

/**
 * Maps the stored scale setting onto Compose's ContentScale, covering the two values FIT and CROP.
 */
internal fun contentScaleOf(scale: CanvasContentScale): ContentScale = when (scale) {
    CanvasContentScale.FIT -> ContentScale.Fit
    CanvasContentScale.CROP -> ContentScale.Crop
}
