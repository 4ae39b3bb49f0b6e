/*
 * Picks a Coil decoder by file extension: a source whose file extension is svg, in any letter
 * case, gets an SvgImageDecoder carrying the source and options, and every other source goes to
 * the wrapped SvgDecoder.Factory.
 */
package app.image.svg;

import files.FileUtils;

import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.ImageSource;
import coil.decode.SvgDecoder;
import coil.fetch.SourceResult;
import coil.request.Options;

import java.lang.invoke.VarHandle;
import java.util.Objects;

public final class SvgImageDecoderFactory implements Decoder.Factory {

    /**
     * Fallback for non-SVG sources; it must be set before create sees one, or the final call
     * throws.
     */
    public SvgDecoder.Factory delegate;

    @Override
    public Decoder create(SourceResult result, Options options, ImageLoader imageLoader) {
        Objects.requireNonNull(result);
        Objects.requireNonNull(options);
        Objects.requireNonNull(imageLoader);

        final String extension = FileUtils.extensionOf(result.getSource().file().toFile());

        if (extension.equalsIgnoreCase("svg")) {
            final ImageSource source = result.getSource();
            Objects.requireNonNull(source);

            final SvgImageDecoder decoder = new SvgImageDecoder();
            decoder.source = source;
            decoder.options = options;
            // Orders the two field writes before the decoder is returned, so another thread never
            // sees it half filled.
            VarHandle.storeStoreFence();
            return decoder;
        }

        return delegate.create(result, options, imageLoader);
    }

}
