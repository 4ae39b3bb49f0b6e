/*
 * In the per-platform JSON form, each key other than name holds entries, and an entry's own
 * platform field wins over its key, so gbc beats gb.
 */
package app.jingle.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class JingleIndexSerializerTest {

    @Test
    fun inThePerPlatformFormAnEntryWithoutItsOwnPlatformTakesItsKey() {
        val body = """{"name":"Retro","snes":[{"game":"Mario","file":"landatro/mario.wav"}],"gb":[{"game":"Zelda","file":"z.wav","platform":"gbc"}]}"""
        val index = Json.decodeFromString(JingleIndexSerializer, body)
        assertEquals(listOf("snes", "gbc"), index.entries.map { it.platform })
    }
}
