/*
 * Coil decoder that, on each decode call, builds an SvgDecoder from the stored source and options
 * and returns its suspending result; both fields must be set before decode runs.
 */
package app.image.svg;

import kotlin.coroutines.Continuation;

import coil.decode.Decoder;
import coil.decode.ImageSource;
import coil.decode.SvgDecoder;
import coil.request.Options;

public final class SvgImageDecoder implements Decoder {
    public ImageSource source;
    public Options options;

    @Override
    public Object decode(Continuation continuation) {
        // the remaining constructor arguments keep their defaults
        return new SvgDecoder(source, options, false, 4, null).decode(continuation);
    }
}
