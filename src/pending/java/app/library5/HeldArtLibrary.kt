/*
 * Draws artwork loaded by an ArtworkLoader as full-size layers in a Box. LibraryHeldArt remembers
 * one loader, records the Box size, and restarts loading through a LaunchedEffect whenever the
 * files, content key, presence of a size, or animateDecode change. HeldArtLayers stacks the
 * selected image at zero alpha under the current image, or shows the loading indicator when there
 * is no current image. HeldImageLayer wraps each bitmap in a painter cached per bitmap.
 */
@file:JvmName("HeldArtLibrary")
package app.library5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import app.common.defaultAnimateDecode
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.toAnimationSpec

@Composable
fun BoxScope.HeldArtLayers(
    artwork: ArtworkLoader,
    contentScale: ContentScale,
    alignment: Alignment,
    loadingIndicator: @Composable BoxScope.() -> Unit,
) {
    // Drawn first at zero alpha, the selected image stays composed but invisible beneath the
    // current one.
    artwork.selectedImage?.let { held ->
        HeldImageLayer(held, contentScale, alignment, Modifier.graphicsLayer { alpha = 0f })
    }
    // HeldImageLayer returns Unit, so the run branch runs only when currentImage is null.
    artwork.currentImage?.let { held ->
        HeldImageLayer(held, contentScale, alignment, Modifier.graphicsLayer { alpha = 1f })
    } ?: run {
        if (artwork.loading) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .graphicsLayer { alpha = 1f }
            ) {
                loadingIndicator()
            }
        }
    }
}

@Composable
fun BoxScope.HeldImageLayer(
    image:        HeldImage,
    contentScale: ContentScale,
    alignment:    Alignment,
    modifier:     Modifier,
) {
    val bitmap = image.bitmap
    // Keyed on the bitmap, so recompositions reuse the painter until a different bitmap arrives.
    val painter = remember(bitmap) { BitmapPainter(bitmap) }
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.matchParentSize().then(modifier),
        alignment = alignment,
        contentScale = contentScale,
    )
}

@Composable
fun BoxScope.LibraryHeldArt(
    files: List<Any?>?,
    contentScale: ContentScale = ContentScale.Crop,
    alignment: Alignment = Alignment.Center,
    animateDecode: Boolean = defaultAnimateDecode(),
    bitmapLoader: HeldArtDecoder = rememberHeldArtDecoder(),
    contentKey: Any? = files,
    loadingIndicator: @Composable BoxScope.() -> Unit = {},
) {
    // One loader survives recompositions, and its state feeds both the effect and the layers.
    val artwork = remember { ArtworkLoader() }
    var bounds by remember { mutableStateOf<IntSize?>(null) }
    val fadeSpec = JarnTheme.motion.idleMotion.toAnimationSpec()

    HeldArtReadyEffect(files != null && artwork.loadedFiles == files)

    // Keyed on bounds != null rather than on bounds itself. Going from null to 300x200 restarts
    // loading, but going from 300x200 to 320x200 does not, and the running effect keeps the bounds
    // it launched with.
    LaunchedEffect(files, contentKey, bounds != null, animateDecode) {
        artwork.loadArtwork(
            files = files,
            animateDecode = animateDecode,
            bitmapLoader = bitmapLoader,
            contentKey = contentKey,
            fadeSpec = fadeSpec,
            bounds = bounds,
        )
    }

    Box(modifier = Modifier.matchParentSize().onSizeChanged { bounds = it }) {
        // Layers are drawn only while nothing else or this content key is displayed.
        if (artwork.displayedKey == contentKey || artwork.displayedKey == null) {
            HeldArtLayers(artwork, contentScale, alignment, loadingIndicator)
        }
    }
}

@Composable
private fun rememberHeldArtDecoder(): HeldArtDecoder {
    val context = LocalContext.current
    // A new decoder is built only when the context changes.
    return remember(context) { CoilBitmapLoader(context) }
}
