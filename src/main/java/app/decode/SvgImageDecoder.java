/*
 * Decodes an SVG source by building a fresh SvgDecoder from the stored source and options on each
 * decode call and delegating to it; both fields must be set first.
 */
package app.decode;

import coil.decode.Decoder;
import coil.decode.ImageSource;
import coil.decode.SvgDecoder;
import coil.request.Options;

import kotlin.coroutines.Continuation;

public final class SvgImageDecoder implements Decoder {
    public Options options;
    public ImageSource source;

    @Override // coil.decode.Decoder
    public final Object decode(Continuation continuation) {
        return new SvgDecoder(this.source, this.options, false, 4, null).decode(continuation);
    }
}
