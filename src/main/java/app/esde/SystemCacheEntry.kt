/*
 * Serializable cache of one system's games and stamp, where SerialName pins the encoded type name
 * to a fixed string.
 */
package app.esde

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.frontend.library.migrate.RomIndexImporter.SystemCacheEntry")
data class SystemCacheEntry(
    val stamp: Stamp = Stamp(),
    val games: List<LegacyGame> = emptyList(),
)
