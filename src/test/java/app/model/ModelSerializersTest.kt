/*
 * Round-trips a ComicPopMessage through the serializer its holder class supplies. It also decodes
 * a repository search JSON body into a GitHubSearchResponse.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelSerializersTest {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aComicPopMessageGoesThroughItsHoldersSerializerAndComesBack() {
        val message = ComicPopMessage().apply { text = "Pow!"; x = 12; y = 34; rotation = -7.5f }
        // The holder's serializer() is cast to the typed serializer, which is why the test
        // suppresses the unchecked-cast warning.
        val serializer = ComicPopMessageSerializer().serializer() as KSerializer<ComicPopMessage>
        val json = Json.encodeToString(serializer, message)
        // The expected string fixes the field names, their order and the number formats.
        assertEquals("""{"text":"Pow!","x":12,"y":34,"rotation":-7.5}""", json)
        assertEquals(message, Json.decodeFromString(serializer, json))
    }

    @Test
    fun aRepositorySearchResponseDecodesToItsRepositories() {
        val body = """{"total_count":1,"items":[{"id":7,"full_name":"fan/retro-jingles","description":null,"stargazers_count":3}]}"""
        // ignoreUnknownKeys lets decoding pass over keys the model classes do not declare. The
        // item's id is not among the three values compared.
        val response = Json { ignoreUnknownKeys = true }.decodeFromString(GitHubSearchResponse.serializer(), body)
        assertEquals(listOf(GitHubRepoResult("fan/retro-jingles", null, 3)), response.items)
    }
}
