/*
 * Named list of jingle entries, read and written by JingleIndexSerializer.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable(with = JingleIndexSerializer::class)
data class JingleIndex(
    val name: String = "",
    val entries: List<JingleEntry> = emptyList(),
)
