/*
 * Finds one image file for a subfolder by checking each root in list order and returning the path
 * of the first root's chosen image. A file counts as an image when its extension, lowercased with
 * the root locale, is in imageExtensions, so "COVER.PNG" qualifies.
 */
package app.library;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import app.windowing.Mapper1;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;

public abstract class ImageFinder {
    public static final Set<String> imageExtensions = ArraysKt.toSet(new String[]{"png", "jpg", "jpeg", "gif", "webp"});

    public static final String findImage(String subdir, ArrayList<File> roots) {
        for (Object rootObj : roots) {
            File root = (File) rootObj;
            File dir = new File(root, subdir);
            File[] files = dir.listFiles();
            // listFiles returns null when the folder is missing or is not a directory, so that
            // root is skipped.
            if (files == null) continue;

            ArrayList<File> images = new ArrayList<>();
            for (File file : files) {
                if (file.isFile() && imageExtensions.contains(FilesKt.getExtension(file).toLowerCase(Locale.ROOT))) {
                    images.add(file);
                }
            }

            FileTask byRoot = new FileTask(0);
            byRoot.root = root;
            VarHandle.storeStoreFence();
            // The smallest image under the comparator is taken; an empty list yields null and the
            // search moves on to the next root.
            File best = CollectionsKt.minWithOrNull(images, ComparisonsKt.compareBy(byRoot, new Mapper1(1)));
            String result = best != null ? best.getPath() : null;
            if (result != null) return result;
        }
        // Reached when no root holds a matching file, including when the root list is empty.
        return null;
    }
}
