/*
 * Serializable entry that links a game to a file; regex and platform may be null.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class JingleEntry(var game: String, var file: String, var regex: String?, var platform: String?)
