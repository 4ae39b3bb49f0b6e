/*
 * Unchecked exception for parcel read errors; one constructor appends the parcel's current data
 * position and size to the message.
 */
package app.parcel2;

import android.os.Parcel;

public final class ParcelReadException extends RuntimeException {
    public ParcelReadException(String message, Parcel in) {
        // For example, message "Bad tag" at position 12 in a 40-byte parcel gives "Bad tag Parcel:
        // pos=12 size=40".
        super(message + " Parcel: pos=" + in.dataPosition() + " size=" + in.dataSize());
    }

    public ParcelReadException() {}

    public ParcelReadException(String message) {
        super(message);
    }

    public ParcelReadException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParcelReadException(Throwable cause) {
        super(cause);
    }
}
