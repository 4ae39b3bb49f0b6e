/*
 * Walks DocumentFile trees looking for folders that are empty, or that hold only a systeminfo.txt
 * file when deleteFilesIfOnly is set. deleteEmptyFolders only counts such folders and descends
 * into the ones that do not qualify. deleteFoldersWithCount deletes them from the bottom up and
 * returns how many were deleted and how many failed. Both rely on isEmptyOrSystemInfoOnly, which
 * lists the folder again on each call.
 */
package app.launcher;

import android.content.Context;

import kotlin.Pair;
import androidx.documentfile.provider.DocumentFile;

public final class FolderUtils {
    /**
     * Read by FolderCleanupCoroutine to resolve tree URIs, so it must be set before that coroutine
     * runs.
     */
    public Context context;

    public static final int deleteEmptyFolders(DocumentFile folder, boolean deleteFilesIfOnly) {
        DocumentFile[] files = folder.listFiles();
        // Throws NullPointerException if listFiles returned null.
        files.getClass();
        int totalDeleted = 0;
        int length = files.length;
        for (int i = 0; i < length; i++) {
            DocumentFile file = files[i];
            if (file.isDirectory()) {
                boolean isEmptyOrSystemInfoIfEnabled = isEmptyOrSystemInfoOnly(file, deleteFilesIfOnly);
                // A qualifying folder adds 1 and is not descended into, while any other folder has
                // its subtree counted. Example: one empty child plus a child holding only an empty
                // grandchild counts 2.
                int subtotal = totalDeleted + (isEmptyOrSystemInfoIfEnabled ? 1 : deleteEmptyFolders(file, deleteFilesIfOnly));
                totalDeleted = subtotal;
            }
        }
        return totalDeleted;
    }

    /**
     * Only folders below the given folder are deleted, never the folder itself.
     */
    public static final Pair deleteFoldersWithCount(DocumentFile folder, boolean deleteFilesIfOnly) {
        DocumentFile[] files = folder.listFiles();
        files.getClass();
        int deleted = 0;
        int failed = 0;
        int i = 0;
        int length = files.length;
        while (i < length) {
            DocumentFile file = files[i];
            if (file.isDirectory()) {
                // Children are handled first, so a folder emptied by deleting its subfolders is
                // then seen as empty and deleted in the same pass.
                Pair sub = deleteFoldersWithCount(file, deleteFilesIfOnly);
                deleted += ((Number) sub.getFirst()).intValue();
                failed += ((Number) sub.getSecond()).intValue();
                if (isEmptyOrSystemInfoOnly(file, deleteFilesIfOnly)) {
                    // The systeminfo.txt file is removed before the folder. Its own delete result
                    // is ignored, and only the folder's delete is counted.
                    if (deleteFilesIfOnly) {
                        DocumentFile[] children = file.listFiles();
                        children.getClass();
                        int j = 0;
                        int childCount = children.length;
                        while (j < childCount) {
                            DocumentFile child = children[j];
                            if (child.isFile()) {
                                String fileName = child.getName();
                                if (fileName != null ? fileName.equalsIgnoreCase("systeminfo.txt") : false) {
                                    child.delete();
                                }
                            }
                            j++;
                        }
                    }
                    // Each qualifying folder adds 1 to deleted or to failed, depending on what
                    // delete returns.
                    if (file.delete()) {
                        deleted++;
                    } else {
                        failed++;
                    }
                }
            }
            i++;
        }
        return new Pair(deleted, failed);
    }

    // A folder counts as empty when it has no entries, or, if enabled, holds only a systeminfo.txt file
    public static final boolean isEmptyOrSystemInfoOnly(DocumentFile folder, boolean deleteFilesIfOnly) {
        DocumentFile[] files = folder.listFiles();
        files.getClass();
        if (((Object[]) files).length == 0) {
            return true;
        }
        // With two or more entries, or with a lone subfolder, the folder never qualifies.
        if (deleteFilesIfOnly && files.length == 1) {
            DocumentFile document = files[0];
            if (document.isFile()) {
                String fileName = document.getName();
                return fileName != null ? fileName.equalsIgnoreCase("systeminfo.txt") : false;
            }
        }
        return false;
    }
}
