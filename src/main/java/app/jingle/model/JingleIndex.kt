/*
 * Named list of entries, serialized through the custom JingleIndexSerializer instead of generated
 * code.
 */
package app.jingle.model

import kotlinx.serialization.Serializable

@Serializable(with = JingleIndexSerializer::class)
data class JingleIndex(
    val name: String = "",
    val entries: List<JingleEntry> = emptyList(),
) {
    companion object
}
