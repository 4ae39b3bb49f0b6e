/*
 * Finds and removes empty subfolders under a document tree; with ignoreSystemInfo, a folder
 * holding only systeminfo.txt also counts as empty. isSystemInfoOnly decides emptiness. The
 * counter stops at the first removable level, while the deleter works bottom-up, so parents
 * emptied by their children's removal are removed too. The tree root itself is never counted or
 * deleted.
 */
package app.launcher4;

import android.content.Context;
import kotlin.Pair;
import androidx.documentfile.provider.DocumentFile;

public final class SystemInfoFolderCleaner {
    public Context context;

    /**
     * Counts the subfolders that would be deleted, without deleting anything.
     */
    public static int countDeletableFolders(final DocumentFile documentNode, final boolean ignoreSystemInfo) {
        final DocumentFile[] children = documentNode.listFiles();
        int count = 0;
        for (final DocumentFile fileEntry : children) {
            if (fileEntry.isDirectory()) {
                // A removable folder counts as one without looking deeper. This can fall short of
                // deletions: if A holds only an empty B, this counts 1, but deleteFoldersRecursive
                // removes B, then A, and reports 2.
                if (isSystemInfoOnly(fileEntry, ignoreSystemInfo)) {
                    count++;
                } else {
                    count = countDeletableFolders(fileEntry, ignoreSystemInfo) + count;
                }
            }
        }
        return count;
    }

    /**
     * Deletes empty subfolders bottom-up; returns the number deleted and the number that failed.
     */
    public static Pair deleteFoldersRecursive(final DocumentFile documentNode, final boolean ignoreSystemInfo) {
        final DocumentFile[] children = documentNode.listFiles();
        int deleted = 0;
        int failed = 0;
        for (final DocumentFile documentNode2 : children) {
            if (documentNode2.isDirectory()) {
                // Children are handled first, so the check below sees the folder after its empty
                // subfolders are gone.
                final Pair nested = deleteFoldersRecursive(documentNode2, ignoreSystemInfo);
                deleted += ((Number) nested.getFirst()).intValue();
                failed += ((Number) nested.getSecond()).intValue();
                if (isSystemInfoOnly(documentNode2, ignoreSystemInfo)) {
                    if (ignoreSystemInfo) {
                        // Removes every child file named systeminfo.txt before deleting the
                        // folder. These delete results are ignored; only the folder's own delete
                        // decides between deleted and failed.
                        final DocumentFile[] j = documentNode2.listFiles();
                        for (final DocumentFile documentNode3 : j) {
                            if (documentNode3.isFile()) {
                                final String name = documentNode3.getName();
                                if (name != null && name.equalsIgnoreCase("systeminfo.txt")) {
                                    documentNode3.delete();
                                }
                            }
                        }
                    }
                    if (documentNode2.delete()) {
                        deleted++;
                    } else {
                        failed++;
                    }
                }
            }
        }
        return new Pair(deleted, failed);
    }

    /**
     * True for an empty folder, or for one holding only systeminfo.txt when that file is ignored.
     */
    public static boolean isSystemInfoOnly(final DocumentFile documentNode, final boolean ignoreSystemInfo) {
        final DocumentFile[] j = documentNode.listFiles();
        if (j.length != 0) {
            // A single child passes only if it is a file whose name matches systeminfo.txt in any
            // case, such as SystemInfo.TXT. A lone subfolder or two files fail.
            if (ignoreSystemInfo && j.length == 1) {
                final DocumentFile first = j[0];
                if (first.isFile()) {
                    final String name = first.getName();
                    if (name != null && name.equalsIgnoreCase("systeminfo.txt")) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
}
