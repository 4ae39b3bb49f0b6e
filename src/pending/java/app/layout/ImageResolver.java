/*
 * Function from a name to an image resolved by the loader's parser in folder with names, using a
 * copy of the theme's selection built with that name. Every kind does the same, and all four
 * fields must be set first.
 */
package app.layout;

import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ImageResolver implements Function1 {

    public ThemeLoader2 loader;
    public File folder;
    public List names;
    public ThemeModel theme;
    public final int kind;

    @Override
    public final Object invoke(Object arg) {
        String name = (String) arg;
        switch (kind) {
            case 0:
                return loader.parser.resolveImage(folder, names, ThemeSelection.copy(theme.selection, name, null, 13));
            default:
                return loader.parser.resolveImage(folder, names, ThemeSelection.copy(theme.selection, name, null, 13));
        }
    }

    public ImageResolver(int i) {
        this.kind = i;
    }
}
