/*
 * Serializable favorite entry; data-class equality on both fields lets readFromStore drop
 * duplicates.
 */
package favorites.backup

import kotlinx.serialization.Serializable

@Serializable
data class BackedUpFavorite(
  var systemId: String,
  var relativePath: String
)
