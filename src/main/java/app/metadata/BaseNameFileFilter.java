package app.metadata;

import java.io.File;
import java.io.FileFilter;
import kotlin.io.FilesKt;

/**
 * Accepts the files an image copy replaces: those named baseName_tag with any extension, so a copy
 * of another type (mario_boxart.jpg before mario_boxart.png) does not stay beside the new one.
 */
public final class BaseNameFileFilter implements FileFilter {
    public String baseName;
    public String tag;

    @Override
    public boolean accept(File file) {
        return file.isFile() && FilesKt.getNameWithoutExtension(file).equals(baseName + "_" + tag);
    }
}
