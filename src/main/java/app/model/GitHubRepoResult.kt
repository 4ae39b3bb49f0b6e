/*
 * Serializable GitHub repository record; full_name and stargazers_count map to fullName and stars.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GitHubRepoResult(
    @SerialName("full_name") val fullName: String,
    val description: String?,
    @SerialName("stargazers_count") val stars: Int
)
