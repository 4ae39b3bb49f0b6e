/*
 * Serializes WidgetPageAppsConfig's two fields, a list of strings and a flag, under element
 * indexes 0 and 1 fixed by the descriptor. Decoding starts from an empty list and false, replaces
 * whatever the input supplies, then builds the object. Encoding omits a field at that starting
 * value unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object WidgetPageAppsConfigSerializer : GeneratedSerializer<WidgetPageAppsConfig> {
    override val descriptor: SerialDescriptor = run {
            // Count 2 must match the two addElement calls. Both elements are optional, so {}
            // decodes to an empty list and false.
            val initializedDescriptor = PluginGeneratedSerialDescriptor(serialName = "com.example.home.data.config.WidgetPageAppsConfig", generatedSerializer = this@WidgetPageAppsConfigSerializer, 2)
            initializedDescriptor.addElement(name = "visibleApps", isOptional = true)
            initializedDescriptor.addElement(name = "appsFirst", isOptional = true)
            return@run initializedDescriptor
        }

    override fun deserialize(decoder: Decoder): WidgetPageAppsConfig {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        // Entry 0 supplies the list serializer for visibleApps. appsFirst uses the built-in
        // Boolean serializer instead.
        val typeSerialOverrides: Array<kotlin.Lazy<KSerializer<*>>> = WidgetPageAppsConfig.childSerializers

        var index: kotlin.Int = 0
        var isDone: kotlin.Boolean = false
        var visibleApps: List<kotlin.String> =
            emptyList()
        var appsFirst: kotlin.Boolean =
            false
        // In sequential mode both elements are read in order with no end marker, so the input must
        // hold both.
        if (compositeDecoder.decodeSequentially()) {
            visibleApps = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 0, deserializer = typeSerialOverrides[0].value) as List<kotlin.String>
            appsFirst = compositeDecoder.decodeBooleanElement(descriptor = descriptor, index = 1)
        } else {
            while (!(isDone)) {
                // Example: {"appsFirst":true} yields index 1 and then -1, giving appsFirst = true
                // and an empty visibleApps. An index other than -1, 0 or 1 throws.
                index = compositeDecoder.decodeElementIndex(descriptor = descriptor)
                when (index) {
                    -1 -> isDone = true
                    0 -> visibleApps = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 0, deserializer = typeSerialOverrides[0].value, previousValue = visibleApps) as List<kotlin.String>
                    1 -> appsFirst = compositeDecoder.decodeBooleanElement(descriptor = descriptor, index = 1)
                    else -> throw UnknownFieldException(index = index)

                }
            }
        }
        compositeDecoder.endStructure(descriptor = descriptor)
        return WidgetPageAppsConfig(visibleApps = visibleApps, appsFirst = appsFirst)
    }

    /**
     * Order must match the descriptor indexes: the list serializer at 0, Boolean at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(
                WidgetPageAppsConfig.childSerializers[0].value,
                Boolean.serializer()
            )

    override fun serialize(encoder: Encoder, value: WidgetPageAppsConfig) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        val typeSerialOverrides: Array<kotlin.Lazy<KSerializer<*>>> = WidgetPageAppsConfig.childSerializers
        // Example: when defaults are not requested, WidgetPageAppsConfig(visibleApps =
        // listOf("x"), appsFirst = false) writes only element 0.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 0) || value.visibleApps != emptyList<kotlin.String>()) {
            compositeEncoder.encodeSerializableElement(descriptor = descriptor, index = 0, serializer = typeSerialOverrides[0].value as KSerializer<List<kotlin.String>>, value = value.visibleApps)
        }
        // appsFirst is written only when true, since false is its starting value.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 1) || value.appsFirst) {
            compositeEncoder.encodeBooleanElement(descriptor = descriptor, index = 1, value = value.appsFirst)
        }
        compositeEncoder.endStructure(descriptor = descriptor)
    }
}
