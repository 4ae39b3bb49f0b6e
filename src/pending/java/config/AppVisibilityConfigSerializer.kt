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

/**
 * Element indices 0 to 6 are shared by the descriptor, childSerializers, both decode paths and the
 * seen bits; a reorder must touch all of them.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AppVisibilityConfigSerializer : GeneratedSerializer<AppVisibilityConfig> {
    // Descriptor; element descriptors come from the child serializers
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "jr.brian.home.data.config.AppVisibilityConfig"
    ) {
        // Each element takes its descriptor by position, so this order and childSerializers must
        // agree.
        val children = childSerializers()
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
        val beginStructure = encoder.beginStructure(descriptor)
        // The comparison uses map equality, so an empty map is omitted and decodes back to
        // emptyMap().
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) ||
            hiddenAppsByPage != emptyMap<String, List<String>>()
        ) {
            // The cast depends on AppVisibilityConfig.childSerializers slot 0 being a non-null
            // lazy map serializer.
            beginStructure.encodeSerializableElement(
                descriptor, 0,
                AppVisibilityConfig.childSerializers[0]!!.value as KSerializer<Map<String, List<String>>>,
                hiddenAppsByPage
            )
        }
        // This is omitted when true, matching the true fallback in deserialize.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || newAppsVisibleByDefault != true) {
            beginStructure.encodeBooleanElement(
                descriptor, 1,
                newAppsVisibleByDefault
            )
        }
        // showAppNames is the only flag here whose default is false, so it is written only when
        // true.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || showAppNames != false) {
            beginStructure.encodeBooleanElement(
                descriptor, 2,
                showAppNames
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || showHomeScreenAppNames != true) {
            beginStructure.encodeBooleanElement(descriptor, 3, showHomeScreenAppNames)
        }
        // 12 must match the appLabelFontSize fallback in deserialize, or a skipped value would
        // read back differently.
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
        // These false and 0 values are placeholders, even though most defaults are true or 12. The
        // result depends on the seen bits, never on these values.
        var hiddenAppsByPage: Map<String, List<String>>? = null
        var newAppsVisibleByDefault = false
        var showAppNames = false
        var showHomeScreenAppNames = false
        var appLabelFontSize = 0
        var showFolderNames = false
        var showSettingsBackButton = false
        val beginStructure = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read
        var seen: Int
        // Sequential decoding reads all seven elements in order, so seen = 127 = 0b1111111.
        if (beginStructure.decodeSequentially()) {
            hiddenAppsByPage = beginStructure.decodeSerializableElement(
                descriptor, 0,
                AppVisibilityConfig.childSerializers[0]!!.value as KSerializer<Map<String, List<String>>>,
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
            seen = 127
        } else {
            var isIncomplete = true
            seen = 0
            // For example, {"showAppNames":true,"appLabelFontSize":14} gives seen = 4 or 16 = 20.
            // Every other field then takes its default.
            while (isIncomplete) {
                val index = beginStructure.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        isIncomplete = false
                    }

                    0 -> {
                        hiddenAppsByPage = beginStructure.decodeSerializableElement(
                            descriptor,
                            0,
                            AppVisibilityConfig.childSerializers[0]!!.value as KSerializer<Map<String, List<String>>>,
                            hiddenAppsByPage
                        )
                        seen = seen or 1
                    }

                    1 -> {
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
                        // Any index other than 0 to 6 or -1 stops decoding with an exception.
                        throw SerializationException("Unknown element index $index")
                    }
                }
            }
        }

        // End
        beginStructure.endStructure(descriptor)

        // Needs a no-argument constructor and var properties. Each field is assigned once, from
        // either its decoded value or its default.
        val config = AppVisibilityConfig()
        if (((seen and 1) == 0)) {
            config.hiddenAppsByPage = emptyMap()
        } else {
            // Bit 0 is set only after the map was decoded, so the assertion cannot fail.
            config.hiddenAppsByPage = hiddenAppsByPage!!
        }
        if (((seen and 2) == 0)) {
            // A missing key gives true, not the false placeholder above.
            config.newAppsVisibleByDefault = true
        } else {
            config.newAppsVisibleByDefault = newAppsVisibleByDefault
        }
        if (((seen and 4) == 0)) {
            config.showAppNames = false
        } else {
            config.showAppNames = showAppNames
        }
        if (((seen and 8) == 0)) {
            config.showHomeScreenAppNames = true
        } else {
            config.showHomeScreenAppNames = showHomeScreenAppNames
        }
        if (((seen and 16) == 0)) {
            // A missing size gives 12, not the 0 placeholder.
            config.appLabelFontSize = 12
        } else {
            config.appLabelFontSize = appLabelFontSize
        }
        if (((seen and 32) == 0)) {
            config.showFolderNames = true
        } else {
            config.showFolderNames = showFolderNames
        }
        if (((seen and 64) == 0)) {
            config.showSettingsBackButton = true
        } else {
            config.showSettingsBackButton = showSettingsBackButton
        }
        return config
    }

    /**
     * A new array is built per call. Slot 0 must stay non-null for the casts in serialize and
     * deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val localResult =
            arrayOf<KSerializer<*>>(
                AppVisibilityConfig.childSerializers[0]!!.value,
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
