/*
 * Renders one cell of a lazily composed list of named images. It uses the name at the given index
 * and marks the cell whose index equals selectedIndex as selected. The caller must fill the
 * lateinit fields before the list composes. Each invoke then picks a text button or a clickable
 * loaded image, based on showImages, the name and what uriMapper returns. Both branches share the
 * same size, scale and selection modifiers and report clicks by passing the name to onSelect, and
 * a selected cell also gets a divider under it.
 */
package app.ui.compose3

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import animation.AndroidUtils
import app.display.AnimatedColorKt
import app.launcher.ComposeUtils
import app.theme.ThemeColors
import app.ui.compose2.ActionButton
import app.ui.compose2.DividerLine
import androidx.compose.material3.Text
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest

/**
 * Item content for rendering image items in a lazy list.
 */
class ImageItemContent : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    
    /**
     * Must be assigned before the first composition; invoke indexes it directly, so an index past
     * its end throws.
     */
    lateinit var names: List<String>
    /**
     * Compared with each cell's index; a value outside the list marks no cell as selected.
     */
    var selectedIndex: Int = 0
    lateinit var onSelect: (String) -> Unit
    /**
     * May return null for a name, in which case the cell falls back to the text button even with
     * showImages on.
     */
    lateinit var uriMapper: (String) -> Uri?
    var showImages: Boolean = false
    
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {
        val imageName = names[index]
        val isSelected = index == selectedIndex
        // The name "android" never gets an image, so it is always shown as text.
        val hasImage = showImages && imageName != "android"
        val uri = if (hasImage) uriMapper(imageName) else null

        val scale = AndroidUtils.getAnimatedFocusedScale(isSelected, composer, 0)
        val imageBorderModifier = Modifier
            .size(64.dp)
            .scale(scale)
            .clipRounded(6)

        // The tinted background applies only to a selected text cell; e.g. index 2 with
        // selectedIndex 2 and showImages false gives a text button on an 18% accent tint.
        val textSelectionBgModifier = if (isSelected && uri == null) {
            Modifier.background(ThemeColors.getThemeAccentColor(composer).copy(alpha = 0.18f))
        } else {
            Modifier
        }

        val finalModifier = imageBorderModifier.then(textSelectionBgModifier)

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            if (uri == null) {
                val onClick = remember(onSelect, imageName) { { onSelect(imageName) } }
                ActionButton(
                    onClick = onClick,
                    modifier = finalModifier,
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Text(imageName)
                }
            } else {
                val context = LocalContext.current
                // Keyed on the context so the loader, with its ImageDecoder-based decoder for
                // animated formats, is built once rather than on every recomposition.
                val imageLoader = remember(context) {
                    ImageLoader.Builder(context)
                        .components {
                            add(ImageDecoderDecoder.Factory())
                        }
                        .build()
                }
                val imageRequest = ImageRequest.Builder(context)
                    .data(uri)
                    .crossfade(true)
                    .build()
                
                val onClick = remember(onSelect, imageName) { { onSelect(imageName) } }
                AsyncImage(
                    model = imageRequest,
                    contentDescription = imageName,
                    contentScale = ContentScale.FillBounds,
                    imageLoader = imageLoader,
                    modifier = finalModifier.clickable(onClick = onClick)
                )
            }

            if (isSelected) {
                ComposeUtils.verticalSpacer(8, Modifier, composer, 6)
                DividerLine(
                    modifier = Modifier
                        .size(64.dp)
                        .scale(AndroidUtils.getAnimatedFocusedScale(true, composer, 6)),
                    color = AnimatedColorKt.animatedColor(false, 0L, composer, 0, 3)
                )
            }
        }
    }
}
