/*
 * Draws an app icon clipped to a shape, and shows a custom image file recorded for the component
 * in place of the supplied drawable when that file exists. The shape comes from the shape
 * argument, or from the settings' icon style when that argument is null. The map of custom paths
 * is collected from iconSource's customIcons. The icon pack value is collected from the icon pack
 * loader and is used only in the drawable's memory cache key, so a different value caches the
 * drawable under a new key.
 */
@file:JvmName("AppIconImageKt")

package app.ui.compose

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import app.launcher.ImageLoader2
import app.launcher.IconPackLoader
import app.instance.StateCollector
import app.locals.IconPackLocal
import app.locals.IconShapeLocal
import app.locals.SettingsState
import java.io.File

@Composable
fun appIconImage(drawable: Drawable, componentName: String, contentDescription: String, modifier: Modifier, iconSource: ImageLoader2?, scale: ContentScale, shape: Shape? = null) {
    val imageScale = scale
    val settings = IconShapeLocal.local.current as SettingsState
    val currentShape = shape ?: settings.iconStyle().shape()
    val context = LocalContext.current
    val iconPackLoader = (IconPackLocal.local.current as IconPackLoader)
    // When iconSource or its customIcons is null, a remembered empty map is used instead, so
    // customPath is null and the drawable branch runs.
    val versionList = iconSource?.customIcons?.let { StateCollector.collectAsState(it, emptyMap<String, String>()) }
        ?: remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    val iconVersion = StateCollector.collectAsState(iconPackLoader.iconPack, null)
    
    val customPath = versionList.value[componentName]
    val version = iconVersion.value
    // Example: component "a/b" with no pack value gives "a/b_default", and with pack value "x" it
    // gives "a/b_x".
    val cacheKey = "${componentName}_${version ?: "default"}"

    // Loader with animated image decoding, used for GIF icons
    val imageLoader = remember {
        val componentBuilder = ComponentRegistry.Builder()
        componentBuilder.add(ImageDecoderDecoder.Factory())
        ImageLoader.Builder(context)
            .components(componentBuilder.build())
            .build()
    }

    // Clipping in the graphics layer applies the shape to whatever either AsyncImage draws inside
    // the box.
    val boxModifier = modifier.graphicsLayer {
        this.shape = currentShape
        clip = true
    }
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        // The file is checked on disk during composition, so a recorded path whose file is missing
        // falls back to the drawable.
        if (customPath != null && File(customPath).exists()) {
            // GIFs skip the crossfade and use the remembered loader that has the animated decoder,
            // while other files get a plain loader. Custom images are cached under componentName
            // plus "_custom" whatever the pack value is.
            val isGif = customPath.endsWith(".gif", ignoreCase = true)
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(File(customPath))
                    .crossfade(!isGif)
                    .memoryCacheKey(componentName + "_custom")
                    .placeholderMemoryCacheKey(componentName + "_custom")
                    .build(),
                contentDescription = contentDescription,
                imageLoader = if (isGif) imageLoader else ImageLoader.Builder(context).build(),
                modifier = Modifier.matchParentSize(),
                contentScale = imageScale
            )
        } else {
            val iconRequest = ImageRequest.Builder(context)
                .data(drawable)
                .crossfade(true)
                .memoryCacheKey(cacheKey)
                .placeholderMemoryCacheKey(cacheKey)
                .build()
                
            AsyncImage(
                model = iconRequest,
                contentDescription = contentDescription,
                modifier = Modifier.matchParentSize(),
                contentScale = imageScale
            )
        }
    }
}
