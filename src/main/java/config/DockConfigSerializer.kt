/*
 * Serializer for DockConfig that omits default-valued elements on write and restores the same
 * defaults on read. Its descriptor holds six optional elements indexed 0 to 5 in the order
 * childSerializers returns them, and both directions use those indices. deserialize collects
 * decoded values plus a bit mask of which indices appeared. It then builds a DockConfig with the
 * no-argument constructor and assigns each property either the decoded value or its default.
 */
package config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DockConfigSerializer : GeneratedSerializer<DockConfig> {
    // Descriptor; element descriptors come from the child serializers
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "jr.brian.home.data.config.DockConfig"
    ) {
        // Descriptor element i takes children[i].descriptor, so the two lists must stay in the
        // same order.
        val children = childSerializers()
        element("apps", children[0].descriptor, isOptional = true)
        element("colorArgb", children[1].descriptor, isOptional = true)
        element("size", children[2].descriptor, isOptional = true)
        element("visible", children[3].descriptor, isOptional = true)
        element("visiblePages", children[4].descriptor, isOptional = true)
        element("maxApps", children[5].descriptor, isOptional = true)
    }

    // On encode
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: DockConfig) {
        val maxApps: Int = value.maxApps
        val visiblePages: List<Int> = value.visiblePages
        val visible: Boolean = value.visible
        val size: String = value.size
        val colorArgb: Int = value.colorArgb
        val apps: List<String> = value.apps
        val beginStructure = encoder.beginStructure(descriptor)
        // apps is written only when non-empty, unless the format asks for defaults; this list
        // serializer matches slot 0 of childSerializers.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || apps != emptyList<String>()) {
            beginStructure.encodeSerializableElement(
                descriptor, 0,
                ListSerializer(String.serializer()),
                apps
            )
        }
        // The default here is -16777216; any other Int, or any value when defaults are forced, is
        // written as element 1.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || colorArgb != -16777216) {
            beginStructure.encodeIntElement(descriptor, 1,
                colorArgb)
        }
        // This is plain String equality, so only the exact text MEDIUM is omitted; a lower-case
        // medium is still written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || size != "MEDIUM") {
            beginStructure.encodeStringElement(
                descriptor, 2,
                size
            )
        }
        // Only false is written, since true is the default restored on read.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || visible != true) {
            beginStructure.encodeBooleanElement(descriptor, 3, visible)
        }
        // An empty visiblePages is omitted; a list such as [0, 2] is written as element 4.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || visiblePages != emptyList<Int>()) {
            beginStructure.encodeSerializableElement(
                descriptor, 4,
                ListSerializer(Int.serializer()),
                visiblePages
            )
        }
        // A maxApps of 5 is omitted; 6 is written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || maxApps != 5) {
            beginStructure.encodeIntElement(descriptor, 5,
                maxApps)
        }

        // End
        beginStructure.endStructure(descriptor)
    }

    // On decode
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DockConfig {
        // Reference-typed locals start null, and the assertions below depend on each bit being set
        // only after the matching assignment.
        var apps: List<String>? = null
        var colorArgb = 0
        var size: String? = null
        var visible = false
        var visiblePages: List<Int>? = null
        var maxApps = 0
        val beginStructure = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read
        var seen: Int
        // Sequential formats supply all six elements in order, so no index lookup is done.
        if (beginStructure.decodeSequentially()) {
            apps = beginStructure.decodeSerializableElement(
                descriptor, 0, ListSerializer(String.serializer()), null
            )
            colorArgb = beginStructure.decodeIntElement(
                descriptor, 1
            )
            size = beginStructure.decodeStringElement(
                descriptor, 2
            )
            visible = beginStructure.decodeBooleanElement(
                descriptor, 3
            )
            visiblePages = beginStructure.decodeSerializableElement(
                descriptor, 4, ListSerializer(Int.serializer()), null
            )
            maxApps = beginStructure.decodeIntElement(
                descriptor, 5
            )
            // 63 is binary 111111: bits 0 to 5, one per element.
            seen = 63
        } else {
            var isIncomplete = true
            seen = 0
            // Runs until decodeElementIndex returns -1; the masks 1, 2, 4, 8, 16 and 32 record
            // which indices were seen.
            while (isIncomplete) {
                val index = beginStructure.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        isIncomplete = false
                    }

                    0 -> {
                        // On a repeated key the current list is passed as previousValue; the
                        // decoder decides whether it is used.
                        apps = beginStructure.decodeSerializableElement(
                            descriptor, 0,
                            ListSerializer(String.serializer()),
                            apps
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        colorArgb = beginStructure.decodeIntElement(
                            descriptor, 1
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        size = beginStructure.decodeStringElement(
                            descriptor, 2
                        )
                        seen = seen or 4
                    }

                    3 -> {
                        visible = beginStructure.decodeBooleanElement(
                            descriptor, 3
                        )
                        seen = seen or 8
                    }

                    4 -> {
                        visiblePages = beginStructure.decodeSerializableElement(
                            descriptor, 4,
                            ListSerializer(Int.serializer()),
                            visiblePages
                        )
                        seen = seen or 16
                    }

                    5 -> {
                        maxApps = beginStructure.decodeIntElement(
                            descriptor, 5
                        )
                        seen = seen or 32
                    }

                    else -> {
                        // Indices other than -1 and 0 to 5 stop decoding with an exception.
                        throw SerializationException("Unknown element index $index")
                    }
                }
            }
        }

        // End
        beginStructure.endStructure(descriptor)

        // DockConfig is built with no arguments and then mutated, so each property must be a var;
        // each one below is assigned exactly once.
        val config = DockConfig()
        if (((seen and 1) == 0)) {
            config.apps = emptyList()
        } else {
            // The assertion holds because bit 1 is set only right after apps was assigned a
            // decoded list.
            config.apps = apps!!
        }
        if (((seen and 2) == 0)) {
            // The same default colour that serialize skips.
            config.colorArgb = -16777216
        } else {
            config.colorArgb = colorArgb
        }
        if (((seen and 4) == 0)) {
            config.size = "MEDIUM"
        } else {
            // Example: input with only size = "SMALL" gives seen = 4, so size is SMALL and all
            // other properties take their defaults.
            config.size = size!!
        }
        if (((seen and 8) == 0)) {
            config.visible = true
        } else {
            config.visible = visible
        }
        if (((seen and 16) == 0)) {
            config.visiblePages = emptyList()
        } else {
            config.visiblePages = visiblePages!!
        }
        if (((seen and 32) == 0)) {
            // The same default of 5 that serialize omits.
            config.maxApps = 5
        } else {
            config.maxApps = maxApps
        }
        return config
    }

    /**
     * Slots 0 and 4 are the list serializers that serialize and deserialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 1 and 5 are both Int serializers, for colorArgb and maxApps.
        val localResult =
            arrayOf<KSerializer<*>>(
                ListSerializer(String.serializer()),
                Int.serializer(),
                String.serializer(),
                Boolean.serializer(),
                ListSerializer(Int.serializer()),
                Int.serializer()
            )
        return localResult
    }
}
