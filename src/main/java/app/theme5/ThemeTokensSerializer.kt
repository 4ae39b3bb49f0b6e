/*
 * Serializer for ThemeTokens written against kotlinx.serialization's internal generated-serializer
 * API, which the file-level suppression makes reachable. The descriptor places colors, type and
 * radius at indices 0 to 2, and childSerializers, serialize and deserialize all rely on that same
 * order. Encoding leaves out type and radius when they equal their defaults. Decoding records
 * which elements it has seen in a bitmask, so absent ones fall back to defaults and a missing
 * colors fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.theme5

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ThemeTokensSerializer: GeneratedSerializer<ThemeTokens> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.core.model.theme.ThemeTokens", this, 3).apply {
            // The second argument marks an element optional, so colors is required while type and
            // radius may be absent from input.
            addElement("colors", false)
            addElement("type", true)
            addElement("radius", true)
        }

    /**
     * The order here must match descriptor indices 0, 1 and 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf((ThemeColorsSerializer.INSTANCE as KSerializer<ThemeColors>), (ThemeTypeScaleSerializer.INSTANCE as KSerializer<ThemeTypeScale>), ThemeRadiusSerializer2.INSTANCE)

    override fun serialize(encoder: Encoder, value: ThemeTokens) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, (ThemeColorsSerializer.INSTANCE as KSerializer<ThemeColors>), value.colors)
        // Type is written only when the encoder asks for defaults or the value differs from a
        // fresh ThemeTypeScale(). Radius follows the same rule, so tokens with default values
        // encode as just colors.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.type != ThemeTypeScale())
            output.encodeSerializableElement(descriptor, 1, (ThemeTypeScaleSerializer.INSTANCE as KSerializer<ThemeTypeScale>), value.type)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.radius != ThemeRadius())
            output.encodeSerializableElement(descriptor, 2, ThemeRadiusSerializer2.INSTANCE, value.radius)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ThemeTokens {
        val input = decoder.beginStructure(descriptor)
        var index: Int
        // Bitmask of decoded elements: 1 is colors, 2 is type and 4 is radius.
        var seen0: Int
        var colors: ThemeColors? = null
        var type: ThemeTypeScale? = null
        var radius: ThemeRadius? = null
        // When the decoder reads elements in declaration order, all three are decoded directly and
        // marked seen (7 = 1 or 2 or 4).
        if (input.decodeSequentially()) {
            colors = input.decodeSerializableElement(descriptor, 0, (ThemeColorsSerializer.INSTANCE as KSerializer<ThemeColors>), null)
            type = input.decodeSerializableElement(descriptor, 1, (ThemeTypeScaleSerializer.INSTANCE as KSerializer<ThemeTypeScale>), null)
            radius = input.decodeSerializableElement(descriptor, 2, ThemeRadiusSerializer2.INSTANCE, null)
            seen0 = 7
        } else {
            var done = true
            seen0 = 0
            while (done) {
                // An index of -1 means no elements are left. Passing the previous value lets a
                // repeated key decode over it.
                index = input.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> done = false
                    0 -> {
                        colors = input.decodeSerializableElement(descriptor, 0, (ThemeColorsSerializer.INSTANCE as KSerializer<ThemeColors>), colors)
                        seen0 = seen0 or 1
                    }
                    1 -> {
                        type = input.decodeSerializableElement(descriptor, 1, (ThemeTypeScaleSerializer.INSTANCE as KSerializer<ThemeTypeScale>), type)
                        seen0 = seen0 or 2
                    }
                    2 -> {
                        radius = input.decodeSerializableElement(descriptor, 2, ThemeRadiusSerializer2.INSTANCE, radius)
                        seen0 = seen0 or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        // "colors" is required; the other elements fall back to their defaults.
        if (1 != (seen0 and 1))
            throwMissingFieldException(seen0, 1, descriptor)
        // For example, input with only colors and radius gives seen0 = 1 or 4 = 5, so type becomes
        // ThemeTypeScale() and radius takes the decoded value.
        return ThemeTokens(
            colors = colors!!,
            type = if ((seen0 and 2) == 0) ThemeTypeScale() else type!!,
            radius = if ((seen0 and 4) == 0) ThemeRadius() else radius!!
        )
    }
}
