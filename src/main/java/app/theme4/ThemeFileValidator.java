/*
 * Decides whether a file may be taken into a theme. kindForExtension maps a file name to Image or
 * Font, and isSupportedFile dispatches on that kind. Fonts are read whole and checked by
 * isValidFont, and SVG images go to isSafeSvg. Other images have at most their first 64 KiB read,
 * so readImageSize can parse the header and isValidImageSize can bound it. Parse failures inside
 * the readers become null or false, while I/O errors from isSupportedFile propagate unchecked.
 */
package app.theme4;

import kotlin.NoWhenBranchMatchedException;
import app.launcher.FrontendUtils;
import brirevan.helpers.HomeUtils;
import kotlin.Result;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import app.library.CommonKt;
import app.layout.SvgPatterns;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.Sequence;
import kotlin.io.FilesKt;

/**
 * Checks files that go into a theme: which extensions are images or fonts, image
 * dimensions read from the header bytes, font magic and glyph coverage, and SVG text.
 */
public abstract class ThemeFileValidator {
    /**
     * Lowercase extensions without the dot, matched against the lowercased suffix in
     * kindForExtension; svg is handled there separately.
     */
    public static final Set<String> imageExtensions = ArraysKt.toSet(new String[]{"png", "jpg", "jpeg", "webp", "gif"});
    public static final Set<String> fontExtensions = ArraysKt.toSet(new String[]{"ttf", "otf"});

    /**
     * Code points 65 to 90, each passed to the font's coverage check.
     */
    public static final IntRange uppercaseAsciiRange = new IntRange('A', 'Z');

    /** True for a size of 1..8192 on each side and at most 32 Mi pixels. */
    public static final boolean isValidImageSize(ImageSize size) {
        if (size == null) return false;
        // The upper test is exclusive, so 8192 passes and 8193 fails on either side.
        if (size.width < 1 || size.width >= 8193) return false;
        if (size.height < 1 || size.height >= 8193) return false;
        // 8192 x 4096 = 33554432 is accepted, while 8192 x 4097 is not.
        return ((long) size.width) * size.height <= 33554432L;
    }

    /**
     * An SVG passes when it is 1 MiB at most, decodes as text, matches the required
     * pattern, matches none of the forbidden ones, and each reference in it starts
     * with "#" or matches the comment pattern.
     */
    public static final boolean isSafeSvg(File file) throws IOException {
        // Checking the length first avoids reading a large file into memory.
        if (file.length() > 1048576L) return false;
        byte[] bytes = FilesKt.readBytes(file);
        Regex requiredPattern = SvgPatterns.requiredPattern;
        // The byte count is checked again after reading, which also rejects an empty file.
        if (bytes.length == 0 || bytes.length > 1048576) return false;
        Object decoded;
        try {
            // A fresh decoder reports malformed input instead of replacing characters, so invalid
            // UTF-8 throws, becomes a failure and then null, and the file is rejected.
            decoded = Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        } catch (Throwable e) {
            decoded = HomeUtils.wrapFailure(e);
        }
        String str = (String) (decoded instanceof Result.Failure ? null : decoded);
        if (str == null || !requiredPattern.containsMatchIn(str)) return false;
        List forbiddenPatterns = SvgPatterns.forbiddenPatterns;
        for (Object pattern : forbiddenPatterns) {
            if (((Regex) pattern).containsMatchIn(str)) return false;
        }
        // Group 2 of each hrefPattern and urlPattern match is taken as the referenced value, and
        // both sequences are checked together below.
        Sequence mappedSequence = SequencesKt.map(Regex.findAll$default(SvgPatterns.hrefPattern, str, 0, 2, null), (kotlin.jvm.functions.Function1<kotlin.text.MatchResult, String>) match -> match.getGroupValues().get(2));
        Sequence mappedSequence2 = SequencesKt.map(Regex.findAll$default(SvgPatterns.urlPattern, str, 0, 2, null), (kotlin.jvm.functions.Function1<kotlin.text.MatchResult, String>) match -> match.getGroupValues().get(2));
        Iterator it = SequencesKt.plus(mappedSequence, mappedSequence2).iterator();
        while (it.hasNext()) {
            // Values are trimmed first, so " #grad" counts as starting with #.
            String obj = StringsKt.trim((String) it.next()).toString();
            if (!StringsKt.startsWith(obj, "#", false) && !SvgPatterns.commentPattern.containsMatchIn(obj)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A font needs a known header magic, a glyph check that parses, and that check
     * passing for every uppercase ASCII letter.
     */
    public static final boolean isValidFont(byte[] bArr) {
        // Twelve bytes are needed. The first four are then read as a big-endian int and compared
        // with three accepted values.
        if (bArr.length < 12) return false;
        int i = ByteBuffer.wrap(bArr).getInt(0);
        if (i == 65536 || i == 1330926671 || i == 1953658213) {
            Object wrapFailure;
            try {
                // parseCmapRanges may throw on a malformed font; that failure leaves function1
                // null and the font is rejected.
                wrapFailure = FrontendUtils.parseCmapRanges(bArr);
            } catch (Throwable e) {
                wrapFailure = HomeUtils.wrapFailure(e);
            }
            Function1 function1 = (Function1) (wrapFailure instanceof Result.Failure ? null : wrapFailure);
            if (function1 != null) {
                Object wrapFailure2;
                try {
                    boolean coversAll = true;
                    // Each letter code is passed to the parsed function, and the loop stops at the
                    // first letter for which it returns false.
                    Iterator it = uppercaseAsciiRange.iterator();
                    while (it.hasNext()) {
                        if (!((Boolean) function1.invoke(it.next()))) {
                            coversAll = false;
                            break;
                        }
                    }
                    wrapFailure2 = coversAll;
                } catch (Throwable e) {
                    wrapFailure2 = HomeUtils.wrapFailure(e);
                }
                // An exception during the check counts as the letters not being covered.
                if (wrapFailure2 instanceof Result.Failure) {
                    wrapFailure2 = Boolean.FALSE;
                }
                return ((Boolean) wrapFailure2).booleanValue();
            }
        }
        return false;
    }

    public static final boolean isSupportedFile(File file, MediaKind mediaKind) {
        try {
            // Ordinal 0 takes the image path below and ordinal 1 the font path; any other ordinal
            // throws NoWhenBranchMatchedException.
            int i = mediaKind.ordinal();
            if (i != 0) {
                if (i != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                return isValidFont(FilesKt.readBytes(file));
            }
            // SVG is text, so it goes to isSafeSvg instead of header parsing.
            if (FilesKt.getExtension(file).equalsIgnoreCase("svg")) {
                return isSafeSvg(file);
            }

            FileInputStream inputStream = new FileInputStream(file);
            byte[] bytes;
            try {
                // At most 65536 bytes are read, which covers the header offsets readImageSize
                // uses.
                byte[] buffer = new byte[0x10000];
                int read;

                int total = 0;
                final int len = buffer.length;
                // read may return fewer bytes than asked for, so the loop repeats until the buffer
                // is full or read returns -1 at end of stream.
                while (total < len && (read = inputStream.read(buffer, total, buffer.length - total)) >= 0) {
                    total += read;
                }

                // Trims the array to what was read, so a 300-byte file yields 300 bytes.
                bytes = Arrays.copyOf(buffer, total);
            } catch (Throwable e) {
                // On a read error the stream is closed with that error attached as suppressed, and
                // then the error is rethrown.
                try {
                    throw e;
                } finally {
                    CommonKt.closeSuppressed(inputStream, e);
                }
            }
            inputStream.close();
            return isValidImageSize(readImageSize(bytes));
        } catch (Throwable e) {
            // Every throwable, checked IOException included, is rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    public static final ImageSize readImageSize(byte[] bArr) {
        Object result;
        try {
            ImageSize size = null;
            ByteBuffer wrap = ByteBuffer.wrap(bArr);
            // Each branch tests a leading byte signature and then reads width and height at fixed
            // offsets. This one reads two big-endian ints at 16 and 20.
            if (startsWithMagic(bArr, 137, 80, 78, 71)) {
                size = new ImageSize(wrap.order(ByteOrder.BIG_ENDIAN).getInt(16), wrap.getInt(20));
            } else if (startsWithMagic(bArr, 71, 73, 70)) {
                ByteBuffer order = wrap.order(ByteOrder.LITTLE_ENDIAN);
                // Reads unsigned little-endian 16-bit values at 6 and 8; & 65535 turns a short of
                // -1 into 65535.
                size = new ImageSize(order.getShort(6) & 65535, order.getShort(8) & 65535);
            } else if (startsWithMagic(bArr, 82, 73, 70, 70)) {
                // This signature hands the buffer to readWebpSize in little-endian order.
                size = readWebpSize(wrap.order(ByteOrder.LITTLE_ENDIAN));
            } else if (startsWithMagic(bArr, 255, 216)) {
                ByteBuffer order3 = wrap.order(ByteOrder.BIG_ENDIAN);
                int i2 = 2;
                // Walks segments from offset 2 while each starts with byte 255 and offset + 9
                // stays inside the buffer, which keeps the reads at +5 and +7 in range.
                while (i2 + 9 < order3.limit() && (order3.get(i2) & 255) == 255) {
                    int i3 = order3.get(i2 + 1) & 255;
                    // Marker bytes 192 to 207, other than 196, 200 and 204, carry the dimensions:
                    // height at +5 and width at +7, both big-endian.
                    if (192 <= i3 && i3 < 208 && i3 != 196 && i3 != 200 && i3 != 204) {
                        size = new ImageSize(order3.getShort(i2 + 7) & 65535, order3.getShort(i2 + 5) & 65535);
                        break;
                    }
                    // Otherwise skips the segment by its big-endian length at +2 plus the two
                    // marker bytes, so a length of 16 at offset 2 moves to 20.
                    i2 += (order3.getShort(i2 + 2) & 65535) + 2;
                }
            }
            result = size;
        } catch (Throwable e) {
            result = HomeUtils.wrapFailure(e);
        }
        // An unknown signature, no matching segment, or an exception such as reading past the end
        // each gives null.
        return (ImageSize) (result instanceof Result.Failure ? null : result);
    }

    public static final boolean startsWithMagic(byte[] bArr, int... iArr) {
        // A signature longer than the data cannot match. Each byte is compared unsigned, so 255
        // matches the byte -1.
        if (bArr.length < iArr.length) {
            return false;
        }
        IntProgression range = ArraysKt.getIndices(iArr);
        // An empty signature matches any array.
        if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
            Iterator it = range.iterator();
            while (it.hasNext()) {
                int nextInt = ((IntIterator) it).nextInt();
                if ((bArr[nextInt] & 255) != iArr[nextInt]) {
                    return false;
                }
            }
            return true;
        }

        return true;
    }

    public static final MediaKind kindForExtension(String str) {
        // Takes the lowercased text after the last dot, or an empty string when there is no dot.
        // "Logo.PNG" gives png and Image, and "README" gives an empty string and null.
        String lowerCase = StringsKt.substringAfterLast(str, '.', "").toLowerCase(Locale.ROOT);
        // svg counts as an image even though it is not in imageExtensions; isSupportedFile sends
        // it to isSafeSvg.
        if (imageExtensions.contains(lowerCase) || lowerCase.equals("svg")) {
            return MediaKind.Image;
        }
        if (fontExtensions.contains(lowerCase)) {
            return MediaKind.Font;
        }
        return null;
    }

    public static final int readUInt24LE(ByteBuffer byteBuffer, int i) {
        // Reads an unsigned 24-bit little-endian value at i, so bytes 1, 2, 0 give 1 + 2 x 256 =
        // 513.
        return (byteBuffer.get(i) & 255) | ((byteBuffer.get(i + 1) & 255) << 8) | ((byteBuffer.get(i + 2) & 255) << 16);
    }

    public static final ImageSize readWebpSize(ByteBuffer byteBuffer) {
        byte[] array = byteBuffer.array();
        // The four ASCII bytes at offset 12 name the chunk; arrayOffset is added because the read
        // goes to the backing array directly.
        String str = new String(array, byteBuffer.arrayOffset() + 12, 4, Charsets.US_ASCII);
        int hashCode = str.hashCode();
        // The hash comparisons narrow the tag and equals confirms it, as a string switch does; a
        // tag that matches none of them returns null.
        if (hashCode != 2640674) {
            if (hashCode != 2640718) {
                if (hashCode == 2640730 && str.equals("VP8X")) {
                    // The two 24-bit fields at 24 and 27 hold each side minus one, so a stored 99
                    // means 100.
                    return new ImageSize(readUInt24LE(byteBuffer, 24) + 1, readUInt24LE(byteBuffer, 27) + 1);
                }
            } else if (str.equals("VP8L")) {
                int i = byteBuffer.getInt(21);
                // The int at 21 packs width minus one in its low 14 bits and height minus one in
                // the next 14, so width 100 and height 50 are stored as 99 and 49.
                return new ImageSize((i & 16383) + 1, ((i >>> 14) & 16383) + 1);
            }
        } else if (str.equals("VP8 ")) {
            // The 16-bit values at 26 and 28 are masked to their low 14 bits and used without
            // adding one.
            return new ImageSize(byteBuffer.getShort(26) & 16383, byteBuffer.getShort(28) & 16383);
        }
        return null;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
