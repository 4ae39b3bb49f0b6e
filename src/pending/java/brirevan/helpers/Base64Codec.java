/*
 * Encodes and decodes Base64 with a caller-supplied 64-character alphabet and '=' as padding,
 * building on BaseNCodec. decode strips ignored characters and checks the length against the
 * alphabet's valid remainders. It then turns each group of four characters into three bytes, and a
 * short final group yields one or two. encode packs each full three-byte run into four characters
 * and passes any one or two leftover bytes to encodeTail.
 */
package brirevan.helpers;

import app.nodes.ComposeHelpers;
import checks.ErrorReporter;

import java.io.IOException;

public final class Base64Codec extends BaseNCodec {

    public Base64Codec(String name, String alphabetChars) {
        super(new Alphabet(name, alphabetChars.toCharArray()), '=');
        // The alphabet built from the given characters must have exactly 64 entries. Otherwise it
        // is reported and construction fails with an exception.
        int length = this.alphabet.encodeTable.length;
        if (length != 64) {
            ErrorReporter.reportInvalid();
            throw null;
        }
    }

    @Override
    public final int decode(byte[] target, CharSequence chars) throws SheetComposables {
        CharSequence trimmed = removeIgnoredChars(chars);
        int length = trimmed.length();
        // The remainder of the length divided by blockSize indexes validInputLengths, and a false
        // entry rejects the input.
        if (!alphabet.validInputLengths[length % alphabet.blockSize]) {
            throw new SheetComposables(ComposeHelpers.concatIntSuffix(trimmed.length(), "Invalid input length "));
        }
        // target must already have room for every decoded byte. written counts the bytes stored so
        // far and is returned.
        int i = 0;
        int written = 0;
        // Each group of up to four characters yields up to three bytes.
        while (i < trimmed.length()) {
            int second = i + 1;
            // Each character adds 6 bits. With the standard alphabet, "AQ" gives 0<<18 | 16<<12 =
            // 65536, whose top byte is 1.
            int chunk = alphabet.decodeChar(trimmed.charAt(i)) << 18;
            written++;
            int third = second + 1;
            chunk |= alphabet.decodeChar(trimmed.charAt(second)) << 12;
            target[written - 1] = (byte) (chunk >>> 16);
            if (third < trimmed.length()) {
                int fourth = third + 1;
                chunk |= alphabet.decodeChar(trimmed.charAt(third)) << 6;
                written++;
                // The mask keeps only bits 8 to 15 once the third character's bits are added.
                target[written - 1] = (byte) ((chunk >>> 8) & 255);
                if (fourth < trimmed.length()) {
                    i = fourth + 1;
                    chunk |= alphabet.decodeChar(trimmed.charAt(fourth));
                    written++;
                    target[written - 1] = (byte) (chunk & 255);
                } else {
                    i = fourth;
                }
            } else {
                i = third;
            }
        }
        return written;
    }

    @Override
    public final void encode(Appendable appendable, byte[] bytes, int count) throws IOException {
        int index = 0;
        android.support.v4.media.session.b_2.T(0, count, bytes.length);
        for (int remaining = count; remaining >= 3; remaining -= 3) {
            // Packs big-endian. For example, bytes 0x4D 0x61 0x6E give 0x4D616E, which splits into
            // the 6-bit indices 19, 22, 5 and 46.
            int chunk = ((bytes[index + 1] & 255) << 8) | ((bytes[index] & 255) << 16) | (bytes[index + 2] & 255);
            char[] encodeTable = this.alphabet.encodeTable;
            appendable.append(encodeTable[chunk >>> 18]);
            appendable.append(encodeTable[(chunk >>> 12) & 63]);
            appendable.append(encodeTable[(chunk >>> 6) & 63]);
            appendable.append(encodeTable[chunk & 63]);
            index += 3;
        }
        // When count is not a multiple of 3, the leftover one or two bytes go to encodeTail.
        if (index < count) {
            encodeTail(appendable, bytes, index, count - index);
        }
    }
}
