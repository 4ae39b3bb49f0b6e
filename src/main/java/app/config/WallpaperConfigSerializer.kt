/*
 * Converts WallpaperConfig to and from any kotlinx.serialization format through a five-element
 * descriptor. serialize leaves out each value that equals its default unless the format asks for
 * defaults. deserialize records in a bit mask which elements it saw and gives every unseen one its
 * constructor default. The descriptor's element order sets the indices 0 to 4 used everywhere
 * below, so serialize, deserialize and childSerializers must keep that order. The file-level
 * suppression lets it use internal library classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object WallpaperConfigSerializer : GeneratedSerializer<WallpaperConfig> {

    /**
     * The count 5 must equal the number of addElement calls, and true marks each element optional,
     * which fits deserialize supplying a default for any element the input leaves out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.home.data.config.WallpaperConfig", this, 5).apply {
        addElement("type", true)
        addElement("activeUri", true)
        addElement("savedImageUri", true)
        addElement("savedGifUri", true)
        addElement("savedVideoUri", true)
    }

    override fun serialize(encoder: Encoder, value: WallpaperConfig) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The literal NONE must match the constructor default and the fallback in deserialize;
        // with defaults not requested, a config whose fields all hold defaults encodes with no
        // elements at all.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.type != "NONE") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.type)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.activeUri != null) {
            // The URIs go through the nullable path, so when the format asks for defaults a null
            // URI is written as an explicit null rather than skipped.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.activeUri)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.savedImageUri != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.savedImageUri)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.savedGifUri != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.savedGifUri)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.savedVideoUri != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.savedVideoUri)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): WallpaperConfig {
        val input = decoder.beginStructure(descriptor)
        // One bit per element that was present in the input; missing elements get their defaults.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        // A format that returns true here delivers every element once and in descriptor order, so
        // all five are read in turn and every bit gets set.
        if (input.decodeSequentially()) {
            local0 = input.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
            local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            bitMask0 = bitMask0 or 2
            local2 = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            bitMask0 = bitMask0 or 4
            local3 = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            bitMask0 = bitMask0 or 8
            local4 = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            bitMask0 = bitMask0 or 16
        } else {
            var shouldContinue = true
            while (shouldContinue) {
                // Other formats report indices in any order until -1 ends the structure; a
                // repeated index overwrites the earlier value, which is passed in as the previous
                // one, and an index outside 0 to 4 throws UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> shouldContinue = false
                    0 -> {
                        local0 = input.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }

                    1 -> {
                        local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                        bitMask0 = bitMask0 or 2
                    }

                    2 -> {
                        local2 = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                        bitMask0 = bitMask0 or 4
                    }

                    3 -> {
                        local3 = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
                        bitMask0 = bitMask0 or 8
                    }

                    4 -> {
                        local4 = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
                        bitMask0 = bitMask0 or 16
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // A clear bit means that element never appeared, so the default goes in its place; for
        // input with only activeUri, bitMask0 is 2, which gives type NONE and three null URIs. The
        // !! holds because bit value 1 is set only right after local0 receives a decoded string.
        return WallpaperConfig(
            if (bitMask0 and 1 == 0) "NONE" else local0!!,
            if (bitMask0 and 2 == 0) null else local1,
            if (bitMask0 and 4 == 0) null else local2,
            if (bitMask0 and 8 == 0) null else local3,
            if (bitMask0 and 16 == 0) null else local4,
        )
    }

    /**
     * The descriptor reads its element descriptors from this array by index: a non-null String for
     * type, then four nullable Strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
}
