package app.library5

import android.content.Context
import coil.decode.BitmapFactoryDecoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest

// LibraryArt.kt's request builder (that file is not yet compiled), kept here for the loaders that build on it
// (CoilBitmapLoader, ContrastChecker).

/** Base Coil builder with SVG decoding. */
internal fun buildImageRequest(context: Context, data: String): ImageRequest.Builder =
    ImageRequest
        .Builder(context)
        .data(data)
        .decoderFactory(
            if (data.endsWith(".svg", ignoreCase = true)) SvgDecoder.Factory() else BitmapFactoryDecoder.Factory()
        )
