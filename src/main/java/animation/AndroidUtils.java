package animation;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.io.Closeable;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

/**
 * Shared helpers: the safe-parcel field writers of the parcelable requests, list builders, index
 * overflow, closing after a failure, and the file-system path of a storage tree URI.
 */
public final class AndroidUtils {

    private AndroidUtils() {
    }

    /**
     * Starts a field of variable length with id: writes its header with a placeholder length and
     * gives the position that {@link #finishParcelSection} fills the length in from. With id 20293
     * it starts the object header of a safe parcel.
     */
    public static int writeHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the length of the field or object that started at start (from writeHeader). */
    public static void finishParcelSection(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Writes the header of field id whose value of size bytes follows; ids and sizes below 0xFFFF share one int. */
    public static void writeShortPair(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Writes field id holding binder; a null binder is left out. */
    public static void writeStrongBinder(Parcel parcel, int id, IBinder binder) {
        SafeParcelWriter.writeIBinder(parcel, id, binder, false);
    }

    /** Writes field id holding value; a null value is left out. */
    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    /** Writes field id holding value with the parcel flags; a null value is left out. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    /** Writes field id holding bytes; null is left out. */
    public static void writeByteArray(Parcel parcel, int id, byte[] bytes) {
        SafeParcelWriter.writeByteArray(parcel, id, bytes, false);
    }

    /** Writes field id holding values; null is left out. */
    public static void writeIntArray(Parcel parcel, int id, int[] values) {
        SafeParcelWriter.writeIntArray(parcel, id, values, false);
    }

    /** An immutable list of the elements of array, in order. */
    public static <T> List<T> listOfAll(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** The index of the last element of list, -1 when it is empty. */
    public static int getLastIndex(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** Kotlin's error for an index that passed Int.MAX_VALUE while counting. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** Closes resource after cause, adding a failure of close to cause; with no cause, closes it. */
    public static void closeWithException(Closeable resource, Throwable cause) {
        CloseableKt.closeFinally(resource, cause);
    }

    /**
     * The file-system path of a storage-access tree URI: the primary volume maps under
     * /storage/emulated/0, other volumes under /storage, and a URI that is no tree keeps its path.
     */
    public static String treeUriToPath(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            return null;
        }
        if (path.contains("/tree/primary:")) {
            return "/storage/emulated/0/" + path.substring(path.indexOf("/tree/primary:") + "/tree/primary:".length());
        }
        if (path.contains("/tree/")) {
            String volumeAndPath = path.substring(path.indexOf("/tree/") + "/tree/".length());
            int colon = volumeAndPath.indexOf(':');
            String volume = colon < 0 ? volumeAndPath : volumeAndPath.substring(0, colon);
            String rest = path.indexOf(':') < 0 ? path : path.substring(path.indexOf(':') + 1);
            return "/storage/" + volume + "/" + rest;
        }
        return path;
    }
}
