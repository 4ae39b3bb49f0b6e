/*
 * Encodes and decodes the power settings record by hand with kotlinx.serialization, using a
 * descriptor that fixes nine optional elements by index. Decoding collects values and a presence
 * bitmask in one pass, then substitutes a default for every element whose bit is clear. Encoding
 * omits elements equal to those same defaults unless the encoder requests defaults. Element 6 is
 * the only nullable one and goes through the nullable serializable-element calls instead of a
 * primitive call. Defaults live in both deserialize and serialize, so the two must change
 * together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PowerSettingsConfigSerializer : GeneratedSerializer<PowerSettingsConfig> {
    /**
     * Indices 0 to 8 follow this order, and all three functions below address elements by those
     * numbers. wakeMethod and backButtonShortcut are plain Strings, while
     * backButtonShortcutAppPackage is declared String? so it may carry an explicit null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.example.home.data.config.PowerSettingsConfig") {
        element<Boolean>("powerButtonVisible", isOptional = true)
        element<Boolean>("quickDeleteVisible", isOptional = true)
        element<Boolean>("headerVisible", isOptional = true)
        element<String>("wakeMethod", isOptional = true)
        element<Boolean>("backButtonShortcutEnabled", isOptional = true)
        element<String>("backButtonShortcut", isOptional = true)
        element<String?>("backButtonShortcutAppPackage", isOptional = true)
        element<Int>("poweredOffBrightness", isOptional = true)
        element<Boolean>("appDrawerFilterByPage", isOptional = true)
    }

    /**
     * Position i must match descriptor element i, including the nullable wrapper at index 6 and
     * the Int at index 7.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer(), Boolean.serializer(), Boolean.serializer(),
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            String.serializer().nullable,
            Int.serializer(),
            Boolean.serializer(), // appDrawerFilterByPage
        )
    }

    override fun deserialize(decoder: Decoder): PowerSettingsConfig {
        val descriptor = this.descriptor
        val decoder = decoder.beginStructure(descriptor)

        // Bit i is set once element i is read. wakeMethod and backButtonShortcut start as null and
        // are only dereferenced when their bit is set.
        var bitMask0 = 0
        var powerButtonVisible = false
        var quickDeleteVisible = false
        var headerVisible = false
        var wakeMethod: String? = null
        var backButtonShortcutEnabled = false
        var backButtonShortcut: String? = null
        var backButtonShortcutAppPackage: String? = null
        var poweredOffBrightness = 0
        var appDrawerFilterByPage = false

        // Sequential formats supply all nine elements in order, so the mask becomes 0b111111111,
        // which is 511, and no defaults apply.
        if (decoder.decodeSequentially()) {
            powerButtonVisible = decoder.decodeBooleanElement(descriptor, 0)
            quickDeleteVisible = decoder.decodeBooleanElement(descriptor, 1)
            headerVisible = decoder.decodeBooleanElement(descriptor, 2)
            wakeMethod = decoder.decodeStringElement(descriptor, 3)
            backButtonShortcutEnabled = decoder.decodeBooleanElement(descriptor, 4)
            backButtonShortcut = decoder.decodeStringElement(descriptor, 5)
            // null is passed as the previous value here because nothing has been decoded yet for
            // this element.
            backButtonShortcutAppPackage = decoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
            poweredOffBrightness = decoder.decodeIntElement(descriptor, 7)
            appDrawerFilterByPage = decoder.decodeBooleanElement(descriptor, 8)
            bitMask0 = 0b111111111
        } else {
            // Elements may arrive in any order and as any subset; the loop ends at DECODE_DONE and
            // rejects any index past 8 with UnknownFieldException. A repeated key simply
            // overwrites the earlier value.
            loop@ while (true) {
                when (val index = decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        powerButtonVisible = decoder.decodeBooleanElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        quickDeleteVisible = decoder.decodeBooleanElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        headerVisible = decoder.decodeBooleanElement(descriptor, 2)
                        bitMask0 = bitMask0 or 0b100
                    }
                    3 -> {
                        wakeMethod = decoder.decodeStringElement(descriptor, 3)
                        bitMask0 = bitMask0 or 0b1000
                    }
                    4 -> {
                        backButtonShortcutEnabled = decoder.decodeBooleanElement(descriptor, 4)
                        bitMask0 = bitMask0 or 0b10000
                    }
                    5 -> {
                        backButtonShortcut = decoder.decodeStringElement(descriptor, 5)
                        bitMask0 = bitMask0 or 0b100000
                    }
                    6 -> {
                        // The current value is passed as the previous value. An explicit null in
                        // the input still sets bit 0b1000000, which gives the same null result as
                        // leaving the field out.
                        backButtonShortcutAppPackage = decoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), backButtonShortcutAppPackage)
                        bitMask0 = bitMask0 or 0b1000000
                    }
                    7 -> {
                        poweredOffBrightness = decoder.decodeIntElement(descriptor, 7)
                        bitMask0 = bitMask0 or 0b10000000
                    }
                    8 -> {
                        appDrawerFilterByPage = decoder.decodeBooleanElement(descriptor, 8)
                        bitMask0 = bitMask0 or 0b100000000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder.endStructure(descriptor)
        // Example: input with only wakeMethod set to a string and poweredOffBrightness set to 10
        // gives bitMask0 0b10001000, which is 136. Those two fields keep the input values while
        // the rest fall back, so headerVisible is true, backButtonShortcut is NONE, the package is
        // null and the other flags are false.
        return PowerSettingsConfig(
            powerButtonVisible = if (bitMask0 and 0b1 == 0) false else powerButtonVisible,
            quickDeleteVisible = if (bitMask0 and 0b10 == 0) false else quickDeleteVisible,
            headerVisible = if (bitMask0 and 0b100 == 0) true else headerVisible,
            wakeMethod = if (bitMask0 and 0b1000 == 0) "DOUBLE_TAP" else wakeMethod!!,
            backButtonShortcutEnabled = if (bitMask0 and 0b10000 == 0) false else backButtonShortcutEnabled,
            backButtonShortcut = if (bitMask0 and 0b100000 == 0) "NONE" else backButtonShortcut!!,
            backButtonShortcutAppPackage = if (bitMask0 and 0b1000000 == 0) null else backButtonShortcutAppPackage,
            poweredOffBrightness = if (bitMask0 and 0b10000000 == 0) 40 else poweredOffBrightness,
            appDrawerFilterByPage = if (bitMask0 and 0b100000000 == 0) false else appDrawerFilterByPage,
        )
    }

    /**
     * Each element is written when the encoder wants defaults or when the value differs from the
     * fallback used in deserialize. With defaults off, reading the output back therefore rebuilds
     * the same object.
     */
    override fun serialize(encoder: Encoder, value: PowerSettingsConfig) {
        val descriptor = this.descriptor
        val encoder = encoder.beginStructure(descriptor)
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.powerButtonVisible) encoder.encodeBooleanElement(descriptor, 0, value.powerButtonVisible)
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.quickDeleteVisible) encoder.encodeBooleanElement(descriptor, 1, value.quickDeleteVisible)
        // headerVisible defaults to true, so unlike its neighbours it is written only when false.
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || !value.headerVisible) encoder.encodeBooleanElement(descriptor, 2, value.headerVisible)
        if (encoder.shouldEncodeElementDefault(descriptor, 3) || value.wakeMethod != "DOUBLE_TAP") encoder.encodeStringElement(descriptor, 3, value.wakeMethod)
        if (encoder.shouldEncodeElementDefault(descriptor, 4) || value.backButtonShortcutEnabled) encoder.encodeBooleanElement(descriptor, 4, value.backButtonShortcutEnabled)
        if (encoder.shouldEncodeElementDefault(descriptor, 5) || value.backButtonShortcut != "NONE") encoder.encodeStringElement(descriptor, 5, value.backButtonShortcut)
        // With defaults off, a null package is skipped entirely rather than written as an explicit
        // null, and both cases read back as null.
        if (encoder.shouldEncodeElementDefault(descriptor, 6) || value.backButtonShortcutAppPackage != null) encoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.backButtonShortcutAppPackage)
        // Brightness is compared against 40, the same fallback deserialize supplies when bit
        // 0b10000000 is clear.
        if (encoder.shouldEncodeElementDefault(descriptor, 7) || value.poweredOffBrightness != 40) encoder.encodeIntElement(descriptor, 7, value.poweredOffBrightness)
        if (encoder.shouldEncodeElementDefault(descriptor, 8) || value.appDrawerFilterByPage) encoder.encodeBooleanElement(descriptor, 8, value.appDrawerFilterByPage)
        encoder.endStructure(descriptor)
    }
}
