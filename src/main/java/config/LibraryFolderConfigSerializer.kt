/*
 * Serializer for LibraryFolderConfig with five optional elements: two non-null strings and three
 * nullable values. Each element is written only when defaults are forced or when it differs from
 * the value deserialize restores, and that value is null for the three nullable ones. Reading
 * takes one of two paths: all elements in index order, or a loop over the reported indices that
 * records each in a bit mask. The var properties of a placeholder instance are then set from that
 * mask.
 */
package config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LibraryFolderConfigSerializer : GeneratedSerializer<LibraryFolderConfig> {
    // Descriptor; element descriptors come from the child serializers
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "jr.brian.home.data.config.LibraryFolderConfig"
    ) {
        // The nullable wrappers in slots 2 to 4 make those element descriptors nullable, so a
        // format accepts an explicit null for them.
        val children = childSerializers()
        element("treeUri", children[0].descriptor, isOptional = true)
        element("displayPath", children[1].descriptor, isOptional = true)
        element("volumeId", children[2].descriptor, isOptional = true)
        element("systemId", children[3].descriptor, isOptional = true)
        element("exclusive", children[4].descriptor, isOptional = true)
    }

    // On encode
    override fun serialize(encoder: Encoder, value: LibraryFolderConfig) {
        val exclusive: Boolean? = value.exclusive
        val systemId: String? = value.systemId
        val volumeId: String? = value.volumeId
        val displayPath: String = value.displayPath
        val treeUri: String = value.treeUri
        val beginStructure = encoder.beginStructure(descriptor)
        // treeUri and displayPath are omitted when they equal the value a missing key decodes to.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || treeUri != "") {
            beginStructure.encodeStringElement(
                descriptor, 0,
                treeUri
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || displayPath != "") {
            beginStructure.encodeStringElement(
                descriptor, 1,
                displayPath
            )
        }
        // volumeId is written only when non-null unless defaults are forced; in that case a null
        // is encoded explicitly through the nullable element call.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || volumeId != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor, 2,
                String.serializer(),
                volumeId
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || systemId != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor, 3,
                String.serializer(),
                systemId
            )
        }
        // exclusive has three states here: null is omitted, while true and false are both written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || exclusive != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor, 4,
                Boolean.serializer(),
                exclusive
            )
        }

        // End
        beginStructure.endStructure(descriptor)
    }

    // On decode
    override fun deserialize(decoder: Decoder): LibraryFolderConfig {
        // Every local starts null, and for the three nullable fields null is also a legal decoded
        // value.
        var treeUri: String? = null
        var displayPath: String? = null
        var volumeId: String? = null
        var systemId: String? = null
        var exclusive: Boolean? = null
        val beginStructure = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read
        var seen: Int
        // Sequential input carries all five elements, so seen becomes 31, binary 11111.
        if (beginStructure.decodeSequentially()) {
            treeUri = beginStructure.decodeStringElement(
                descriptor, 0
            )
            displayPath = beginStructure.decodeStringElement(
                descriptor, 1
            )
            // decodeNullableSerializableElement returns null when the input holds an explicit
            // null, and otherwise a String.
            volumeId = beginStructure.decodeNullableSerializableElement(
                descriptor, 2, String.serializer(), null
            )
            systemId = beginStructure.decodeNullableSerializableElement(
                descriptor, 3, String.serializer(), null
            )
            exclusive = beginStructure.decodeNullableSerializableElement(
                descriptor, 4, Boolean.serializer(), null
            )
            seen = 31
        } else {
            var isIncomplete = true
            seen = 0
            while (isIncomplete) {
                val index = beginStructure.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        treeUri = beginStructure.decodeStringElement(
                            descriptor, 0
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        displayPath = beginStructure.decodeStringElement(
                            descriptor, 1
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        // An explicit null still sets bit 4, but the result is the same null that
                        // a missing key gives.
                        volumeId = beginStructure.decodeNullableSerializableElement(
                            descriptor, 2, String.serializer(), volumeId
                        )
                        seen = seen or 4
                    }

                    3 -> {
                        systemId = beginStructure.decodeNullableSerializableElement(
                            descriptor, 3, String.serializer(), systemId
                        )
                        seen = seen or 8
                    }

                    // The previous exclusive value is passed along for a repeated key; the decoder
                    // decides whether it matters.
                    4 -> {
                        exclusive = beginStructure.decodeNullableSerializableElement(
                            descriptor, 4, Boolean.serializer(), exclusive
                        )
                        seen = seen or 16
                    }

                    -1 -> {
                        isIncomplete = false
                    }

                    else -> {
                        // Any index other than -1 or 0 to 4 fails the decode.
                        throw SerializationException("Unknown element index $index")
                    }
                }
            }
        }

        // End
        beginStructure.endStructure(descriptor)

        // This starts LibraryFolderConfig from placeholder values and sets its var properties.
        // Only fields whose bit is set take decoded values; the rest take the same defaults that
        // serialize skips.
        val config = LibraryFolderConfig("", "", null, null, null)
        // treeUri!! holds because the 1 bit is set only after a String was decoded into treeUri.
        if (((seen and 1) == 0)) {
            config.treeUri = ""
        } else {
            config.treeUri = treeUri!!
        }
        if (((seen and 2) == 0)) {
            config.displayPath = ""
        } else {
            config.displayPath = displayPath!!
        }
        if (((seen and 4) == 0)) {
            config.volumeId = null
        } else {
            // There is no assertion here, so a decoded null is kept as it is.
            config.volumeId = volumeId
        }
        if (((seen and 8) == 0)) {
            config.systemId = null
        } else {
            config.systemId = systemId
        }
        // Example: input with only exclusive = false gives seen = 16, so exclusive is false and
        // the other four take their defaults.
        if (((seen and 16) == 0)) {
            config.exclusive = null
        } else {
            config.exclusive = exclusive
        }
        return config
    }

    /**
     * Non-null String serializers fill slots 0 and 1 and nullable ones fill slots 2 to 4, in
     * descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val localResult =
            arrayOf<KSerializer<*>>(
                String.serializer(),
                String.serializer(),
                String.serializer().nullable,
                String.serializer().nullable,
                Boolean.serializer().nullable
            )
        return localResult
    }
}
