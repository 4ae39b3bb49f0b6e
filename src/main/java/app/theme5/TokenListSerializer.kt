/*
 * Wraps the list serializer for ThemeSource so that JSON input is filtered before typed decoding,
 * while encoding passes through unchanged. It works only with the Json format, because both
 * directions cast the encoder or decoder to its JSON variant.
 */
package app.theme5

import kotlin.collections.List
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Serializes a list of [ThemeSource]s as JSON. When decoding, elements whose
 * `type` is not one of the known types are skipped.
 */
object TokenListSerializer: KSerializer<List<ThemeSource>> {

    private val serializer = ListSerializer(ThemeSource.serializer())

    /** Serial names of the known [ThemeSource] types. */
    private val typeNames: Set<String> by lazy {
        // Takes the element names of element 1 of the ThemeSource descriptor as the accepted type
        // names. The set is computed once, on first use.
        val types = ThemeSource.serializer().descriptor.getElementDescriptor(1)
        (0 until types.elementsCount).map { types.getElementName(it) }.toSet()
    }

    override fun serialize(encoder: Encoder, value: List<ThemeSource>) {
        val json = (encoder as JsonEncoder).json

        val jsonElement = json.encodeToJsonElement(serializer, value)
        encoder.encodeJsonElement(jsonElement)
    }

    override fun deserialize(decoder: Decoder): List<ThemeSource> {

        val json = decoder as JsonDecoder
        val jsonElement = json.decodeJsonElement()
        val jsonCodec = json.json

        // Only an array is filtered. Any other element goes to the list serializer unchanged.
        val filtered = if (jsonElement is JsonArray) {
            JsonArray(jsonElement.filter { element ->
                val obj = element as? JsonObject
                // An element is kept only if it is an object whose "type" is a string in
                // typeNames. Non-objects, a missing type, or a numeric type such as 3 cause it to
                // be dropped.
                val type = (obj?.get("type") as? JsonPrimitive)?.takeIf { it.isString }?.content
                type in typeNames
            })
        } else {
            jsonElement
        }

        return jsonCodec.decodeFromJsonElement(serializer, filtered)
    }

    override val descriptor: SerialDescriptor
        get() = serializer.descriptor
}
