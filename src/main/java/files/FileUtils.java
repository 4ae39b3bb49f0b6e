package files;

import java.io.File;

/**
 * File name helpers.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** The part of the file's name after its last dot, or "" when the name has no dot. */
    public static String extensionOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
