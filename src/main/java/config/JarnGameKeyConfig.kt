/*
 * Plugin-serialized key of systemId and relativePath; both fields are required.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class JarnGameKeyConfig(val systemId: String, val relativePath: String)
