/*
 * Serializable named, positioned list of member strings with a nullable imagePath; every field is
 * required.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class JarnCollectionConfig(
    val name: String,
    val position: Int,
    val members: List<String>,
    val imagePath: String?
)
