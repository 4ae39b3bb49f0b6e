/*
 * Checks that the serializer from ThemeEdgeCompanion writes and reads ThemeEdge values as JSON
 * strings under their serial names, so Start encodes as "start" and "end" decodes to End.
 */
package app.theme5

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ThemeEdgeCompanionTest {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun anEdgeGoesThroughItsCompanionsSerializerUnderItsSerialName() {
        val serializer = ThemeEdgeCompanion().serializer() as KSerializer<ThemeEdge>
        assertEquals("\"start\"", Json.encodeToString(serializer, ThemeEdge.Start))
        assertEquals(ThemeEdge.End, Json.decodeFromString(serializer, "\"end\""))
    }
}
