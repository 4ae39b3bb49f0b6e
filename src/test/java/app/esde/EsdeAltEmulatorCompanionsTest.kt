/*
 * Round-trips both alternative-emulator records through kotlinx.serialization, using the
 * serializers their companion classes return. The expected JSON fixes the field names and their
 * order.
 */
package app.esde

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class EsdeAltEmulatorCompanionsTest {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aGamesAndASystemsAltEmulatorGoThroughTheirCompanionsSerializersAndComeBack() {
        val game = EsdeGameAltEmulator("a.sfc", "snes", "Snes9x", "sfc")
        // The unchecked cast gives the serializer its record type; a wrong serializer would only
        // fail when encoding or decoding.
        val games = EsdeGameAltEmulatorCompanion().serializer() as KSerializer<EsdeGameAltEmulator>
        val gameJson = Json.encodeToString(games, game)
        assertEquals("""{"key":"a.sfc","esdeSystem":"snes","label":"Snes9x","extension":"sfc"}""", gameJson)
        assertEquals(game, Json.decodeFromString(games, gameJson))

        val system = EsdeSystemAltEmulator("snes", "snes", "RetroArch (Snes9x)", listOf(EsdeSystemGame("a.sfc", null)))
        val systems = EsdeSystemAltEmulatorCompanion().serializer() as KSerializer<EsdeSystemAltEmulator>
        val systemJson = Json.encodeToString(systems, system)
        // The null rowEmulator is written as an explicit null, and decoding gives back an equal
        // record.
        assertEquals("""{"systemId":"snes","esdeSystem":"snes","label":"RetroArch (Snes9x)","games":[{"key":"a.sfc","rowEmulator":null}]}""", systemJson)
        assertEquals(system, Json.decodeFromString(systems, systemJson))
    }
}
