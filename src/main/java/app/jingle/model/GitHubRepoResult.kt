package app.jingle.model

import kotlinx.serialization.Serializable

/**
 * Only fullName is required; description falls back to null and stars to zero.
 */
@Serializable
data class GitHubRepoResult(
    val fullName: String,
    val description: String? = null,
    val stars: Int = 0,
)
