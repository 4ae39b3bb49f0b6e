/*
 * Serializes a map's entries into newline-separated UTF-8 text and stores it in file. Anything
 * thrown while building or writing the text is caught and wrapped by createFailure, so save
 * returns normally.
 */
package app.seldeto;

import java.io.File;
import java.util.HashMap;

import app.library5.MiscCallbacks;

import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class MapFileStore {
    public File file;

    public void save(HashMap map) {
        final File file = this.file;
        try {
            // A limit of -1 turns off truncation, so every entry is joined however large the map
            // is; each entry's text comes from MiscCallbacks(2).
            String text = CollectionsKt.joinToString((Iterable) map.entrySet(), "\n", "", "", -1, "...", new MiscCallbacks(2));
            // Write to a temporary sibling file first, then move it over the target
            File file2 = new File(file.getParentFile(), file.getName() + ".tmp");
            FilesKt.writeText(file2, text, Charsets.UTF_8);
            file2.renameTo(file);
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
    }
}
