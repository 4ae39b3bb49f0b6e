/*
 * A mutable serializable pair of a label and an optional mapped button; neither property has a
 * default value.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class TalviVoItemConfig(
    var label: String,
    var mappedButton: String?
)
