@file:JvmName("FocusBackgroundKt")

package ui.frontend

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import kotlin.math.roundToInt

/**
 * The frontend's focus background: the image at [url] filling the screen, cropped, faded in. It is
 * decoded at [widthPx] wide (at least one pixel), its height following the image's aspect ratio.
 */
@Composable
fun FocusBackgroundImage(url: String, widthPx: Float) {
    val context = LocalContext.current
    val request = remember(url, widthPx) {
        ImageRequest.Builder(context)
            .data(url)
            .size(Size(Dimension(widthPx.roundToInt().coerceAtLeast(1)), Dimension.Undefined))
            .crossfade(true)
            .build()
    }
    AsyncImage(
        model = request,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier.fillMaxSize(),
    )
}
