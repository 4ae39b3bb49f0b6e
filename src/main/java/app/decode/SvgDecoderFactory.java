/*
 * Coil decoder factory that picks a decoder from the source file's extension, comparing it to svg
 * without regard to case.
 */
package app.decode;

import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.SvgDecoder;
import coil.fetch.SourceResult;
import coil.request.Options;

import kotlin.io.FilesKt;

public final class SvgDecoderFactory implements Decoder.Factory {
    public SvgDecoder.Factory svgFactory;

    @Override // coil.decode.Decoder.Factory
    public final Decoder create(SourceResult result, Options options, ImageLoader imageLoader) {
        // These calls throw NullPointerException on a null argument before any work is done.
        result.getClass();
        options.getClass();
        imageLoader.getClass();
        // Files with an .svg extension go to the SVG decoder directly, everything else to the wrapped factory.
        if (FilesKt.getExtension(result.getSource().file().toFile()).equalsIgnoreCase("svg")) {
            SvgImageDecoder decoder = new SvgImageDecoder();
            decoder.source = result.getSource();
            decoder.options = options;
            return decoder;
        }
        // svgFactory has no initialiser and must be assigned before create receives a file without
        // the svg extension.
        return this.svgFactory.create(result, options, imageLoader);
    }
}
