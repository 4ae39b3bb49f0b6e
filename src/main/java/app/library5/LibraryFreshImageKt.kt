/*
 * Shows a Coil AsyncImage that stays transparent until its load succeeds, then fades its alpha in
 * with the theme's image-fade spec. A successful load reports its painter state to onState and
 * sets a loaded flag. That flag restarts the effect driving the Animatable, whose value the
 * graphics layer reads as alpha. A failed load only calls onError, so the image stays hidden.
 */
package app.library5

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import app.ixtelor.theme.JarnTheme

@Composable
fun LibraryFreshImage(
    name: String,
    model: Any,
    modifier: Modifier,
    contentScale: ContentScale,
    alignment: Alignment = Alignment.Center,
    onState: (AsyncImagePainter.State) -> Unit = {},
    onError: () -> Unit,
) {
    // Keyed by name so a new image starts hidden and fades in once it has loaded.
    key(name) {
        val fade = remember { Animatable(0f) }
        var loaded by remember { mutableStateOf(false) }
        val fadeSpec = JarnTheme.motion.imageFade
        // The effect reruns whenever loaded changes. Its first run animates to 0, a no-op from the
        // initial 0. The flag only ever turns true, so the visible fade from 0 to 1 happens once
        // per name.
        LaunchedEffect(loaded) { fade.animateTo(if (loaded) 1f else 0f, fadeSpec) }
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = modifier.graphicsLayer { alpha = fade.value },
            onSuccess = {
                onState(it)
                loaded = true
            },
            onError = { onError() },
            alignment = alignment,
            contentScale = contentScale,
        )
    }
}
