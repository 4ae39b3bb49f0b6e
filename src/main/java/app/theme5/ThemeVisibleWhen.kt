package app.theme5

import kotlin.collections.List
import app.launcher2.ArtKind
import app.theme5.ArtKind as SystemArtKind
import kotlinx.serialization.Serializable

// Conditions under which a theme element is shown; unset conditions are left out when encoding.
@Serializable
data class ThemeVisibleWhen(
    val hasMedia: ArtKind? = null,
    val hasText: GameMode? = null,
    val systems: List<String> = emptyList(),
    val hasSystemArt: SystemArtKind? = null,
    val missing: Boolean = false,
    val hasDate: DateField? = null,
)
