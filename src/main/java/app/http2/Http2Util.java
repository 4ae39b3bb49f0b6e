/*
 * Computes how many payload bytes of an HTTP/2 frame remain once padding is removed, and sends
 * padding larger than the frame to Check.fail.
 */
package app.http2;

import app.launcher.ComposeUtils;

import app.check.Check;

public abstract class Http2Util {
    public static int remainingLengthWithoutPadding(int length, int flags, int padding) {
        // padded frames spend one byte on the padding length
        if ((flags & 8) != 0) {
            length--;
        }
        // Example: length 10 with flag bit 8 set and padding 3 gives 9 - 3 = 6, while padding 10
        // goes to Check.fail.
        if (padding <= length) {
            return length - padding;
        }
        Check.fail(ComposeUtils.joinIntsWithStrings(padding, length, "PROTOCOL_ERROR padding ", " > remaining length "));
        return 0;
    }
}
