/*
 * Reads and writes the grid settings record with kotlinx.serialization by hand, in the shape the
 * plugin generates. A class descriptor names seven optional elements by index, and
 * childSerializers lists their serializers in that same index order. deserialize fills locals and
 * a presence bitmask before building the object, and serialize skips any element still at its
 * default. The defaults appear twice, as fallbacks in deserialize and as comparisons in serialize,
 * so a changed default must be changed in both places or absent fields and omitted fields will
 * disagree. The file suppression lets it reach the library's internal GeneratedSerializer
 * interface.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object GridSettingsConfigSerializer : GeneratedSerializer<GridSettingsConfig> {
    /**
     * Element indices 0 to 6 come from this declaration order, and deserialize, serialize and
     * childSerializers all use the same numbers, so inserting an element shifts every later index.
     * Each element is optional, which lets formats accept input that leaves any of them out.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.example.home.data.config.GridSettingsConfig") {
        element<Int>("columnCount", isOptional = true)
        element<Int>("rowCount", isOptional = true)
        element<Boolean>("unlimitedMode", isOptional = true)
        element<Boolean>("notificationShadeEnabled", isOptional = true)
        element<String>("tabTransitionAnimationName", isOptional = true)
        element<Boolean>("iconSnapEnabled", isOptional = true)
        element<Boolean>("bottomFlingAppDrawerEnabled", isOptional = true)
    }

    /**
     * Entry i must be the serializer for descriptor element i: here two Ints, two Booleans, a
     * String, then two Booleans.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(), Int.serializer(), Boolean.serializer(), Boolean.serializer(),
            String.serializer(),
            Boolean.serializer(), // iconSnapEnabled
            Boolean.serializer(), // bottomFlingAppDrawerEnabled
        )
    }

    override fun deserialize(decoder: Decoder): GridSettingsConfig {
        val descriptor = this.descriptor
        val decoder = decoder.beginStructure(descriptor)

        // Bit i records that element i was read; a clear bit later selects the default for that
        // field.
        var bitMask0 = 0
        var columnCount = 0
        var rowCount = 0
        var unlimitedMode = false
        var notificationShadeEnabled = false
        var tabTransitionAnimationName: String? = null
        var iconSnapEnabled = false
        var bottomFlingAppDrawerEnabled = false

        // Formats that promise every element in index order take this branch, so all seven bits
        // are set at once, 0b1111111 or 127.
        if (decoder.decodeSequentially()) {
            columnCount = decoder.decodeIntElement(descriptor, 0)
            rowCount = decoder.decodeIntElement(descriptor, 1)
            unlimitedMode = decoder.decodeBooleanElement(descriptor, 2)
            notificationShadeEnabled = decoder.decodeBooleanElement(descriptor, 3)
            tabTransitionAnimationName = decoder.decodeStringElement(descriptor, 4)
            iconSnapEnabled = decoder.decodeBooleanElement(descriptor, 5)
            bottomFlingAppDrawerEnabled = decoder.decodeBooleanElement(descriptor, 6)
            bitMask0 = 0b1111111
        } else {
            // Otherwise elements arrive in any order and as any subset until DECODE_DONE, and an
            // index outside 0 to 6 raises UnknownFieldException.
            loop@ while (true) {
                when (val index = decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    0 -> {
                        columnCount = decoder.decodeIntElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        rowCount = decoder.decodeIntElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        unlimitedMode = decoder.decodeBooleanElement(descriptor, 2)
                        bitMask0 = bitMask0 or 0b100
                    }
                    3 -> {
                        notificationShadeEnabled = decoder.decodeBooleanElement(descriptor, 3)
                        bitMask0 = bitMask0 or 0b1000
                    }
                    4 -> {
                        tabTransitionAnimationName = decoder.decodeStringElement(descriptor, 4)
                        bitMask0 = bitMask0 or 0b10000
                    }
                    5 -> {
                        iconSnapEnabled = decoder.decodeBooleanElement(descriptor, 5)
                        bitMask0 = bitMask0 or 0b100000
                    }
                    6 -> {
                        bottomFlingAppDrawerEnabled = decoder.decodeBooleanElement(descriptor, 6)
                        bitMask0 = bitMask0 or 0b1000000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder.endStructure(descriptor)
        // Example: input holding only rowCount 8 leaves bitMask0 at 0b10. The result is then 4
        // columns, 8 rows, unlimitedMode true, notificationShadeEnabled false, the default
        // animation name, and both icon snap and bottom fling true. The non-null assertion on the
        // name runs only when bit 0b10000 is set, which happens right after the string was
        // assigned.
        return GridSettingsConfig(
            columnCount = if (bitMask0 and 0b1 == 0) 4 else columnCount,
            rowCount = if (bitMask0 and 0b10 == 0) 6 else rowCount,
            unlimitedMode = if (bitMask0 and 0b100 == 0) true else unlimitedMode,
            notificationShadeEnabled = if (bitMask0 and 0b1000 == 0) false else notificationShadeEnabled,
            tabTransitionAnimationName = if (bitMask0 and 0b10000 == 0) "" else tabTransitionAnimationName!!,
            iconSnapEnabled = if (bitMask0 and 0b100000 == 0) true else iconSnapEnabled,
            bottomFlingAppDrawerEnabled = if (bitMask0 and 0b1000000 == 0) true else bottomFlingAppDrawerEnabled,
        )
    }

    /**
     * Writes an element when the encoder asks for defaults or when the value differs from the
     * default that deserialize uses. A settings object at all defaults, with defaults off,
     * therefore produces an empty structure.
     */
    override fun serialize(encoder: Encoder, value: GridSettingsConfig) {
        val descriptor = this.descriptor
        val encoder = encoder.beginStructure(descriptor)
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.columnCount != 4) encoder.encodeIntElement(descriptor, 0, value.columnCount)
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.rowCount != 6) encoder.encodeIntElement(descriptor, 1, value.rowCount)
        // The three flags that default to true are written only when false, the reverse of
        // notificationShadeEnabled below.
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || !value.unlimitedMode) encoder.encodeBooleanElement(descriptor, 2, value.unlimitedMode)
        if (encoder.shouldEncodeElementDefault(descriptor, 3) || value.notificationShadeEnabled) encoder.encodeBooleanElement(descriptor, 3, value.notificationShadeEnabled)
        if (encoder.shouldEncodeElementDefault(descriptor, 4) || value.tabTransitionAnimationName != "") encoder.encodeStringElement(descriptor, 4, value.tabTransitionAnimationName)
        if (encoder.shouldEncodeElementDefault(descriptor, 5) || !value.iconSnapEnabled) encoder.encodeBooleanElement(descriptor, 5, value.iconSnapEnabled)
        if (encoder.shouldEncodeElementDefault(descriptor, 6) || !value.bottomFlingAppDrawerEnabled) encoder.encodeBooleanElement(descriptor, 6, value.bottomFlingAppDrawerEnabled)
        encoder.endStructure(descriptor)
    }
}
