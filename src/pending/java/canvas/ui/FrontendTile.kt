/*
 * Renders a launcher tile showing artwork for the current game or system, or a text label when no
 * art resolves. An image path is picked from the tile's art settings and the shared wallpaper
 * state, and the last non-null path is remembered so a null lookup reuses it. That path is then
 * turned into a string, Uri or File for a Coil request, and drawn inside a rounded, clickable,
 * focusable box. Being selected removes long-press handling and adds a border.
 */
@file:JvmName("FrontendTile")

package canvas.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import artwork.ArtKind
import coil.compose.AsyncImage
import coil.request.ImageRequest
import effects.animatedAlpha
import gameart.pickValueByKind
import java.io.File
import brian.home.R
import app.bralevex.LocalImageLoader
import locals.LocalWallpaperState
import app.feed.ThemeColors
import app.launcher.model.ContentScale2
import app.launcher.model.TileSpec

/**
 * Fills whatever bounds the caller's modifier gives; while selected, only onClick fires and
 * onLongClick is ignored.
 */
@Composable
fun FrontendTile(
    tile: TileSpec,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
    selected: Boolean,
) {
    val art = tile.art

    // Get image for the art kind chosen on the tile
    val context = LocalContext.current
    val imageLoader = LocalImageLoader.current
    val ws = LocalWallpaperState.current
    
    val artKind = art.imageType
    val scale = art.contentScale
    
    // When no game is current, the lookup skips the game's own fields and relies only on the
    // wallpaper state's paths.
    val game = ws.currentGame
    
    // Priority: 
    // 1. Specific field matching the kind (e.g. game.ArtKind.Marquee)
    // 2. Sync state matching the kind (ws.currentImagePath or ws.logoPath)
    // 3. The game's marquee, unless the kind already is Marquee
    val raw = (game?.let { pickValueByKind(it, artKind) }) ?: when (artKind) {
        // Example: kind Logo, a game with no logo and a null ws.logoPath falls through to that
        // game's marquee; with no game at all, the result is null.
        ArtKind.Logo -> ws.logoPath ?: (if (game != null) pickValueByKind(game, ArtKind.Marquee) else null)
        else -> ws.currentImagePath ?: (if (game != null && artKind != ArtKind.Marquee) pickValueByKind(game, ArtKind.Marquee) else null)
    }
    
    // Remember the last non-null path
    var lastValidRaw by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<String?>(null) }
    // Runs during composition; the comparison skips the state write when the path is unchanged.
    if (raw != null && raw != lastValidRaw) {
        lastValidRaw = raw
    }
    
    // If the lookup later yields null, the tile keeps showing the previously resolved path instead
    // of switching to the label.
    val effectiveRaw = raw ?: lastValidRaw

    // Keyed on the path, so the conversion reruns only when the path changes; anything not matched
    // below is treated as a local file path, e.g. "/sdcard/a.png" becomes a File.
    val imageData = androidx.compose.runtime.remember(effectiveRaw) {
        when {
            effectiveRaw == null -> null
            // Blank strings are non-null here, so they still take the image branch rather than the
            // gradient or label.
            effectiveRaw.isBlank() || effectiveRaw.startsWith("file:///android_asset/") -> effectiveRaw
            // Content-scheme paths are parsed into a Uri; plain strings would not be read through
            // the content resolver.
            effectiveRaw.startsWith("content://") -> Uri.parse(effectiveRaw)
            effectiveRaw.startsWith("http://") || effectiveRaw.startsWith("https://") -> effectiveRaw
            else -> File(effectiveRaw)
        }
    }

    // Selected tiles get a plain click handler; unselected ones also react to long press.
    val clickableModifier = if (selected) {
        Modifier.clickable(onClick = onClick)
    } else {
        Modifier.combinedClickable(
            onClick = onClick,
            onLongClick = onLongClick,
        )
    }

    val bgColor = art.backgroundColorArgb?.let { androidx.compose.ui.graphics.Color(it) }
    // The configured radius is used only when a background colour is set; e.g. colour set and
    // radius null gives 12dp, no colour gives 12dp whatever the radius.
    val cornerRadius = if (bgColor != null) (art.backgroundCornerRadiusDp ?: 12).dp else 12.dp

    // Rounded corners apply to background; image clipped to same shape so it respects rounded corners.
    val shape = RoundedCornerShape(cornerRadius)

    // Drives animatedAlpha; updated by onFocusChanged, which sits before focusable in the chain
    // and so sees its focus.
    var isFocused by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }

    Box(
        modifier = modifier
            .fillMaxSize()
            .animatedAlpha(isFocused)
            .onFocusChanged { isFocused = it.isFocused }
            .clip(shape)
            .then(
                if (bgColor != null) {
                    // A set background colour always wins, whether or not an image exists.
                    Modifier.background(bgColor)
                } else {
                    // The gradient shows only with no colour and no image; with an image and no
                    // colour, nothing is drawn behind it.
                    if (imageData == null) {
                        Modifier.background(
                            Brush.linearGradient(
                                colors =
                                    listOf(
                                        ThemeColors.accentStart().copy(alpha = 0.55f),
                                        ThemeColors.accentMid().copy(alpha = 0.45f),
                                        ThemeColors.accentEnd().copy(alpha = 0.65f),
                                    ),
                            ),
                        )
                    } else {
                        Modifier
                    }
                },
            )
            // Selection border: on top, only when selected
            .then(
                if (selected) {
                    // Added after clipping and background, using the same shape so the border
                    // follows the rounded corners.
                    Modifier.border(
                        width = 3.dp,
                        color = ThemeColors.accentStart(),
                        shape = shape,
                    )
                } else {
                    Modifier
                },
            )
            .then(clickableModifier)
            .focusable(),
        contentAlignment = Alignment.Center,
    ) {
        if (imageData != null) {
            // Rebuilt on every recomposition; crossfade blends from the previous image when the
            // data changes.
            val request =
                ImageRequest
                    .Builder(context)
                    .data(imageData)
                    .crossfade(true)
                    .build()
            // FIT draws the whole image with 8dp padding; any other scale crops to fill edge to
            // edge.
            AsyncImage(
                model = request,
                contentDescription = stringResource(R.string.canvas_esde_art_tile_description),
                imageLoader = imageLoader,
                modifier = Modifier.fillMaxSize().padding(if (scale == ContentScale2.FIT) 8.dp else 0.dp),
                contentScale = if (scale == ContentScale2.FIT) androidx.compose.ui.layout.ContentScale.Fit else androidx.compose.ui.layout.ContentScale.Crop,
                filterQuality = androidx.compose.ui.graphics.FilterQuality.High,
            )
        } else {
            // No art: show the game, system or tile label (center)
            val label = ws.currentGame?.name ?: ws.currentSystemName ?: stringResource(R.string.front_end_tile)
            // Label order is game name, then system name, then the tile resource string; softWrap
            // is off, so it stays on one line and is ellipsized.
            Text(
                text = label,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                color = androidx.compose.ui.graphics.Color.White,
                fontSize = 14.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 3,
            )
        }
    }
}
