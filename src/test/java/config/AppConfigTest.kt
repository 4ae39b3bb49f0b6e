/*
 * Decodes a partial AppConfig JSON, then checks three things: the given fields, the defaults for
 * absent ones, and that encoding and decoding again gives an equal value.
 */
package config

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {

    @Test
    fun missingSectionsDecodeAsDefaultsAndTheRestRoundTrips() {
        // With ignoreUnknownKeys, keys that AppConfig lacks are skipped instead of failing the
        // decode.
        val json = Json { ignoreUnknownKeys = true }
        val decoded = json.decodeFromString(
            AppConfig.serializer(),
            """{"visibility":{"hiddenAppsByPage":{"0":["a.b"]},"showAppNames":true},"folders":{"f":"x"}}"""
        )

        assertEquals(mapOf("0" to listOf("a.b")), decoded.visibility.hiddenAppsByPage)
        assertEquals(true, decoded.visibility.showAppNames)
        // newAppsVisibleByDefault is absent from the JSON, so this true comes from its default.
        assertEquals(true, decoded.visibility.newAppsVisibleByDefault)
        assertEquals(emptyMap<String, String>(), decoded.positions)
        // Equality after a re-encode shows that encoding writes everything decoding reads back.
        assertEquals(decoded, json.decodeFromString(AppConfig.serializer(), json.encodeToString(AppConfig.serializer(), decoded)))
    }
}
