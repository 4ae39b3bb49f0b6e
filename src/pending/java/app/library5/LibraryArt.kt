/*
 * Composables that show library images through Coil and fall back to drawn text. LibraryArt is the
 * core: it loads a path with a remembered request and switches to CanvasText when the path is
 * blank or loading fails. LibraryCoverArt fits a game's art path inside the box. LibrarySystemArt
 * resolves a system's art paths through ThemeArt, then either shows one chosen image or layers the
 * deck image over the base art.
 */
@file:JvmName("LibraryArt")
package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.compose.lambda.CanvasText
import app.theme3.ThemeArt
import app.theme3.ThemeArtLooks
import app.theme.contentScaleOf
import app.theme5.ArtFit
import app.theme5.ArtKind
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.decode.BitmapFactoryDecoder
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth

/** Remembered still-image request for [path]. */
@Composable
fun rememberStillImage(path: String): ImageRequest {
    val context = LocalContext.current
    // Keyed on both context and path, so the request is rebuilt only when one of them changes.
    return remember(context, path) {
        buildImageRequest(context, path).build()
    }
}

/** Load a cover/art image with graceful fallback to [CanvasText]. */
@Composable
fun BoxScope.LibraryArt(
    imagePath: String?,
    contentDescription: String,
    contentScale: ContentScale = ContentScale.Crop,
    alignment: Alignment = Alignment.Center,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // Set once loading fails; reset whenever the path changes.
    var usePlaceholder by remember(imagePath) { mutableStateOf(false) }
    // A null or blank path never starts a load. After an error the flag flips and the next
    // composition shows CanvasText until imagePath changes.
    if (!imagePath.isNullOrBlank() && !usePlaceholder) {
        // Only success and error states reach onState. The image has no content description of its
        // own; the text is used only by the CanvasText fallback.
        AsyncImage(
            model = rememberStillImage(imagePath),
            contentDescription = null,
            modifier = Modifier.matchParentSize().then(modifier),
            onSuccess = { onState?.invoke(it) },
            onError = {
                usePlaceholder = true
                onState?.invoke(it)
            },
            contentScale = contentScale,
            alignment = alignment
        )
    } else {
        // Uses contentDescription as the visible text, so it doubles as the placeholder label.
        CanvasText(contentDescription, Modifier.matchParentSize())
    }
}
/** Cover art of a game, fitted inside the box. */
@Composable
fun BoxScope.LibraryCoverArt(
    game: LibraryGame,
    alignment: Alignment = Alignment.Center,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
) = LibraryArt(
    imagePath = game.artPath,
    contentDescription = game.title,
    contentScale = ContentScale.Fit,
    alignment = alignment,
    onState = onState,
)

/**
 * System art: with an [artFit], a single themed image picked by [artKind];
 * otherwise the base art with the deck image drawn over it at [alignment].
 */
@Composable
fun BoxScope.LibrarySystemArt(
    system: LibrarySystem,
    alignment: Alignment = Alignment.TopCenter,
    artFit: ArtFit? = null,
    artKind: ArtKind? = null,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
) {
    val artPlatform = system.key
    val supplied = ThemeArt.withThemeArt(system)
    val logoPath = supplied.artPath
    val theme = supplied.deckArtPath
    // With artFit and a Logo or absent artKind, artPath is skipped and the deck art is scaled by
    // contentScaleOf(artFit). For other kinds, artPath is used with that scaling, falling back to
    // the deck art with Fit. With neither path, local is null.
    val local = if (artFit != null) {
        val isLogo = artKind == null || artKind == ArtKind.Logo
        val path = if (!isLogo) logoPath else null
        when {
            path != null -> path to contentScaleOf(artFit)
            theme != null -> theme to (if (isLogo) contentScaleOf(artFit) else ContentScale.Fit)
            else -> null
        }
    } else {
        null
    }
    // A single image with the platform's art look applied and the caller's onState wired in.
    if (local != null) {
        LibraryArt(
            imagePath = local.first,
            contentDescription = supplied.label,
            contentScale = local.second,
            onState = onState,
            modifier = ThemeArtLooks.applyArtLook(Modifier, artPlatform),
        )
    } else {
        // The base layer is drawn when artPath exists, or when there is no deck art either; in
        // that case LibraryArt shows the label text.
        if (logoPath != null || theme == null) {
            LibraryArt(
                imagePath = logoPath,
                contentDescription = supplied.label,
            )
        }
        if (theme != null) {
            // Drawn after the base art, so it sits on top, sized to 70% height and 62% width at
            // alignment. It has no fallback and does not report to onState.
            AsyncImage(
                model = rememberStillImage(
                    path = theme,
                ),
                contentDescription = null,
                modifier = ThemeArtLooks.applyArtLook(
                    Modifier.align(alignment).fillMaxHeight(0.7f).fillMaxWidth(0.62f),
                    artPlatform,
                ),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
