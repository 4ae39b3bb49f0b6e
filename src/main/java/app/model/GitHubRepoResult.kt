package app.model

import kotlinx.serialization.Serializable

/**
 * description accepts JSON null, but with default Json settings the key must still be present.
 */
@Serializable
data class GitHubRepoResult(
    val fullName: String,
    val description: String?,
    val stars: Int
)
