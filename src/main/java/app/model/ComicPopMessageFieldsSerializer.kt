package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * [ComicPopMessage]'s serializer (a Java class, which the serialization plugin gives none): its text, position and
 * rotation under their field names. [ComicPopMessageSerializer] hands it out.
 */
object ComicPopMessageFieldsSerializer : KSerializer<ComicPopMessage> {
    @Serializable
    @SerialName("app.model.ComicPopMessage")
    private class Fields(val text: String, val x: Int, val y: Int, val rotation: Float)

    override val descriptor: SerialDescriptor = Fields.serializer().descriptor

    override fun serialize(encoder: Encoder, value: ComicPopMessage) =
        encoder.encodeSerializableValue(Fields.serializer(), Fields(value.text, value.x, value.y, value.rotation))

    override fun deserialize(decoder: Decoder): ComicPopMessage =
        decoder.decodeSerializableValue(Fields.serializer()).let {
            ComicPopMessage().apply { text = it.text; x = it.x; y = it.y; rotation = it.rotation }
        }
}
