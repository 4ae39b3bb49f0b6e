@file:JvmName("ArtTiles")

package app.canvas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import app.launcher.model.EsdeArtItem
import app.launcher2.GameImageType
import app.launcher2.ArtKind
import wallpaper.WallpaperReadability

/**
 * Fills the box with the theme's surface colour and centres [tileName] on it, up to three lines.
 */
@Composable
fun BoxScope.ArtScrimPlaceholder(tileName: String) {
    val c = JarnTheme.colors
    Box(
        Modifier.matchParentSize().background(c.surface).padding(JarnTheme.space.gutter),
        contentAlignment = Alignment.Center,
    ) {
        JarnText(
            tileName,
            JarnTheme.DefaultTypography.label,
            WallpaperReadability.readableOn(c, c.onSurface),
            maxLines = 3,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * A tile clipped to its corner radius (12 dp when unset) over its background colour, or over
 * nothing when it has none.
 */
@Composable
fun BoxScope.ArtTile(
    tile: EsdeArtItem,
    artwork: CanvasStageArt,
) {
    val space = JarnTheme.space
    // Both the tile and its padded image are clipped with this same radius.
    val radius = (tile.backgroundCornerRadiusDp ?: 12).dp
    val background = tile.backgroundColorArgb?.let { Color(it) } ?: Color.Transparent
    val transparent = isTransparent(tile)
    Box(
        Modifier.matchParentSize().clip(RoundedCornerShape(radius)).background(background),
    ) {
        ArtTileImage(
            tile,
            artwork,
            Modifier.matchParentSize().padding(space.gutter).clip(RoundedCornerShape(radius)),
            transparent,
        )
    }
}

/**
 * Shows the art held for [tile] from [artwork]. Nothing is drawn until a pick has been held; a logo
 * pick is always fitted, anything else uses the tile's own content scale.
 */
@Composable
fun BoxScope.ArtTileImage(
    tile: EsdeArtItem,
    artwork: CanvasStageArt,
    modifier: Modifier,
    transparentBackground: Boolean,
) {
    // Returns only while nothing has been held yet; a held pick can still carry a null path.
    val artPath = rememberHeldCanvasArt(artwork, tile.resolvedImageType) ?: return
    val contentScale = if (artPath.logo) ContentScale.Fit else tile.resolvedContentScale.toContentScale()
    layeredArtImage(
        artPath.path,
        artPath.title,
        contentScale,
        modifier,
        {
            if (transparentBackground) {
                // Gives a black base layer when the tile's own background has zero alpha.
                Box(Modifier.fillMaxSize().background(Color.Black))
            }
        },
        null,
    )
}

/**
 * Resolves which file [artwork] shows for [imageType]: the kind's own file first, then the
 * fallback and the logo (the logo first for a marquee), then the first non-blank default kind.
 * While [artwork] is pending the previously held pick is kept unchanged.
 */
@Composable
private fun rememberHeldCanvasArt(artwork: CanvasStageArt, imageType: GameImageType): CanvasHeldArt? {
    val heldState = remember { mutableStateOf<CanvasHeldArt?>(null) }
    val remembered = heldState.value
    val heldArt = if (artwork.pending) {
        remembered
    } else {
        val media = artwork.media
        // Ordinals 0, 1 and 9 have no kind of their own, so they resolve only through the
        // fallback, the logo or the default kinds.
        val kind = when (imageType.ordinal) {
            0, 1, 9 -> null
            2 -> ArtKind.Screenshot
            3 -> ArtKind.Fanart
            4 -> ArtKind.Titlescreen
            5 -> ArtKind.Cover
            6 -> ArtKind.PhysicalMedia
            7 -> ArtKind.Marquee
            8 -> ArtKind.Miximage
            else -> throw NoWhenBranchMatchedException()
        }
        val kindPath = if (kind != null) media[kind] else null
        val tried = (
            if (kind == ArtKind.Marquee) {
                listOf(kindPath, artwork.logoPath, artwork.fallback)
            } else {
                listOf(kindPath, artwork.fallback, artwork.logoPath)
            }
            ).firstOrNull { !it.isNullOrBlank() } ?: defaultArtTypes.firstNotNullOfOrNull { picked ->
            media[picked]?.takeIf { it.isNotBlank() }
        }
        // The held pick is replaced only when the title or the chosen path changes; otherwise the
        // same instance is returned.
        if (remembered == null || remembered.title != artwork.title || remembered.path != tried) {
            CanvasHeldArt(
                path = tried,
                title = artwork.title,
                logo = tried != null && tried == artwork.logoPath,
            )
        } else {
            remembered
        }
    }
    // The pick is stored only after composition succeeds, so pending frames keep showing the last
    // pick that was actually shown.
    SideEffect { heldState.value = heldArt }
    return heldArt
}

private data class CanvasHeldArt(
    val path: String?,
    val title: String,
    val logo: Boolean,
)

/** True when the tile has a background colour whose alpha byte is zero. */
fun isTransparent(tile: EsdeArtItem): Boolean {
    val background = tile.backgroundColorArgb ?: return false
    /**
     * 0x00FF0000 has alpha 0 and counts as transparent; 0x80FFFFFF is negative as an Int, but the
     * 0xFF mask still yields 0x80.
     */
    return (background.toLong() ushr 24 and 0xFFL) == 0L
}
