/*
 * Converts EsdeGameAltEmulator to and from any kotlinx.serialization format through a private
 * serializable mirror: serialize copies the four fields into Fields and encodes that, and
 * deserialize decodes Fields and rebuilds the value with the four-string factory.
 */
package app.esde

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** [EsdeGameAltEmulator]'s serializer (a Java class, which the serialization plugin gives none): its four strings under their field names. */
object EsdeGameAltEmulatorSerializer : KSerializer<EsdeGameAltEmulator> {
    @Serializable
    @SerialName("app.esde.EsdeGameAltEmulator")
    private class Fields(val key: String, val esdeSystem: String, val label: String, val extension: String)

    /**
     * The descriptor is the mirror's, so a field added here must also be added in serialize and
     * deserialize.
     */
    override val descriptor: SerialDescriptor = Fields.serializer().descriptor

    override fun serialize(encoder: Encoder, value: EsdeGameAltEmulator) =
        encoder.encodeSerializableValue(Fields.serializer(), Fields(value.key, value.esdeSystem, value.label, value.extension))

    /**
     * Every Fields property is a non-null String, so input missing any of them fails to decode
     * instead of giving a partly filled object.
     */
    override fun deserialize(decoder: Decoder): EsdeGameAltEmulator =
        decoder.decodeSerializableValue(Fields.serializer()).let { EsdeGameAltEmulator(it.key, it.esdeSystem, it.label, it.extension) }
}
