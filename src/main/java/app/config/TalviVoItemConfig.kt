/*
 * Holds the label for one item and the name of the button mapped to it, which may be null when no
 * button is mapped.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class TalviVoItemConfig(
    var label: String,
    var mappedButton: String?,
)
