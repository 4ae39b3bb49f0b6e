/*
 * Holds decoded repository results; an absent items key decodes as empty.
 */
package app.jingle.model

import kotlinx.serialization.Serializable

@Serializable
data class GitHubSearchResponse(val items: List<GitHubRepoResult> = emptyList())
