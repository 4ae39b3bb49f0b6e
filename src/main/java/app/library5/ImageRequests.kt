package app.library5

import android.content.Context
import coil.decode.BitmapFactoryDecoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest

// Moved here from the waiting LibraryArt.kt, so that the loaders that build on it
// (CoilBitmapLoader, ContrastChecker) build.

/** Base Coil builder with SVG decoding. */
internal fun buildImageRequest(context: Context, data: String): ImageRequest.Builder =
    ImageRequest
        .Builder(context)
        .data(data)
        .decoderFactory(
            if (data.endsWith(".svg", ignoreCase = true)) SvgDecoder.Factory() else BitmapFactoryDecoder.Factory()
        )
