package app.bralevex

import androidx.compose.runtime.staticCompositionLocalOf
import coil.ImageLoader

/** The image loader of the front end's art (its own memory and disk cache); reading it with no provider throws. */
val LocalImageLoader = staticCompositionLocalOf<ImageLoader> {
    error("ImageLoader not provided")
}
