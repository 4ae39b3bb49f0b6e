package app.library;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.library2.SourceEntity;
import app.prefs.GameInfo;
import kotlin.NoWhenBranchMatchedException;
import kotlin.io.CloseableKt;

/**
 * Shared helpers of the library code: the key a game is stored under, storage paths of document
 * ids and ROM files, closing a resource after a failure, and index checks.
 */
public abstract class CommonKt {

    /** The requester that the latest focus registration holds; a new registration replaces it. */
    public static FocusRequester focusRequester;

    /** For the model classes that take this as their superclass. */
    protected CommonKt() {
    }

    /** The key that per-game settings are stored under: systemName, "/" and path. */
    public static String getFullPath(GameInfo game) {
        return game.getSystemName() + "/" + game.getPath();
    }

    /** Same as {@link #getFullPath}. */
    public static String buildFullPath(GameInfo game) {
        return game.getSystemName() + "/" + game.getPath();
    }

    /**
     * The file of game under the ROM folders, or null when none holds it. A stored absolute path
     * is returned as it is. Each folder (then /storage/emulated/0/Roms) is searched for
     * systemName/path, systemName/file name, path, file name, and the same two in a folder named
     * like the system ignoring case; the first file that exists wins. psp and ps2 games are not
     * searched: their path is built under the first folder.
     */
    public static String resolveFilePath(GameInfo game, List<String> romsPaths) {
        if (game.getRomAbsolutePath() != null) {
            return game.getRomAbsolutePath();
        }
        String system = game.getSystemName();
        String romPath = game.getPath();
        String fileName = new File(romPath).getName();
        List<String> searchDirs = new ArrayList<>(romsPaths);
        searchDirs.add("/storage/emulated/0/Roms");
        if (system.equalsIgnoreCase("psp") || system.equalsIgnoreCase("ps2")) {
            return new File(searchDirs.get(0), system + "/" + fileName).getAbsolutePath();
        }
        for (String dir : searchDirs) {
            String[] candidates = {system + "/" + romPath, system + "/" + fileName, romPath, fileName};
            for (String candidate : candidates) {
                File found = new File(dir, candidate);
                if (found.exists()) {
                    return found.getAbsolutePath();
                }
            }
            File[] children = new File(dir).listFiles();
            if (children == null) {
                continue;
            }
            for (File subdir : children) {
                if (subdir.isDirectory() && subdir.getName().equalsIgnoreCase(system)) {
                    File inSubdir = new File(subdir, romPath);
                    if (inSubdir.exists()) {
                        return inSubdir.getAbsolutePath();
                    }
                    File nameInSubdir = new File(subdir, fileName);
                    if (nameInSubdir.exists()) {
                        return nameInSubdir.getAbsolutePath();
                    }
                    break;
                }
            }
        }
        return null;
    }

    /**
     * The file-system path of a storage document id ("primary:Roms" is /storage/emulated/0/Roms,
     * "1234-ABCD:Roms" is /storage/1234-ABCD/Roms), or null when the id names no volume.
     */
    public static String toStoragePath(String documentId) {
        int colon = documentId.indexOf(':');
        if (colon <= 0) {
            return null;
        }
        String volume = documentId.substring(0, colon);
        String rest = documentId.substring(colon + 1);
        String root = volume.equals("primary") ? "/storage/emulated/0" : "/storage/" + volume;
        return rest.isEmpty() ? root : root + "/" + rest;
    }

    /** The first source registered for systemId, or null. */
    public static SourceEntity findMatchingItem(String systemId, List<SourceEntity> sources) {
        for (SourceEntity source : sources) {
            if (systemId.equals(source.getSystemId())) {
                return source;
            }
        }
        return null;
    }

    /** A new source of press, focus and hover interactions, remembered by the caller. */
    public static MutableInteractionSource createEventChannel() {
        return InteractionSourceKt.MutableInteractionSource();
    }

    /** Closes resource after cause, adding a failure of close to cause; with no cause, closes it. */
    public static void closeSuppressed(Closeable resource, Throwable cause) {
        CloseableKt.closeFinally(resource, cause);
    }

    /** Same as {@link #closeSuppressed}. */
    public static void closeFinally(Closeable resource, Throwable cause) {
        CloseableKt.closeFinally(resource, cause);
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index < size. */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /** Throws IndexOutOfBoundsException unless 0 <= fromIndex <= toIndex <= size. */
    public static void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /**
     * Closes the empty group that a composable when-expression opens for a value no branch took,
     * and gives the exception the caller throws.
     */
    public static NoWhenBranchMatchedException unexpectedBranch(Composer composer, int key) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }
}
