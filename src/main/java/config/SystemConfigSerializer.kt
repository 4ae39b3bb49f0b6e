/*
 * Hand-written kotlinx.serialization serializer for SystemConfig that maps its six properties to
 * indexed elements 0 to 5 of one class descriptor. The descriptor, serialize, deserialize and
 * childSerializers all rely on that same index order, so adding or reordering a property means
 * changing all four together. Writing skips any element whose value matches the one deserialize
 * assumes when that element is absent, unless the format asks for defaults, so a round trip
 * restores the same values. Reading accepts elements in any order and leaves missing ones at those
 * fallback values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
object SystemConfigSerializer : GeneratedSerializer<SystemConfig> {
    /**
     * Every element is optional, so input may omit any key; hiddenGames is the only element with a
     * nullable descriptor, matching its List<String>? property.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "jr.brian.home.data.config.SystemConfig",
        ) {
            element("badgesVisible", Boolean.serializer().descriptor, isOptional = true)
            element("shadeTabPage", Int.serializer().descriptor, isOptional = true)
            element("hiddenSystems", ListSerializer(serializer<String>()).descriptor, isOptional = true)
            element("hiddenGames", ListSerializer(serializer<String>()).nullable.descriptor, isOptional = true)
            element("systemFolderMappings", ListSerializer(serializer<String>()).descriptor, isOptional = true)
            element("rcNotificationsEnabled", Boolean.serializer().descriptor, isOptional = true)
        }

    override fun serialize(
        encoder: Encoder,
        value: SystemConfig,
    ) {
        val composite = encoder.beginStructure(descriptor)
        // badgesVisible is written only when false (or when defaults are requested), because true
        // is what deserialize falls back to; for example, true with a format that omits defaults
        // produces no key at all.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || !value.badgesVisible) {
            composite.encodeBooleanElement(descriptor, 0, value.badgesVisible)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.shadeTabPage != 0) {
            composite.encodeIntElement(descriptor, 1, value.shadeTabPage)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.hiddenSystems != emptyList<String>()) {
            composite.encodeSerializableElement(descriptor, 2, ListSerializer(serializer<String>()), value.hiddenSystems)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.hiddenGames != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, ListSerializer(serializer<String>()), value.hiddenGames)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.systemFolderMappings != emptyList<String>()) {
            composite.encodeSerializableElement(
                descriptor,
                4,
                ListSerializer(serializer<String>()),
                value.systemFolderMappings
            )
        }
        // Unlike badgesVisible, this flag is written only when true, since false is its fallback
        // on read.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.rcNotificationsEnabled) {
            composite.encodeBooleanElement(descriptor, 5, value.rcNotificationsEnabled)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SystemConfig {
        val composite = decoder.beginStructure(this.descriptor)
        // These locals start at the values used when an element is missing, so absent keys need no
        // extra handling.
        var badgesVisible = true
        var shadeTabPage = 0
        var hiddenSystems = emptyList<String>()
        var hiddenGames: List<String>? = null
        var systemFolderMappings = emptyList<String>()
        var rcNotificationsEnabled = false
        // In sequential mode the format supplies every element in index order, so all six are read
        // without consulting indices.
        if (composite.decodeSequentially()) {
            badgesVisible = composite.decodeBooleanElement(descriptor, 0)
            shadeTabPage = composite.decodeIntElement(descriptor, 1)
            hiddenSystems = composite.decodeSerializableElement(descriptor, 2, ListSerializer(serializer<String>()))
            hiddenGames = composite.decodeNullableSerializableElement(descriptor, 3, ListSerializer(serializer<String>()))
            systemFolderMappings = composite.decodeSerializableElement(descriptor, 4, ListSerializer(serializer<String>()))
            rcNotificationsEnabled = composite.decodeBooleanElement(descriptor, 5)
        } else {
            // Otherwise elements arrive by index in any order until DECODE_DONE; a repeated key
            // overwrites the earlier value, and an index outside 0 to 5 throws
            // UnknownFieldException.
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> badgesVisible = composite.decodeBooleanElement(descriptor, 0)
                    1 -> shadeTabPage = composite.decodeIntElement(descriptor, 1)
                    2 -> hiddenSystems = composite.decodeSerializableElement(descriptor, 2, ListSerializer(serializer<String>()))
                    3 -> hiddenGames = composite.decodeNullableSerializableElement(descriptor, 3, ListSerializer(serializer<String>()))
                    4 -> systemFolderMappings = composite.decodeSerializableElement(descriptor, 4, ListSerializer(serializer<String>()))
                    5 -> rcNotificationsEnabled = composite.decodeBooleanElement(descriptor, 5)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Arguments are passed by position, so their order must stay in step with the SystemConfig
        // constructor's parameter order.
        return SystemConfig(
            badgesVisible,
            shadeTabPage,
            hiddenSystems,
            hiddenGames,
            systemFolderMappings,
            rcNotificationsEnabled
        )
    }

    /**
     * Entries are listed in element index order and match the element serializers used in
     * serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        Int.serializer(),
        ListSerializer(serializer<String>()),
        ListSerializer(serializer<String>()).nullable,
        ListSerializer(serializer<String>()),
        Boolean.serializer()
    )
}
