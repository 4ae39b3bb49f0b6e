/*
 * Converts JingleIndex to and from JSON by hand so that two stored layouts can be read. Reading
 * accepts either an entries array or the older shape of one array per platform key. Writing always
 * produces name plus an entries array, so an index read in the old layout is saved in the new one.
 * Both directions require the Json-specific decoder and encoder.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object JingleIndexSerializer : KSerializer<JingleIndex> {

    val entriesSerializer = ListSerializer(JingleEntry.serializer())

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("JingleIndex")

    override fun deserialize(decoder: Decoder): JingleIndex {
        val jsonDecoder = decoder as JsonDecoder
        val tree = jsonDecoder.decodeJsonElement().jsonObject

        // A missing or null name becomes an empty string.
        val name = tree["name"]?.jsonPrimitive?.let {
            if (it is JsonNull) null else it.content
        } ?: ""

        // When an entries key exists, every other array key is ignored.
        val entries = if (tree.containsKey("entries")) {
            jsonDecoder.json.decodeFromJsonElement(entriesSerializer, tree.getValue("entries"))
        } else {
            // Older layout: one array per platform key, the key becomes the entry's platform
            buildList {
                // Any key other than name whose value is an array is treated as a platform;
                // non-array values are skipped.
                tree.entries.forEach { (key, value) ->
                    if (key != "name" && value is JsonArray) {
                        val items = jsonDecoder.json.decodeFromJsonElement(entriesSerializer, value)
                        for (item in items) {
                            // An entry's own platform wins over its key, so under key x an entry
                            // with a null platform gets x and one with platform y keeps y.
                            add(if (item.platform == null) item.copy(platform = key) else item)
                        }
                    }
                }
            }
        }

        return JingleIndex(name = name, entries = entries)
    }

    override fun serialize(encoder: Encoder, value: JingleIndex) {
        val jsonEncoder = encoder as JsonEncoder

        val json = buildJsonObject {
            put("name", value.name?.let { JsonPrimitive(it) } ?: JsonNull)
            put("entries", buildJsonArray {
                for (s in value.entries) {
                    add(buildJsonObject {
                        put("game", JsonPrimitive(s.game))
                        put("file", JsonPrimitive(s.file))
                        // Regex and platform are written only when set, so null values are left
                        // out rather than stored as JSON null.
                        if (s.regex != null)
                            put("regex", JsonPrimitive(s.regex))
                        if (s.platform != null)
                            put("platform", JsonPrimitive(s.platform))
                    })
                }
            })
        }

        jsonEncoder.encodeJsonElement(json)
    }
}
