/*
 * Serializable box colour setting whose text colour defaults to "white" when omitted.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class JarnBoxColorConfig(
    var color: String = "",
    var text: String = "white",
)
