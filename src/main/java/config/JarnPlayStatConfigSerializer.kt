/*
 * Serializer for JarnPlayStatConfig with four optional elements: two strings and two Int counters.
 * serialize writes an element only when the format asks for defaults or when the value differs
 * from what deserialize substitutes for a missing key. deserialize reads all four in order or
 * loops over the reported indices, marking each in a bit mask. It then builds a placeholder
 * instance and assigns each var property from either the decoded value or the default.
 */
package config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object JarnPlayStatConfigSerializer : GeneratedSerializer<JarnPlayStatConfig> {
    // Descriptor; element descriptors come from the child serializers
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "jr.brian.home.data.config.JarnPlayStatConfig"
    ) {
        // Element i's descriptor comes from slot i of childSerializers.
        val children = childSerializers()
        element("systemId", children[0].descriptor, isOptional = true)
        element("relativePath", children[1].descriptor, isOptional = true)
        element("playCount", children[2].descriptor, isOptional = true)
        element("playTimeMinutes", children[3].descriptor, isOptional = true)
    }

    // On encode
    override fun serialize(encoder: Encoder, value: JarnPlayStatConfig) {
        val playTimeMinutes: Int = value.playTimeMinutes
        val playCount: Int = value.playCount
        val relPath: String = value.relativePath
        val system: String = value.systemId
        val beginStructure = encoder.beginStructure(descriptor)
        // Each string element is skipped when it equals the value deserialize fills in for it, so
        // a missing key and that value read back the same.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || system != "") {
            beginStructure.encodeStringElement(
                descriptor, 0,
                system
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || relPath != "") {
            beginStructure.encodeStringElement(
                descriptor, 1,
                relPath
            )
        }
        // The counters default to 0: playCount = 3 is written, while 0 is omitted unless defaults
        // are forced.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || playCount != 0) {
            beginStructure.encodeIntElement(descriptor, 2,
                playCount)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || playTimeMinutes != 0) {
            beginStructure.encodeIntElement(descriptor, 3,
                playTimeMinutes)
        }

        // End
        beginStructure.endStructure(descriptor)
    }

    // On decode
    override fun deserialize(decoder: Decoder): JarnPlayStatConfig {
        // The strings start null and become non-null only through a decoded element, which also
        // sets the bit checked below.
        var system: String? = null
        var relPath: String? = null
        var playCount = 0
        var playTimeMinutes = 0
        val beginStructure = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read
        var seen: Int
        // A sequential decoder delivers every element in index order, so all four are read and
        // seen is 15, binary 1111.
        if (beginStructure.decodeSequentially()) {
            system = beginStructure.decodeStringElement(
                descriptor, 0
            )
            relPath = beginStructure.decodeStringElement(
                descriptor, 1
            )
            playCount = beginStructure.decodeIntElement(
                descriptor, 2
            )
            playTimeMinutes = beginStructure.decodeIntElement(
                descriptor, 3
            )
            seen = 15
        } else {
            var isIncomplete = true
            seen = 0
            while (isIncomplete) {
                // -1 ends the loop; the order of the when branches does not matter, since each
                // index is matched exactly.
                val index = beginStructure.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        // A repeated key overwrites the earlier value, so the last one wins.
                        system = beginStructure.decodeStringElement(
                            descriptor, 0
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        relPath = beginStructure.decodeStringElement(
                            descriptor, 1
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        playCount = beginStructure.decodeIntElement(
                            descriptor, 2
                        )
                        seen = seen or 4
                    }

                    3 -> {
                        playTimeMinutes = beginStructure.decodeIntElement(
                            descriptor, 3
                        )
                        seen = seen or 8
                    }

                    -1 -> {
                        isIncomplete = false
                    }

                    else -> {
                        // Any other index fails the decode.
                        throw SerializationException("Unknown element index $index")
                    }
                }
            }
        }

        // End
        beginStructure.endStructure(descriptor)

        // Starts from placeholder values and sets the var properties. A missing playCount or
        // playTimeMinutes gives 0, the same as the placeholder.
        val config = JarnPlayStatConfig("", "", 0, 0)
        // system!! cannot fail, because the 1 bit is set only after decodeStringElement assigned a
        // String.
        if (((seen and 1) == 0)) {
            config.systemId = ""
        } else {
            config.systemId = system!!
        }
        if (((seen and 2) == 0)) {
            config.relativePath = ""
        } else {
            config.relativePath = relPath!!
        }
        if (((seen and 4) == 0)) {
            // Example: if playCount is absent, bit 4 stays clear and playCount is 0, even when
            // playTimeMinutes = 30 was read.
            config.playCount = 0
        } else {
            config.playCount = playCount
        }
        if (((seen and 8) == 0)) {
            config.playTimeMinutes = 0
        } else {
            config.playTimeMinutes = playTimeMinutes
        }
        return config
    }

    /**
     * The order matches the descriptor: two String serializers, then two Int serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val localResult =
            arrayOf<KSerializer<*>>(
                String.serializer(),
                String.serializer(),
                Int.serializer(),
                Int.serializer()
            )
        return localResult
    }
}
