/*
 * Interface with one build method that produces a FallbackOutcome from a translation and two
 * files, and may throw IOException.
 */
package app.layout;

import java.io.File;
import java.io.IOException;

import app.functions.Func1;

public interface AssetWriter {
    FallbackOutcome build(HorizontalItemUpdate layoutLib, EsdeTranslation translation, File esde, File vars, Func1 finish) throws IOException;
}
