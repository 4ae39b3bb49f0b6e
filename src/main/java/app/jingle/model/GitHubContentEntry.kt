/*
 * Serializable record holding one listed item's name, type and size.
 */
package app.jingle.model

import kotlinx.serialization.Serializable

@Serializable
data class GitHubContentEntry(val name: String, val type: String, val size: Long)
