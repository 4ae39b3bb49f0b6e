/*
 * Loads a still wallpaper with Coil, cropped to fill the screen and decoded no larger than the
 * connected displays need, then lays a scrim over it. If the decoded drawable is Animatable, it is
 * started or stopped to follow rememberWallpaperCanAnimate. A failed load removes both the image
 * and the scrim.
 */
@file:JvmName("WallpaperImages")

package wallpaper

import android.content.res.Configuration
import android.graphics.drawable.Animatable
import android.hardware.display.DisplayManager
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.editor.WallpaperScale
import app.editor.JarnScrim
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun JarnWallpaperImage(uri: String) {
    val context = LocalContext.current
    // The request, and with it the decode size, is rebuilt only when the context or the uri
    // changes.
    val request = remember(context, uri) {
        // Displays whose mode reports a zero or negative size are dropped before sizes are
        // compared.
        val displays = context.getSystemService(DisplayManager::class.java)!!.displays
        val modes = displays.map { display ->
            Pair(display.mode.physicalWidth, display.mode.physicalHeight)
        }.filter { (width, height) -> width > 0 && height > 0 }
        val portrait = context.resources.configuration.orientation ==
            Configuration.ORIENTATION_PORTRAIT
        // Decode at the largest long side and the largest short side among the displays.
        val screenSizePx = when {
            // With no usable display mode, no size is set and Coil chooses the decode size itself.
            modes.isEmpty() -> null
            // Example: displays of 1080x2400 and 1240x1080 in portrait give a width of max(1080,
            // 1080) = 1080 and a height of max(2400, 1240) = 2400. In landscape the result is
            // 2400x1080.
            portrait -> DecodeSize(
                modes.maxOf { (width, height) -> minOf(width, height) },
                modes.maxOf { (width, height) -> maxOf(width, height) }
            )
            else -> DecodeSize(
                modes.maxOf { (width, height) -> maxOf(width, height) },
                modes.maxOf { (width, height) -> minOf(width, height) }
            )
        }
        ImageRequest.Builder(context)
            .data(uri)
            .apply {
                screenSizePx?.let { size(it.width, it.height) }
            }
            .build()
    }
    val canAnimate by rememberWallpaperCanAnimate()
    // Keyed on uri, so a new image clears both the failure flag and the previous drawable.
    var loadFailed by remember(uri) { mutableStateOf(false) }
    var animatable by remember(uri) { mutableStateOf<Animatable?>(null) }
    // Re-runs whenever the drawable arrives or the animation permission flips, so a drawable that
    // loads late still gets started or stopped.
    LaunchedEffect(animatable, canAnimate) {
        animatable?.let { if (canAnimate) it.start() else it.stop() }
    }
    // Returning here also skips the scrim, leaving only the backdrop colour behind.
    if (loadFailed) return

    AsyncImage(
        modifier = Modifier.fillMaxSize(1f),
        model = request,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        onSuccess = { state -> animatable = state.result.drawable as? Animatable },
        onError = { _ -> loadFailed = true },
    )
    JarnScrim(WallpaperScale.SQUARE, Modifier.fillMaxSize(1f))
}
