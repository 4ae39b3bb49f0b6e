package app.library5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

// Artwork selection with fade animation
class ArtworkLoader {
    lateinit var selectedImage: MutableState<HeldImage?>
    lateinit var currentImage: MutableState<HeldImage?>
    lateinit var loading: MutableState<Boolean>
    lateinit var pendingNames: MutableState<List<String>?>
    lateinit var lastQuery: MutableState<Any?>
    lateinit var fadeAnimatable: Animatable<Float, AnimationVector1D>

    /**
     * Clears the background image only after the fade reaches 1, so it stays drawn throughout.
     */
    suspend fun clearImage(spec: AnimationSpec<Float>) {
        fadeAnimatable.animateTo(1.0f, spec)
        currentImage.value = null
    }

    suspend fun loadArtwork(names: List<String>?, spec: AnimationSpec<Float>, query: Any?, loader: suspend (String) -> ImageBitmap?) {
        // A changed query resets everything, except on the first call, when no query is stored
        // yet.
        if (lastQuery.value != query && lastQuery.value != null) {
            selectedImage.value = null
            currentImage.value = null
            loading.value = false
            pendingNames.value = null
            fadeAnimatable.snapTo(0.0f)
        }

        lastQuery.value = query

        if (names != null) {
            val selected = selectedImage.value
            // first() throws on an empty list.
            if (selected != null && names.first() == selected.path) {
                pendingNames.value = names
                clearImage(spec)
                return
            }

            // Try to load image from available candidates
            val loadedImage = names
                .firstNotNullOfOrNull { path ->
                    val bitmap = loader(path)
                    // Paths after the first one that loads never reach the loader.
                    bitmap?.let { HeldImage(path, it) }
                }

            // Set loading state and remember the names
            loading.value = true
            pendingNames.value = names

            // Check if we are already at the target image
            if (loadedImage?.path == selected?.path) {
                clearImage(spec)
                return
            }

            // Update image state - move current to background, new to foreground
            currentImage.value = selected ?: currentImage.value
            selectedImage.value = loadedImage

            // Reset animation and fade out old image
            fadeAnimatable.snapTo(0.0f)
            clearImage(spec)
        }
    }
}
