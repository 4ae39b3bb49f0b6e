/*
 * Builds Android typefaces from lists of font requests, and packs ints, shorts and strings into
 * MessagePack bytes. createTypeface turns each request array into a FontFamily through
 * createFontFamily. It uses the first family as the primary one and later families as fallbacks,
 * and takes the style from the first family's closest font, chosen by findBestFont with
 * styleDistance. Four lookup helpers map a stored string to an enum entry and fall back to a fixed
 * default. packInt hands in-range values to packShort, and each packer writes a prefix byte
 * followed by big-endian bytes.
 */
package font

import android.content.ContentResolver
import android.content.Context
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.text.TextUtils
import android.util.Log
import app.launcher2.LaunchMode
import app.launcher2.ScreenAssignment
import app.launcher4.FocusLockMode
import app.settings3.SwitchCue as ComposeFilterState
import errors.ErrorReporter
import exception.MessageException
import provider.FontRequest
import text.CharsetConstants
import typeface.TypefaceFontLookup
import java.io.IOException
import java.util.Objects
import kotlin.math.abs
import kotlin.reflect.KClass

class TypefaceCompat {

    /**
     * Returns null when the first request array yields no font or when any exception is thrown; an
     * empty families list also gives null, because families[0] then throws inside the try.
     * Fallback arrays that yield no font are skipped, and the others keep their list order.
     */
    fun createTypeface(
        context: Context, families: MutableList<Array<FontRequest>>,
        style: Int
    ): Typeface? {
        val cr = context.contentResolver
        try {
            val first = families[0]
            val firstFamily = createFontFamily(first, cr) ?: return null
            val builder = Typeface.CustomFallbackBuilder(firstFamily)
            for (i in 1 until families.size) {
                val family = createFontFamily(families[i], cr) ?: continue
                builder.addCustomFallback(family)
            }
            // The style comes only from the first family: the font nearest the requested
            // bold/italic bits is chosen, and that font's own style is used, so fallbacks never
            // change it.
            val bestFont = findBestFont(firstFamily, style)
            builder.setStyle(bestFont.style)
            return builder.build()
        } catch (e: Exception) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
            return null
        }
    }

    companion object {

        /**
         * Maps the style bits to weight 400 or 700 and to upright or italic, then keeps the font
         * with the lowest styleDistance. A tie keeps the earlier font, because only a strictly
         * smaller distance replaces it. Example: a bold upright request scores (400, upright) at 3
         * and (700, italic) at 2, so the italic bold font wins.
         */
        @JvmStatic
        fun findBestFont(family: FontFamily, style: Int): Font {
            val request = FontStyle(
                if ((style and Typeface.BOLD) == 0) 400 else 700,
                if ((style and Typeface.ITALIC) == 0) FontStyle.FONT_SLANT_UPRIGHT else FontStyle.FONT_SLANT_ITALIC
            )

            // Index 0 is read without a size check; a FontFamily is always built from at least one
            // font, since its builder takes a font in the constructor.
            var result = family.getFont(0)
            var bestMatch = styleDistance(request, result.style)
            for (i in 1 until family.size) {
                val font = family.getFont(i)
                val dist = styleDistance(request, font.style)
                if (dist < bestMatch) {
                    result = font
                    bestMatch = dist
                }
            }
            return result
        }

        /**
         * Each lookup matches entries one by one and returns a default for an unknown name instead
         * of throwing as valueOf would; here the default is entry c.
         */
        @JvmStatic
        fun findStyleByName(name: String): LaunchMode =
            LaunchMode.entries.firstOrNull { it.name == name } ?: LaunchMode.c

        /**
         * Matches on key rather than name, so the stored string must be the entry's key; any other
         * string gives Pulse.
         */
        @JvmStatic
        fun findPulseByName(name: String): ComposeFilterState =
            ComposeFilterState.entries.firstOrNull { it.key == name } ?: ComposeFilterState.Pulse

        /**
         * An unmatched name gives entry c.
         */
        @JvmStatic
        fun findSpanByName(name: String): ScreenAssignment =
            ScreenAssignment.entries.firstOrNull { it.name == name } ?: ScreenAssignment.c

        /**
         * An unmatched name gives entry c.
         */
        @JvmStatic
        fun findModeByName(name: String): FocusLockMode =
            FocusLockMode.entries.firstOrNull { it.name == name } ?: FocusLockMode.c


        /**
         * Builds one family from the requests in order and skips any request whose font cannot be
         * produced. It returns null only when no request yields a font. The builder is created
         * lazily because FontFamily.Builder needs its first font, so the first usable font leads
         * the family.
         */
        @JvmStatic
        fun createFontFamily(
            families: Array<FontRequest>,
            resolver: ContentResolver
        ): FontFamily? {
            var builder: FontFamily.Builder? = null
            for (font in families) {
                val uri = font.uri
                val settings = font.variationSettings
                // A systemfont uri is resolved against installed system fonts; any other uri is
                // opened through the content resolver.
                val fontObj = if (Objects.equals(font.uri.scheme, "systemfont")) {
                    // The authority of a "systemfont" uri names the system font family
                    val authority = if (Objects.equals(uri.scheme, "systemfont")) uri.authority else null
                    if (authority != null) {
                        var typeface: Typeface? = Typeface.create(authority, Typeface.NORMAL)
                        val defaultTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                        // A result equal to the default typeface is discarded, so a name that
                        // resolves to the default is not used as the system font.
                        if (typeface == null || typeface == defaultTypeface) {
                            typeface = null
                        }
                        if (typeface != null) {
                            var systemFont: Font? = TypefaceFontLookup.findFont(typeface)
                            // Variation settings are applied by building a copy of the system
                            // font. If that throws IOException, the request yields null and is
                            // skipped; the unmodified font is not used.
                            if (systemFont != null && !TextUtils.isEmpty(settings)) {
                                systemFont = try {
                                    Font.Builder(systemFont).setFontVariationSettings(settings).build()
                                } catch (e: IOException) {
                                    Log.e(
                                        "TypefaceCompatApi31Impl",
                                        "Failed to clone Font instance. Fall back to provider font."
                                    )
                                    null
                                }
                            }
                            systemFont
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    try {
                        // Opens the descriptor read-only; use closes it after build() returns, so
                        // the Font is built while it is still open. A null descriptor yields no
                        // font.
                        resolver.openFileDescriptor(font.uri, "r", null)
                            .use { pfd ->
                                pfd?.let {
                                    // Weight, slant and TTC index come from the request, not from
                                    // the file.
                                    val builder2: Font.Builder =
                                        Font.Builder(pfd)
                                            .setWeight(font.weight)
                                            .setSlant(if (font.isItalic) FontStyle.FONT_SLANT_ITALIC else FontStyle.FONT_SLANT_UPRIGHT)
                                            .setTtcIndex(font.ttcIndex)
                                    if (!TextUtils.isEmpty(font.variationSettings)) {
                                        builder2.setFontVariationSettings(font.variationSettings)
                                    }
                                    builder2.build()
                                }
                            }
                    } catch (e: IOException) {
                        // Only IOException is handled here; other exceptions leave this method,
                        // and createTypeface's catch turns them into a null typeface.
                        Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
                        null
                    }
                }

                if (fontObj != null) {
                    if (builder == null) {
                        builder = FontFamily.Builder(fontObj)
                    } else {
                        builder.addFont(fontObj)
                    }
                }
            }

            return if (builder == null) {
                null // None of the fonts are available.
            } else builder.build()
        }

        /**
         * Returns a distance value between the given styles.
         *
         * @param wanted a wanted style.
         * @param current a font style.
         */
        @JvmStatic
        fun styleDistance(wanted: FontStyle, current: FontStyle): Int {
            // A slant mismatch costs 2, and each full 100 of weight difference costs 1, with
            // integer division dropping the remainder. Wanted (700, upright) against (450, italic)
            // gives 2 + 250/100 = 4, and weights 400 and 450 score the same 0.
            return (if ((wanted.slant == current.slant)) 0 else 2) +
                    abs(wanted.weight - current.weight) / 100

        }

        /** Encodes an int in MessagePack format. */
        @JvmStatic
        fun packInt(value: Int): ByteArray? {
            // Only values outside -32768..32767 reach the longer forms below.
            if (-32768 <= value && value <= 32767) {
                return packShort(value.toShort())
            }
            val prefix: Int
            val asShort: Boolean
            // Negative values here are below -32768 and take prefix -46 with 4 bytes. Positive
            // values up to 65535 take prefix -51 with 2 bytes, and larger ones take prefix -50
            // with 4 bytes.
            if (value < 0) {
                prefix = -46
                asShort = false
            } else if (value <= 65535) {
                prefix = -51
                asShort = true
            } else {
                prefix = -50
                asShort = false
            }
            if (asShort) {
                val header = byteArrayOf(prefix.toByte())
                // toShort keeps the low 16 bits, which the masking loop writes back unsigned:
                // 40000 becomes short -25536 and is emitted as [-51, -100, 64].
                val shortValue = value.toShort()
                val type: KClass<*> = Short::class
                // type is fixed to Short::class, so size is 2 here.
                val size = when (type) {
                    Byte::class -> 1
                    Short::class -> 2
                    Int::class -> 4
                    Long::class -> 8
                    else -> {
                        ErrorReporter.report("Can't split number of type $type to bytes!")
                        return null
                    }
                }
                val body = ByteArray(size)
                // Big-endian byte order
                for (index in 0 until size) {
                    // Each pass shifts the sign-extended value right by 8 times index and masks
                    // the low byte, filling the array from its last slot backwards.
                    body[size - (index + 1)] = ((shortValue.toLong() shr (index * 8)) and 0xffL).toInt().toByte()
                }
                return header + body
            }
            val header = byteArrayOf(prefix.toByte())
            val type: KClass<*> = Int::class
            val size = when (type) {
                Byte::class -> 1
                Short::class -> 2
                Int::class -> 4
                Long::class -> 8
                else -> {
                    ErrorReporter.report("Can't split number of type $type to bytes!")
                    return null
                }
            }
            val body = ByteArray(size)
            for (index in 0 until size) {
                // Same loop over 4 bytes: 70000 becomes [-50, 0, 1, 17, 112].
                body[size - (index + 1)] = ((value.toLong() shr (index * 8)) and 0xffL).toInt().toByte()
            }
            return header + body
        }

        /** Encodes a short in MessagePack format. */
        @JvmStatic
        fun packShort(value: Short): ByteArray? {
            // Values in -127..127 that are at least -32 fit in one byte, so 5 stays [5] and -1
            // stays [-1]. Values from -33 to -127 get a -48 prefix, so -40 becomes [-48, -40].
            if (-127 <= value && value <= 127) {
                val single = value.toByte()
                if (single >= -32) {
                    return byteArrayOf(single)
                }
                return byteArrayOf(-48, single)
            }
            val prefix: Int
            val asByte: Boolean
            // -128 and anything lower take prefix -47 with 2 bytes. 128..255 take prefix -52 with
            // one unsigned byte, and 256..32767 take prefix -51 with 2 bytes, the same prefix
            // packInt uses for 32768..65535.
            if (value < 0) {
                prefix = -47
                asByte = false
            } else if (value <= 255) {
                prefix = -52
                asByte = true
            } else {
                prefix = -51
                asByte = false
            }
            if (asByte) {
                // Masking with 0xff keeps the unsigned value, so 200 becomes [-52, -56].
                return byteArrayOf(prefix.toByte(), (value.toInt() and 0xff).toByte())
            }
            val header = byteArrayOf(prefix.toByte())
            val type: KClass<*> = Short::class
            val size = when (type) {
                Byte::class -> 1
                Short::class -> 2
                Int::class -> 4
                Long::class -> 8
                else -> {
                    ErrorReporter.report("Can't split number of type $type to bytes!")
                    return null
                }
            }
            val body = ByteArray(size)
            for (index in 0 until size) {
                // 300 becomes [-51, 1, 44].
                body[size - (index + 1)] = ((value.toLong() shr (index * 8)) and 0xffL).toInt().toByte()
            }
            return header + body
        }

        /**
         * Encodes a string in MessagePack format. When [disableStr8] is set, strings of 32 to 255
         * bytes use the 16-bit length header instead of the 8-bit one.
         */
        @JvmStatic
        fun packString(value: String, disableStr8: Boolean): ByteArray? {
            // The header is chosen by encoded byte length, not character count.
            val bytes = value.toByteArray(CharsetConstants.DEFAULT)
            val header: ByteArray
            if (bytes.size <= 31) {
                // Up to 31 bytes fit in one header byte, with the length in the low bits: 3 bytes
                // gives 0xa3, stored as -93.
                header = byteArrayOf((bytes.size.toByte().toInt() or 0xa0).toByte())
            } else if (bytes.size <= 255 && !disableStr8) {
                val prefix = byteArrayOf(-39)
                // toByte keeps the low 8 bits, so a length of 200 is held as -56 and written back
                // out as 200 by the masking loop.
                val length = bytes.size.toByte()
                val type: KClass<*> = Byte::class
                val size = when (type) {
                    Byte::class -> 1
                    Short::class -> 2
                    Int::class -> 4
                    Long::class -> 8
                    else -> {
                        ErrorReporter.report("Can't split number of type $type to bytes!")
                        return null
                    }
                }
                val lengthBytes = ByteArray(size)
                for (index in 0 until size) {
                    lengthBytes[size - (index + 1)] = ((length.toLong() shr (index * 8)) and 0xffL).toInt().toByte()
                }
                header = prefix + lengthBytes
            } else if (bytes.size <= 65535) {
                val prefix = byteArrayOf(-38)
                val length = bytes.size.toShort()
                val type: KClass<*> = Short::class
                val size = when (type) {
                    Byte::class -> 1
                    Short::class -> 2
                    Int::class -> 4
                    Long::class -> 8
                    else -> {
                        ErrorReporter.report("Can't split number of type $type to bytes!")
                        return null
                    }
                }
                val lengthBytes = ByteArray(size)
                for (index in 0 until size) {
                    lengthBytes[size - (index + 1)] = ((length.toLong() shr (index * 8)) and 0xffL).toInt().toByte()
                }
                header = prefix + lengthBytes
            } else {
                if (bytes.size > 4294967295L) {
                    val reason = "String too long. Byte size: " + bytes.size + ". Max size: 4294967295"
                    throw MessageException("MsgPack Serialization failure while packing value! Reason: $reason")
                }
                // Longer strings take prefix -37 with a 4-byte big-endian length.
                val prefix = byteArrayOf(-37)
                val length = bytes.size
                val type: KClass<*> = Int::class
                val size = when (type) {
                    Byte::class -> 1
                    Short::class -> 2
                    Int::class -> 4
                    Long::class -> 8
                    else -> {
                        ErrorReporter.report("Can't split number of type $type to bytes!")
                        return null
                    }
                }
                val lengthBytes = ByteArray(size)
                for (index in 0 until size) {
                    lengthBytes[size - (index + 1)] = ((length.toLong() shr (index * 8)) and 0xffL).toInt().toByte()
                }
                header = prefix + lengthBytes
            }
            // The encoded string bytes follow the header unchanged.
            return header + bytes
        }
    }
}
