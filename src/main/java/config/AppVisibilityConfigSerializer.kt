/*
 * Hand-written kotlinx.serialization serializer for AppVisibilityConfig that writes only values
 * that differ from their defaults and puts those defaults back on read. The descriptor lists seven
 * optional elements. Their order and element descriptors come from childSerializers, and serialize
 * and deserialize both address fields by these same indices 0 to 6. serialize opens one structure,
 * emits each non-default element and closes it. deserialize reads either every element in order or
 * whatever indices the decoder reports, recording each in a bit mask. The defaults skipped on
 * write are the ones restored on read, so a round trip gives back the same field values.
 */
package config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Implementing GeneratedSerializer, an internal library interface, needs this opt-in; its
 * childSerializers method is what the descriptor below is built from.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AppVisibilityConfigSerializer : GeneratedSerializer<AppVisibilityConfig> {
    // Descriptor; element descriptors come from the child serializers
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "jr.brian.home.data.config.AppVisibilityConfig"
    ) {
        // childSerializers builds a fresh array here, and slot i must be the serializer for
        // element i, so reordering either list without the other gives elements the wrong
        // descriptor.
        val children = childSerializers()
        // Every element is optional, so a format may leave any key out and deserialize will
        // substitute that field's default.
        element("hiddenAppsByPage", children[0].descriptor, isOptional = true)
        element("newAppsVisibleByDefault", children[1].descriptor, isOptional = true)
        element("showAppNames", children[2].descriptor, isOptional = true)
        element("showHomeScreenAppNames", children[3].descriptor, isOptional = true)
        element("appLabelFontSize", children[4].descriptor, isOptional = true)
        element("showFolderNames", children[5].descriptor, isOptional = true)
        element("showSettingsBackButton", children[6].descriptor, isOptional = true)
    }

    // On encode
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: AppVisibilityConfig) {
        val showSettingsBackButton: Boolean = value.showSettingsBackButton
        val showFolderNames: Boolean = value.showFolderNames
        val appLabelFontSize: Int = value.appLabelFontSize
        val showHomeScreenAppNames: Boolean = value.showHomeScreenAppNames
        val showAppNames: Boolean = value.showAppNames
        val newAppsVisibleByDefault: Boolean = value.newAppsVisibleByDefault
        val hiddenAppsByPage: Map<String, List<String>> = value.hiddenAppsByPage
        // Each check below writes the element when the format asks for defaults through
        // shouldEncodeElementDefault, or when the value differs from the default deserialize
        // restores; otherwise the key is left out.
        val beginStructure = encoder.beginStructure(descriptor)
        // Compared by map equality, so any non-empty map is written and an empty one is skipped
        // unless defaults are forced.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) ||
            hiddenAppsByPage != emptyMap<String, List<String>>()
        ) {
            // The map of page to hidden package names.
            beginStructure.encodeSerializableElement(
                descriptor, 0,
                MapSerializer(String.serializer(), ListSerializer(String.serializer())),
                hiddenAppsByPage
            )
        }
        // Default true: only false produces the key, for example newAppsVisibleByDefault = false
        // is written while true is left out.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || newAppsVisibleByDefault != true) {
            beginStructure.encodeBooleanElement(
                descriptor, 1,
                newAppsVisibleByDefault
            )
        }
        // The one Boolean here whose default is false, so it is written only when true.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || showAppNames != false) {
            beginStructure.encodeBooleanElement(
                descriptor, 2,
                showAppNames
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || showHomeScreenAppNames != true) {
            beginStructure.encodeBooleanElement(descriptor, 3, showHomeScreenAppNames)
        }
        // A font size of 12 is omitted; 14 is written as element 4.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || appLabelFontSize != 12) {
            beginStructure.encodeIntElement(descriptor, 4,
                appLabelFontSize)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || showFolderNames != true) {
            beginStructure.encodeBooleanElement(descriptor, 5, showFolderNames)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || showSettingsBackButton != true) {
            beginStructure.encodeBooleanElement(descriptor, 6, showSettingsBackButton)
        }

        // End
        beginStructure.endStructure(descriptor)
    }

    // On decode
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AppVisibilityConfig {
        var hiddenAppsByPage: Map<String, List<String>>? = null
        // These starting values are read only after a decoded element has overwritten them and set
        // its bit.
        var newAppsVisibleByDefault = false
        var showAppNames = false
        var showHomeScreenAppNames = false
        var appLabelFontSize = 0
        var showFolderNames = false
        var showSettingsBackButton = false
        val beginStructure = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read
        var seen: Int
        // A format that returns true from decodeSequentially delivers every element in index order
        // with none missing, so all seven are read without asking for indices.
        if (beginStructure.decodeSequentially()) {
            // previousValue is null because each element is read exactly once on this path.
            hiddenAppsByPage = beginStructure.decodeSerializableElement(
                descriptor, 0,
                MapSerializer(String.serializer(), ListSerializer(String.serializer())),
                null
            )
            newAppsVisibleByDefault = beginStructure.decodeBooleanElement(
                descriptor, 1
            )
            showAppNames = beginStructure.decodeBooleanElement(
                descriptor, 2
            )
            showHomeScreenAppNames = beginStructure.decodeBooleanElement(
                descriptor, 3
            )
            appLabelFontSize = beginStructure.decodeIntElement(
                descriptor, 4
            )
            showFolderNames = beginStructure.decodeBooleanElement(
                descriptor, 5
            )
            showSettingsBackButton = beginStructure.decodeBooleanElement(
                descriptor, 6
            )
            // 127 is binary 1111111, bits 0 to 6 all set, marking all seven elements present so no
            // default is applied.
            seen = 127
        } else {
            var isIncomplete = true
            seen = 0
            // Loops until the decoder reports -1; indices may arrive in any order and any of them
            // may be absent.
            while (isIncomplete) {
                val index = beginStructure.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        isIncomplete = false
                    }

                    0 -> {
                        // On a repeated key the map already held is passed as previousValue; how
                        // it is used is up to the decoder.
                        hiddenAppsByPage = beginStructure.decodeSerializableElement(
                            descriptor,
                            0,
                            MapSerializer(String.serializer(), ListSerializer(String.serializer())),
                            hiddenAppsByPage
                        )
                        // Each mask is 1 shl index: 1, 2, 4, 8, 16, 32 and 64 for elements 0 to 6.
                        seen = seen or 1
                    }

                    1 -> {
                        // A repeated Boolean key simply overwrites the earlier value, so the last
                        // one wins.
                        newAppsVisibleByDefault = beginStructure.decodeBooleanElement(
                            descriptor, 1
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        showAppNames = beginStructure.decodeBooleanElement(
                            descriptor, 2
                        )
                        seen = seen or 4
                    }

                    3 -> {
                        showHomeScreenAppNames = beginStructure.decodeBooleanElement(
                            descriptor, 3
                        )
                        seen = seen or 8
                    }

                    4 -> {
                        appLabelFontSize = beginStructure.decodeIntElement(
                            descriptor, 4
                        )
                        seen = seen or 16
                    }

                    5 -> {
                        showFolderNames = beginStructure.decodeBooleanElement(
                            descriptor, 5
                        )
                        seen = seen or 32
                    }

                    6 -> {
                        showSettingsBackButton = beginStructure.decodeBooleanElement(
                            descriptor, 6
                        )
                        seen = seen or 64
                    }

                    else -> {
                        // Any index other than -1 and 0 to 6 stops decoding with this exception.
                        throw SerializationException("Unknown element index $index")
                    }
                }
            }
        }

        // End
        beginStructure.endStructure(descriptor)

        // Each field is passed once, from either its decoded value or its default. Bit 0 is set
        // only after the map was decoded, so the assertion cannot fail. A missing key gives true
        // and a missing size gives 12, not the false and 0 placeholders above.
        val config = AppVisibilityConfig(
            hiddenAppsByPage = if (((seen and 1) == 0)) emptyMap() else hiddenAppsByPage!!,
            newAppsVisibleByDefault = if (((seen and 2) == 0)) true else newAppsVisibleByDefault,
            showAppNames = if (((seen and 4) == 0)) false else showAppNames,
            showHomeScreenAppNames = if (((seen and 8) == 0)) true else showHomeScreenAppNames,
            appLabelFontSize = if (((seen and 16) == 0)) 12 else appLabelFontSize,
            showFolderNames = if (((seen and 32) == 0)) true else showFolderNames,
            showSettingsBackButton = if (((seen and 64) == 0)) true else showSettingsBackButton
        )
        // Worked case: input holding only appLabelFontSize = 14 leaves seen = 16, so the result
        // has size 14 and every other field at its default.
        return config
    }

    /**
     * A new array is built per call. Slot 0 is the map serializer that serialize and deserialize
     * use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The order mirrors the descriptor's element indices: the map at slot 0, Int at slot 4 for
        // appLabelFontSize, and Booleans in the remaining slots.
        val localResult =
            arrayOf<KSerializer<*>>(
                MapSerializer(String.serializer(), ListSerializer(String.serializer())),
                Boolean.serializer(),
                Boolean.serializer(),
                Boolean.serializer(),
                Int.serializer(),
                Boolean.serializer(),
                Boolean.serializer()
            )
        return localResult
    }
}
