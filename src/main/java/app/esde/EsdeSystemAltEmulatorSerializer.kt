/*
 * Serializes EsdeSystemAltEmulator through a tree of private mirrors. Fields holds the three
 * strings and a list of Game mirrors. On the way out each EsdeSystemGame becomes a Game, and on
 * the way in each Game becomes an EsdeSystemGame again.
 */
package app.esde

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * [EsdeSystemAltEmulator]'s serializer (a Java class, which the serialization plugin gives none): its three strings
 * and its games, each an [EsdeSystemGame]'s key and row emulator, under their field names.
 */
object EsdeSystemAltEmulatorSerializer : KSerializer<EsdeSystemAltEmulator> {
    /**
     * rowEmulator is nullable, so a game without a row emulator is written as null and read back
     * as null.
     */
    @Serializable
    @SerialName("app.esde.EsdeSystemGame")
    private class Game(val key: String, val rowEmulator: String?)

    @Serializable
    @SerialName("app.esde.EsdeSystemAltEmulator")
    private class Fields(val systemId: String, val esdeSystem: String, val label: String, val games: List<Game>)

    override val descriptor: SerialDescriptor = Fields.serializer().descriptor

    override fun serialize(encoder: Encoder, value: EsdeSystemAltEmulator) {
        // Each element of games is cast to EsdeSystemGame. Any other element throws
        // ClassCastException before anything is encoded.
        val games = value.games.map { (it as EsdeSystemGame).let { game -> Game(game.key, game.rowEmulator) } }
        encoder.encodeSerializableValue(Fields.serializer(), Fields(value.systemId, value.esdeSystem, value.label, games))
    }

    override fun deserialize(decoder: Decoder): EsdeSystemAltEmulator =
        decoder.decodeSerializableValue(Fields.serializer()).let {
            // The decoded games keep their order, and the factory copies them into a new
            // ArrayList.
            EsdeSystemAltEmulator(it.systemId, it.esdeSystem, it.label, it.games.map { game -> EsdeSystemGame(game.key, game.rowEmulator) })
        }
}
