/*
 * Serializable record of one GitHub content listing entry: name, type, size.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class GitHubContentEntry(
    val name: String,
    val type: String,
    val size: Long
)
