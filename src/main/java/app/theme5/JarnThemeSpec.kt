package app.theme5

import kotlinx.serialization.Serializable

/**
 * A missing schema decodes as 1 and a missing systemArt as an empty map.
 */
@Serializable
data class JarnThemeSpec(
    val schema: Int = 1,
    val meta: EditorSpanState,
    val tokens: ThemeTokens,
    val views: ThemeViews,
    val systemArt: Map<String, ThemeSystemArt> = emptyMap()
) {
    companion object {
    }
}
