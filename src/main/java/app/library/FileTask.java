/*
 * Function1 whose kind picks one of four file operations against root, which the caller must set
 * before invoke. The operations are a base-name filter, a copy, a path resolver and a test for
 * non-svg files under root.
 */
package app.library;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.IOException;

public final class FileTask implements Function1 {
    public File root;
    public final int kind;

    public FileTask(int kind) {
        this.kind = kind;
    }

    public final Object invoke(Object obj) {
        boolean z;
        switch (this.kind) {
            case 0:
                File file = (File) obj;
                file.getClass();
                String baseName = FilesKt.getNameWithoutExtension(file);
                // True when the base name differs from root's name: root "game" with "game.zip"
                // gives false.
                return baseName.equals(this.root.getName()) ^ true;

            case 1:
                File file2 = (File) obj;
                file2.getClass();
                File file3 = this.root;
                // Calls copyTo with root and the argument, then reports whether the argument
                // path is now a regular file.
                FilesKt.copyTo$default(file3, file2, false, 0, 6, null);
                // copyTo runs with overwrite false, so an existing target makes it throw before
                // this check is reached.
                return file2.isFile();

            case 2:
                String str = (String) obj;
                str.getClass();
                try {
                    // Strips one leading "./" before resolving, so "./roms/a.zip" becomes
                    // root/roms/a.zip. getCanonicalFile also resolves ".." and links, so the
                    // result can lie outside root.
                    return new File(this.root, StringsKt.removePrefix(str, "./")).getCanonicalFile();
                } catch (IOException e) {
                    // Rethrown unchanged without declaring the checked exception
                    throw sneakyThrow(e);
                }

            default:
                File file4 = (File) obj;
                // Path.startsWith compares whole name elements, so /a/bc does not count as inside
                // /a/b; svg is excluded in any letter case.
                if (file4.isFile() && file4.toPath().startsWith(this.root.toPath())) {
                    z = !FilesKt.getExtension(file4).equalsIgnoreCase("svg");
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
