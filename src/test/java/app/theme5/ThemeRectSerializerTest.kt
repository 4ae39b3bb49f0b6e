/*
 * Checks ThemeRectSerializer's JSON form of ThemeRect. The four-argument rect encodes without
 * origin fields, and decoding fills a missing origin with zero. A missing height fails with
 * MissingFieldException.
 */
package app.theme5

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ThemeRectSerializerTest {

    @Test
    fun theOriginIsLeftOutAtZeroAndComesBackAsZeroWhileRequiredSidesMustBeThere() {
        val json = Json.encodeToString(ThemeRectSerializer.INSTANCE, ThemeRect(1f, 2f, 30f, 40f))
        assertEquals("""{"x":1.0,"y":2.0,"width":30.0,"height":40.0}""", json)

        // Integer numbers decode as floats; originY is kept at 0.5, and the missing originX
        // becomes 0.
        val back = Json.decodeFromString(ThemeRectSerializer.INSTANCE, """{"x":1,"y":2,"width":30,"height":40,"originY":0.5}""")
        assertEquals(listOf(1f, 2f, 30f, 40f, 0f, 0.5f), listOf(back.x, back.y, back.width, back.height, back.originX, back.originY))

        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(ThemeRectSerializer.INSTANCE, """{"x":1,"y":2,"width":30}""")
        }
    }
}
