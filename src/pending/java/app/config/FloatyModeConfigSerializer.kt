/*
 * Serializes FloatyModeConfig's eight fields: six flags, a list of strings and an int count. The
 * descriptor fixes names and indexes 0 to 7. Deserialize, serialize and childSerializers all share
 * these indexes, so reordering or adding a field means changing all four places together. Decoding
 * pre-fills each field with false, an empty list or 0, overwrites what the input supplies, and
 * passes all eight to the constructor. Encoding omits a field at that starting value unless the
 * encoder asks for defaults.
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
object FloatyModeConfigSerializer : GeneratedSerializer<FloatyModeConfig> {
    override val descriptor: SerialDescriptor = run {
            // The count 8 must equal the addElement calls below. Each element is optional, so
            // input may omit any of them.
            val initializedDescriptor = PluginGeneratedSerialDescriptor(serialName = "com.example.home.data.config.FloatyModeConfig", generatedSerializer = this@FloatyModeConfigSerializer, 8)
            initializedDescriptor.addElement(name = "isUnlocked", isOptional = true)
            initializedDescriptor.addElement(name = "isActive", isOptional = true)
            initializedDescriptor.addElement(name = "enabledTabs", isOptional = true)
            initializedDescriptor.addElement(name = "sectionTapKonfettiEnabled", isOptional = true)
            initializedDescriptor.addElement(name = "poweredOffFloatyEffectEnabled", isOptional = true)
            initializedDescriptor.addElement(name = "appsModalFloatyEffectEnabled", isOptional = true)
            initializedDescriptor.addElement(name = "appDrawerFloatyAppCount", isOptional = true)
            initializedDescriptor.addElement(name = "appDrawerBubblePopEnabled", isOptional = true)
            return@run initializedDescriptor
        }

    /**
     * Example: input {"isActive":true,"appDrawerFloatyAppCount":3} gives indexes 1, then 6, then
     * -1. This produces isActive = true and appDrawerFloatyAppCount = 3, with every other field at
     * its starting value.
     */
    override fun deserialize(decoder: Decoder): FloatyModeConfig {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        // Only entry 2, the list serializer for enabledTabs, is read from this array. The other
        // elements use the built-in Boolean and Int serializers.
        val typeSerialOverrides: Array<kotlin.Lazy<KSerializer<*>>> = FloatyModeConfig.childSerializers

        var index: kotlin.Int = 0
        var isDone: kotlin.Boolean = false
        // Starting values used when a key is absent. They go straight into the constructor, so
        // FloatyModeConfig's own defaults do not apply here.
        var isUnlocked: kotlin.Boolean =
            false
        var isActive: kotlin.Boolean =
            false
        var enabledTabs: List<kotlin.String> =
            emptyList()
        var sectionTapKonfettiEnabled: kotlin.Boolean =
            false
        var poweredOffFloatyEffectEnabled: kotlin.Boolean =
            false
        var appsModalFloatyEffectEnabled: kotlin.Boolean =
            false
        var appDrawerFloatyAppCount: kotlin.Int =
            0
        var appDrawerBubblePopEnabled: kotlin.Boolean =
            false
        // Sequential formats supply all eight elements in index order. This branch reads each one
        // once and never looks for -1.
        if (compositeDecoder.decodeSequentially()) {
            isUnlocked = compositeDecoder.decodeBooleanElement(descriptor = descriptor, index = 0)
            isActive = compositeDecoder.decodeBooleanElement(descriptor = descriptor, index = 1)
            enabledTabs = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 2, deserializer = typeSerialOverrides[2].value) as List<kotlin.String>
            sectionTapKonfettiEnabled = compositeDecoder.decodeBooleanElement(descriptor = descriptor, index = 3)
            poweredOffFloatyEffectEnabled = compositeDecoder.decodeBooleanElement(descriptor = descriptor, index = 4)
            appsModalFloatyEffectEnabled = compositeDecoder.decodeBooleanElement(descriptor = descriptor, index = 5)
            appDrawerFloatyAppCount = compositeDecoder.decodeIntElement(descriptor = descriptor, index = 6)
            appDrawerBubblePopEnabled = compositeDecoder.decodeBooleanElement(descriptor = descriptor, index = 7)
        } else {
            while (!(isDone)) {
                // -1 marks the end of the structure. Any index outside 0 to 7 falls to the else
                // branch and throws UnknownFieldException.
                index = compositeDecoder.decodeElementIndex(descriptor = descriptor)
                when (index) {
                    -1 -> isDone = true
                    // Primitive elements are read without previousValue, so a repeated key simply
                    // overwrites the earlier value.
                    0 -> isUnlocked = compositeDecoder.decodeBooleanElement(descriptor = descriptor, index = 0)
                    1 -> isActive = compositeDecoder.decodeBooleanElement(descriptor = descriptor, index = 1)
                    // The list is the only element read with previousValue, which leaves any
                    // merging of a repeated key to the format.
                    2 -> enabledTabs = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index = 2, deserializer = typeSerialOverrides[2].value, previousValue = enabledTabs) as List<kotlin.String>
                    3 -> sectionTapKonfettiEnabled = compositeDecoder.decodeBooleanElement(descriptor = descriptor, index = 3)
                    4 -> poweredOffFloatyEffectEnabled = compositeDecoder.decodeBooleanElement(descriptor = descriptor, index = 4)
                    5 -> appsModalFloatyEffectEnabled = compositeDecoder.decodeBooleanElement(descriptor = descriptor, index = 5)
                    6 -> appDrawerFloatyAppCount = compositeDecoder.decodeIntElement(descriptor = descriptor, index = 6)
                    7 -> appDrawerBubblePopEnabled = compositeDecoder.decodeBooleanElement(descriptor = descriptor, index = 7)
                    else -> throw UnknownFieldException(index = index)

                }
            }
        }
        // Pairs with beginStructure above and must come after the last element is read.
        compositeDecoder.endStructure(descriptor = descriptor)
        return FloatyModeConfig(isUnlocked = isUnlocked, isActive = isActive, enabledTabs = enabledTabs, sectionTapKonfettiEnabled = sectionTapKonfettiEnabled, poweredOffFloatyEffectEnabled = poweredOffFloatyEffectEnabled, appsModalFloatyEffectEnabled = appsModalFloatyEffectEnabled, appDrawerFloatyAppCount = appDrawerFloatyAppCount, appDrawerBubblePopEnabled = appDrawerBubblePopEnabled)
    }

    /**
     * Position i must hold the serializer for descriptor element i, since element serializers are
     * looked up by index. Entry 2 reuses FloatyModeConfig's lazy list serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(
                Boolean.serializer(),
                Boolean.serializer(),
                FloatyModeConfig.childSerializers[2].value,
                Boolean.serializer(),
                Boolean.serializer(),
                Boolean.serializer(),
                Int.serializer(),
                Boolean.serializer()
            )

    /**
     * Example: with defaults not requested, FloatyModeConfig(isUnlocked = true,
     * appDrawerFloatyAppCount = 0) writes only element 0, because the count equals its starting
     * value of 0.
     */
    override fun serialize(encoder: Encoder, value: FloatyModeConfig) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        val typeSerialOverrides: Array<kotlin.Lazy<KSerializer<*>>> = FloatyModeConfig.childSerializers
        // For a Boolean whose starting value is false, the value itself is the difference test:
        // true is written, false is skipped.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 0) || value.isUnlocked) {
            compositeEncoder.encodeBooleanElement(descriptor = descriptor, index = 0, value = value.isUnlocked)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 1) || value.isActive) {
            compositeEncoder.encodeBooleanElement(descriptor = descriptor, index = 1, value = value.isActive)
        }
        // List != compares contents, so any non-empty list is written and an empty one is omitted.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 2) || value.enabledTabs != emptyList<kotlin.String>()) {
            compositeEncoder.encodeSerializableElement(descriptor = descriptor, index = 2, serializer = typeSerialOverrides[2].value as KSerializer<List<kotlin.String>>, value = value.enabledTabs)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 3) || value.sectionTapKonfettiEnabled) {
            compositeEncoder.encodeBooleanElement(descriptor = descriptor, index = 3, value = value.sectionTapKonfettiEnabled)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 4) || value.poweredOffFloatyEffectEnabled) {
            compositeEncoder.encodeBooleanElement(descriptor = descriptor, index = 4, value = value.poweredOffFloatyEffectEnabled)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 5) || value.appsModalFloatyEffectEnabled) {
            compositeEncoder.encodeBooleanElement(descriptor = descriptor, index = 5, value = value.appsModalFloatyEffectEnabled)
        }
        // Any nonzero count, including a negative one, is written. 0 is omitted unless defaults
        // are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 6) || value.appDrawerFloatyAppCount != 0) {
            compositeEncoder.encodeIntElement(descriptor = descriptor, index = 6, value = value.appDrawerFloatyAppCount)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 7) || value.appDrawerBubblePopEnabled) {
            compositeEncoder.encodeBooleanElement(descriptor = descriptor, index = 7, value = value.appDrawerBubblePopEnabled)
        }
        compositeEncoder.endStructure(descriptor = descriptor)
    }
}
