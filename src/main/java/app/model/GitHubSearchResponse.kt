/*
 * Holds repository results decoded from a search response; items defaults to empty when missing.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class GitHubSearchResponse(
    var items: List<GitHubRepoResult> = emptyList(),
)
