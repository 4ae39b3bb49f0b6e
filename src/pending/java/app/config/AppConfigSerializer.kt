/*
 * Serializes AppConfig's four fields: visibility plus three String-to-String maps. The descriptor
 * fixes element names and indexes 0 to 3. Deserialize, serialize and childSerializers all address
 * elements by those same indexes, so the four places must change together. Decoding pre-fills each
 * field, overwrites whatever the input supplies, then builds AppConfig from all four. Encoding
 * omits a field equal to its starting value unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AppConfigSerializer : GeneratedSerializer<AppConfig> {
    /**
     * The element count 4 must equal the number of addElement calls. isOptional = true lets input
     * omit any key without a missing-field error, which deserialize relies on by pre-filling every
     * field.
     */
    override val descriptor: SerialDescriptor = run {
            val initializedDescriptor = PluginGeneratedSerialDescriptor(serialName = "com.example.home.data.config.AppConfig", generatedSerializer = this@AppConfigSerializer, 4)
            initializedDescriptor.addElement(name = "visibility", isOptional = true)
            initializedDescriptor.addElement(name = "positions", isOptional = true)
            initializedDescriptor.addElement(name = "folders", isOptional = true)
            initializedDescriptor.addElement(name = "pinnedRoms", isOptional = true)
            return@run initializedDescriptor
        }

    /**
     * Example: input {"folders":{"a":"b"}} yields index 2 and then -1. Folders becomes {a=b},
     * while visibility stays AppVisibilityConfig() and positions and pinnedRoms stay empty.
     */
    override fun deserialize(decoder: Decoder): AppConfig {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        // Lazy serializers taken from AppConfig. Entries 1 to 3 supply the map serializers. Entry
        // 0 is never read, because visibility uses AppVisibilityConfig.serializer() directly.
        val typeSerialOverrides: Array<kotlin.Lazy<KSerializer<*>>> = AppConfig.childSerializers

        var index: kotlin.Int = 0
        var isDone: kotlin.Boolean = false
        // Starting values for absent keys. They are passed explicitly to the AppConfig
        // constructor, so the constructor's own defaults are not consulted.
        var visibility: app.config.AppVisibilityConfig =
            AppVisibilityConfig()
        var positions: Map<kotlin.String, kotlin.String> =
            emptyMap()
        var folders: Map<kotlin.String, kotlin.String> =
            emptyMap()
        var pinnedRoms: Map<kotlin.String, kotlin.String> =
            emptyMap()
        // True only for formats that promise every element in descriptor order. This branch
        // therefore reads all four without asking for indexes or checking for an end marker.
        if (compositeDecoder.decodeSequentially()) {
            visibility = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 0, deserializer = AppVisibilityConfig.serializer()) as app.config.AppVisibilityConfig
            positions = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 1, deserializer = typeSerialOverrides[1].value) as Map<kotlin.String, kotlin.String>
            folders = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 2, deserializer = typeSerialOverrides[2].value) as Map<kotlin.String, kotlin.String>
            pinnedRoms = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 3, deserializer = typeSerialOverrides[3].value) as Map<kotlin.String, kotlin.String>
        } else {
            while (!(isDone)) {
                // Returns the index of the next element in the order the input holds it, or -1
                // once the structure has no more elements. Any other index reaches else and throws
                // UnknownFieldException.
                index = compositeDecoder.decodeElementIndex(descriptor = descriptor)
                when (index) {
                    -1 -> isDone = true
                    // previousValue hands over the value already held, so a format that supports
                    // merging can combine a repeated key with it. Otherwise the later occurrence
                    // replaces the earlier one.
                    0 -> visibility = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 0, deserializer = AppVisibilityConfig.serializer(), previousValue = visibility) as app.config.AppVisibilityConfig
                    1 -> positions = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 1, deserializer = typeSerialOverrides[1].value, previousValue = positions) as Map<kotlin.String, kotlin.String>
                    2 -> folders = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 2, deserializer = typeSerialOverrides[2].value, previousValue = folders) as Map<kotlin.String, kotlin.String>
                    3 -> pinnedRoms = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 3, deserializer = typeSerialOverrides[3].value, previousValue = pinnedRoms) as Map<kotlin.String, kotlin.String>
                    else -> throw UnknownFieldException(index = index)

                }
            }
        }
        // Pairs with beginStructure and must come after the last element is read.
        compositeDecoder.endStructure(descriptor = descriptor)
        return AppConfig(visibility = visibility, positions = positions, folders = folders, pinnedRoms = pinnedRoms)
    }

    /**
     * Order must match the descriptor's element indexes, since element serializers are looked up
     * by position in this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeSerialOverrides: Array<kotlin.Lazy<KSerializer<*>>> = AppConfig.childSerializers
        return arrayOf(
            AppVisibilityConfig.serializer(),
            typeSerialOverrides[1].value,
            typeSerialOverrides[2].value,
            typeSerialOverrides[3].value
        )
    }

    /**
     * Example: with defaults not requested, AppConfig(folders = mapOf("a" to "b")) writes only
     * element 2. An all-default AppConfig writes an empty structure.
     */
    override fun serialize(encoder: Encoder, value: AppConfig) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        val typeSerialOverrides: Array<kotlin.Lazy<KSerializer<*>>> = AppConfig.childSerializers
        // Visibility is compared through != with a freshly built AppVisibilityConfig(). It is
        // written whenever that comparison reports a difference.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 0) || value.visibility != app.config.AppVisibilityConfig()) {
            compositeEncoder.encodeSerializableElement(descriptor = descriptor, index = 0, serializer = AppVisibilityConfig.serializer(), value = value.visibility)
        }
        // Map != compares entries, so any non-empty map is written and an empty one is omitted.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 1) || value.positions != emptyMap<kotlin.String, kotlin.String>()) {
            compositeEncoder.encodeSerializableElement(descriptor = descriptor, index = 1, serializer = typeSerialOverrides[1].value as KSerializer<Map<kotlin.String, kotlin.String>>, value = value.positions)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 2) || value.folders != emptyMap<kotlin.String, kotlin.String>()) {
            compositeEncoder.encodeSerializableElement(descriptor = descriptor, index = 2, serializer = typeSerialOverrides[2].value as KSerializer<Map<kotlin.String, kotlin.String>>, value = value.folders)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 3) || value.pinnedRoms != emptyMap<kotlin.String, kotlin.String>()) {
            compositeEncoder.encodeSerializableElement(descriptor = descriptor, index = 3, serializer = typeSerialOverrides[3].value as KSerializer<Map<kotlin.String, kotlin.String>>, value = value.pinnedRoms)
        }
        compositeEncoder.endStructure(descriptor = descriptor)
    }
}
