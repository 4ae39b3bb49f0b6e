/*
 * Selects files by one of three case-sensitive name rules, picked by `kind`. Kind 0 accepts
 * regular files whose name begins "wallpaper_". Kind 1 accepts regular files with the extension
 * "json". Any other kind accepts any entry, directories included, whose name begins
 * "jarn_wallpaper_bottom_".
 */
package app.update;

import java.io.File;
import java.io.FileFilter;
import kotlin.text.StringsKt;
import kotlin.io.FilesKt;

public final class WallpaperFileFilter implements FileFilter {

    public final int kind;

    public WallpaperFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        boolean matches = false;
        switch (this.kind) {
            case 0:
                if (file.isFile()) {
                    String name = file.getName();
                    name.getClass();
                    if (StringsKt.startsWith(name, "wallpaper_", false)) {
                        matches = true;
                    }
                }
                return matches;
            case 1:
                // The extension is the text after the last dot compared exactly, so "a.json"
                // matches but "a.JSON" and "json" without a dot do not.
                if (file.isFile() && FilesKt.getExtension(file).equals("json")) {
                    return true;
                }
                return false;
            // Unlike the other cases there is no isFile check here.
            default:
                String name2 = file.getName();
                name2.getClass();
                return StringsKt.startsWith(name2, "jarn_wallpaper_bottom_", false);
        }
    }
}
