package app.theme5

import kotlinx.serialization.Serializable

/** Optional logo and background art. */
@Serializable
data class ThemeSystemArt(
    val logo: String? = null,
    val background: String? = null
) {
    companion object {
    }
}
