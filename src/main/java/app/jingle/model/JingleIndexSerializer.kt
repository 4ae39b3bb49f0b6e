/*
 * Converts a JingleIndex to and from JSON by hand, casting to the JSON encoder and decoder types,
 * so any other format fails with a cast exception. Writing always produces the flat form: an
 * object with a name and one entries array. Reading accepts that form, or a grouped form where
 * each array-valued key other than name is a platform listing its entries. The grouped arrays are
 * flattened into one list, with each entry tagged by the key it came from.
 */
package app.jingle.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object JingleIndexSerializer : KSerializer<JingleIndex> {
    private val entriesSerializer = ListSerializer(JingleEntry.serializer())

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("JingleIndex")

    override fun serialize(encoder: Encoder, value: JingleIndex) {
        encoder as JsonEncoder
        encoder.encodeJsonElement(
            buildJsonObject {
                put("name", value.name)
                put("entries",
                    JsonArray(
                        value.entries.map { entry ->
                            buildJsonObject {
                                put("game", entry.game)
                                put("file", entry.file)
                                // Null regex and platform are left out instead of being written as
                                // JSON null.
                                entry.regex?.let { put("regex", it) }
                                entry.platform?.let { put("platform", it) }
                            }
                        }
                    )
                )
            }
        )
    }

    override fun deserialize(decoder: Decoder): JingleIndex {
        decoder as JsonDecoder
        val obj = decoder.decodeJsonElement().jsonObject
        // A missing or JSON-null name becomes the empty string.
        val name = obj["name"]?.jsonPrimitive?.contentOrNull.orEmpty()

        // Without "entries", every other array-valued key holds the entries
        // of the platform it names.
        val entries =
            if (obj.containsKey("entries")) {
                // An entries key wins even if platform-named arrays are also present; those arrays
                // are then ignored.
                decoder.json.decodeFromJsonElement(entriesSerializer, obj["entries"]!!)
            } else {
                // Values that are not arrays are skipped; for example,
                // {"name":"x","snes":[{...}],"note":"y"} yields only the snes entries, each with
                // platform "snes" unless the entry already names one.
                obj
                    .filterKeys { it != "name" }
                    .entries
                    .filter { (_, value) -> value is JsonArray }
                    .flatMap { (platform, value) ->
                        decoder.json.decodeFromJsonElement(entriesSerializer, value).map { entry ->
                            if (entry.platform.isNullOrEmpty()) {
                                // Only a null or empty platform is replaced; an entry's own
                                // non-empty platform takes precedence over the key it sits under.
                                JingleEntry(
                                    game = entry.game,
                                    file = entry.file,
                                    regex = entry.regex,
                                    platform = platform,
                                )
                            } else {
                                entry
                            }
                        }
                    }
            }

        return JingleIndex(name = name, entries = entries)
    }
}
