/*
 * Renders an app icon clipped to a shape, preferring a user-chosen image file over the supplied
 * drawable. It reads two flows as lifecycle-aware state: the loader's map of custom icon paths by
 * key, and the icon pack manager's current pack name. If a custom file exists for the key, it is
 * loaded from disk, with the animated decoder for GIFs. Otherwise the drawable is shown under a
 * cache key that includes the pack name.
 */
package ui.components.apps

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.launcher4.JingleLoader
import app.providers.IconPackLocals
import app.providers.LocalThemeShapes
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import java.io.File

@Composable
fun AppIconImage(
    drawable: Drawable,
    key: String,
    contentDescription: String,
    modifier: Modifier,
    jingleLoader: JingleLoader?,
    contentScale: ContentScale = ContentScale.Fit,
    shape: Shape? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
) {
    val context = LocalContext.current
    val localIconShape = LocalThemeShapes.current
    // An explicit shape argument wins; otherwise the theme's icon shape is used.
    val resolvedShape = shape ?: localIconShape.getIconShape().shape
    // With no loader, a remembered empty map is used, so every lookup returns null and the
    // drawable branch is taken.
    val customIcons by jingleLoader?.settings?.collectAsStateWithLifecycle(emptyMap())
        ?: remember { mutableStateOf(emptyMap<String, String>()) }
    val iconPackManager = IconPackLocals.iconPackManager.current
    val currentPackName by iconPackManager.scope.collectAsStateWithLifecycle(null)

    val customIconPath = customIcons[key]
    val currentPack = currentPackName
    // For example, key "mail" with no pack gives "mail_default", and with pack "p" gives "mail_p",
    // so each pack keeps its own cached bitmap.
    val resolvedIconKey = "${key}_${currentPack ?: "default"}"

    // GIF icons need the animated decoder
    val gifImageLoader = remember {
        ImageLoader.Builder(context)
            .components {
                add(ImageDecoderDecoder.Factory())
            }
            .build()
    }

    // Clips the icon to the resolved shape
    val dynamicGraphicsLayer = remember<GraphicsLayerScope.() -> Unit>(resolvedShape) {
        {
            this.shape = resolvedShape
            clip = true
        }
    }

    Box(
        modifier = modifier.graphicsLayer(dynamicGraphicsLayer),
        contentAlignment = Alignment.Center
    ) {
        // A path whose file no longer exists falls back to the drawable rather than loading
        // nothing.
        if (customIconPath != null && File(customIconPath).exists()) {
            // Only the file extension decides GIF handling; the content is not inspected.
            val isActuallyGif = customIconPath.endsWith(".gif", ignoreCase = true)

            // Crossfade is off for GIFs, and the cache key ignores the pack, so the same custom
            // image is reused across packs.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(File(customIconPath))
                    .crossfade(!isActuallyGif)
                    .memoryCacheKey("${key}_custom")
                    .placeholderMemoryCacheKey("${key}_custom")
                    .build(),
                contentDescription = contentDescription,
                imageLoader = if (isActuallyGif) gifImageLoader else ImageLoader(context),
                modifier = Modifier.matchParentSize(),
                contentScale = contentScale,
                filterQuality = filterQuality
            )
        } else {
            // This request uses the composable's default image loader, without the GIF decoder.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(drawable)
                    .crossfade(true)
                    .memoryCacheKey(resolvedIconKey)
                    .placeholderMemoryCacheKey(resolvedIconKey)
                    .build(),
                contentDescription = contentDescription,
                modifier = Modifier.matchParentSize(),
                contentScale = contentScale,
                filterQuality = filterQuality
            )
        }
    }
}
