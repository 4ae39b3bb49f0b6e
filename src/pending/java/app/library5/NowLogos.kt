/*
 * Shows a system logo that stays invisible until a contrast check against the theme background
 * finishes. When the check reports low contrast, the logo is drawn on a translucent surface plate.
 * produceState reruns the check whenever the URL, background colour or load permission changes.
 * The displayed image loads separately through AsyncImage, which forwards load errors to onError.
 */
@file:JvmName("NowLogos")
package app.library5

import app.ixtelor.theme.JarnTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

val logoWidth = 240.dp

/**
 * Only an upper bound, so a shorter logo takes less height, and ContentScale.Fit keeps its aspect
 * ratio.
 */
val logoHeight = 40.dp

/**
 * Draws the system logo at [imageUrl], on a plate when it contrasts poorly with
 * the background, and calls [onError] when it fails to load.
 */
@Composable
internal fun NowSystemLogo(
    imageUrl: String,
    contentDescription: String,
    onError: () -> Unit
) {
    val colors = JarnTheme.colors
    val context = LocalContext.current
    val canLoad = rememberJarnArtCanLoad()
    // Stays null until the contrast check is done; the logo is hidden until then.
    val logoVisible by produceState<Boolean?>(
        initialValue = null,
        imageUrl,
        colors.background,
        canLoad
    ) {
        // When loading is not allowed, the check is skipped and the result is false, so the logo
        // shows without a plate. A failed or fully transparent image also gives false.
        value = if (canLoad) ContrastChecker(context, imageUrl, colors.background).check() else false
    }
    // Receives true as soon as the check has any result, true or false.
    NowRevealWhen(logoVisible != null)
    // Built apart from the checker's request, which asks for 48 pixels and bypasses the memory
    // cache.
    val logoRequest = buildImageRequest(context, imageUrl).build()
    AsyncImage(
        model = logoRequest,
        contentDescription = contentDescription,
        onError = remember(onError) { { _: AsyncImagePainter.State.Error -> onError() } },
        contentScale = ContentScale.Fit,
        alignment = Alignment.CenterStart,
        modifier = Modifier
            .alpha(if (logoVisible == null) 0f else 1f)
            .then(
                if (logoVisible == true) {
                    // The background comes before the padding, so the plate surrounds the logo
                    // plus its padding.
                    Modifier
                        .background(
                            colors.surface.copy(alpha = 0.92f),
                            JarnTheme.radius.card
                        )
                        .padding(
                            horizontal = JarnTheme.space.horizontal,
                            vertical = JarnTheme.space.vertical
                        )
                } else {
                    Modifier
                }
            )
            .width(logoWidth)
            .heightIn(max = logoHeight)
    )
}
