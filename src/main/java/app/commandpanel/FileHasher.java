/*
 * Streams a file through SHA-256 in 16 KiB chunks and returns the digest as a lowercase hex
 * string. Each of the 32 digest bytes becomes two characters, giving 64 in all.
 */
package app.commandpanel;

import app.library.CommonKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import kotlin.collections.ArraysKt;

public abstract class FileHasher {
    public static final String computeFileSha256(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            byte[] bArr = new byte[16384];
            while (true) {
                int read = fileInputStream.read(bArr);
                // read returns -1 only at end of stream, so a zero-byte read just loops again.
                if (read < 0) {
                    break;
                }
                messageDigest.update(bArr, 0, read);
            }
        } catch (Throwable th) {
            CommonKt.closeSuppressed(fileInputStream, th);
            throw th;
        }
        fileInputStream.close();
        byte[] digest = messageDigest.digest();
        // With an empty separator, prefix and postfix and a limit of -1, no truncation happens, so
        // every byte's two hex digits are concatenated in order.
        return ArraysKt.joinToString(digest, "", "", "", -1, "...", (kotlin.jvm.functions.Function1<Byte, CharSequence>) b -> String.format("%02x", b));
    }
}
