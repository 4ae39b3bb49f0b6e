/*
 * Reads and writes WallpaperConfig by hand in the same shape the serialization plugin generates,
 * which needs the internal GeneratedSerializer and PluginGeneratedSerialDescriptor types; the
 * file-level suppression allows those internal references. The descriptor fixes five element
 * indices, and serialize, deserialize and childSerializers all rely on that order. Writing omits
 * any field still at its default unless the format asks for defaults. Reading records the indices
 * it sees in a bit mask, then builds a WallpaperConfig and assigns each property, using the
 * default for every index that never arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [WallpaperConfig]: the selection `type` (default "NONE") plus the
 * optional active and saved URI fields, in the order 0=type, 1=activeUri,
 * 2=savedImageUri, 3=savedGifUri, 4=savedVideoUri.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WallpaperConfigSerializer : GeneratedSerializer<WallpaperConfig> {
    /**
     * All five elements are optional, so input may omit any of them. Each element's index is also
     * its bit in the decode mask (1 shl index).
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.example.home.data.config.WallpaperConfig", this, 5).apply {
        addElement("type", isOptional = true)
        addElement("activeUri", isOptional = true)
        addElement("savedImageUri", isOptional = true)
        addElement("savedGifUri", isOptional = true)
        addElement("savedVideoUri", isOptional = true)
    }

    /**
     * The order must match the descriptor indices: index 0 is a non-null string and indices 1 to 4
     * are nullable strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, obj: WallpaperConfig) {
        val activeUri = obj.activeUri
        val savedImageUri = obj.savedImageUri
        val savedGifUri = obj.savedGifUri
        val savedVideoUri = obj.savedVideoUri
        val type = obj.type
        val endIdx = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault is true only when the format is set to encode defaults.
        // Otherwise type is written only when it differs from "NONE"; for example, a "NONE"
        // wallpaper under a default Json configuration produces no "type" key.
        if (endIdx.shouldEncodeElementDefault(descriptor, 0) || type != "NONE") {
            endIdx.encodeStringElement(descriptor, 0, type)
        }
        // Null URIs are dropped the same way, so by default only the URIs that are set appear in
        // the output.
        if (endIdx.shouldEncodeElementDefault(descriptor, 1) || activeUri != null) {
            endIdx.encodeNullableSerializableElement(descriptor, 1, String.serializer(), activeUri)
        }
        if (endIdx.shouldEncodeElementDefault(descriptor, 2) || savedImageUri != null) {
            endIdx.encodeNullableSerializableElement(descriptor, 2, String.serializer(), savedImageUri)
        }
        if (endIdx.shouldEncodeElementDefault(descriptor, 3) || savedGifUri != null) {
            endIdx.encodeNullableSerializableElement(descriptor, 3, String.serializer(), savedGifUri)
        }
        if (endIdx.shouldEncodeElementDefault(descriptor, 4) || savedVideoUri != null) {
            endIdx.encodeNullableSerializableElement(descriptor, 4, String.serializer(), savedVideoUri)
        }
        // Closes the structure opened by beginStructure above; the two calls must stay paired.
        endIdx.endStructure(descriptor)
    }

    /**
     * bitField gets bit (1 shl index) set once an element has been read. It is the only record of
     * presence, because a null URI is a legal value.
     */
    override fun deserialize(decoder: Decoder): WallpaperConfig {
        var bitField = 0
        var type = null as String?
        var activeUri = null as String?
        var savedImageUri = null as String?
        var savedGifUri = null as String?
        var savedVideoUri = null as String?
        val endIdx = decoder.beginStructure(descriptor)
        // Formats that return true here supply every element in descriptor order, so all five are
        // read without index lookup and every bit gets set.
        if (endIdx.decodeSequentially()) {
            type = endIdx.decodeStringElement(descriptor, 0)
            bitField = bitField or 1
            activeUri = endIdx.decodeNullableSerializableElement(descriptor, 1, String.serializer(), activeUri)
            bitField = bitField or 2
            savedImageUri = endIdx.decodeNullableSerializableElement(descriptor, 2, String.serializer(), savedImageUri)
            bitField = bitField or 4
            savedGifUri = endIdx.decodeNullableSerializableElement(descriptor, 3, String.serializer(), savedGifUri)
            bitField = bitField or 8
            savedVideoUri = endIdx.decodeNullableSerializableElement(descriptor, 4, String.serializer(), savedVideoUri)
            bitField = bitField or 16
        } else {
            var reading = true
            while (reading) {
                // Otherwise indices come in any order until DECODE_DONE. If a key repeats, the
                // later value overwrites the earlier one and its bit stays set.
                when (val index = endIdx.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        reading = false
                    }
                    0 -> {
                        type = endIdx.decodeStringElement(descriptor, 0)
                        bitField = bitField or 1
                    }
                    1 -> {
                        activeUri = endIdx.decodeNullableSerializableElement(descriptor, 1, String.serializer(), activeUri)
                        bitField = bitField or 2
                    }
                    2 -> {
                        savedImageUri = endIdx.decodeNullableSerializableElement(descriptor, 2, String.serializer(), savedImageUri)
                        bitField = bitField or 4
                    }
                    3 -> {
                        savedGifUri = endIdx.decodeNullableSerializableElement(descriptor, 3, String.serializer(), savedGifUri)
                        bitField = bitField or 8
                    }
                    4 -> {
                        savedVideoUri = endIdx.decodeNullableSerializableElement(descriptor, 4, String.serializer(), savedVideoUri)
                        bitField = bitField or 16
                    }
                    else -> {
                        // Any index other than 0 to 4 aborts decoding.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        endIdx.endStructure(descriptor)
        // The object is built through the Int constructor and then filled in property by property,
        // so the assignments below decide every field's final value.
        val config = WallpaperConfig(0)
        // Bit 1 is set only right after decodeStringElement assigns a non-null string, so type!!
        // cannot fail on this branch.
        if (bitField and 1 == 0) {
            config.type = "NONE"
        } else {
            config.type = type!!
        }
        // For example, input {"type":"IMAGE"} leaves bitField at 1, so all four URIs fall through
        // to null.
        if (bitField and 2 == 0) {
            config.activeUri = null
        } else {
            config.activeUri = activeUri
        }
        if (bitField and 4 == 0) {
            config.savedImageUri = null
        } else {
            config.savedImageUri = savedImageUri
        }
        if (bitField and 8 == 0) {
            config.savedGifUri = null
        } else {
            config.savedGifUri = savedGifUri
        }
        if (bitField and 16 == 0) {
            config.savedVideoUri = null
        } else {
            config.savedVideoUri = savedVideoUri
        }
        return config
    }
}
