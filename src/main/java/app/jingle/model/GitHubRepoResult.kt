/*
 * Maps the JSON keys full_name and stargazers_count to fields; a missing description becomes null
 * and missing stars zero.
 */
package app.jingle.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GitHubRepoResult(
    @SerialName("full_name")
    val fullName: String,
    val description: String? = null,
    @SerialName("stargazers_count")
    val stars: Int = 0,
)
