/*
 * Serializable root of a theme: schema number, meta, tokens, views, plus per-key system art, empty
 * by default.
 */
package app.theme5

import kotlinx.serialization.Serializable

@Serializable
data class JarnThemeSpec(
    @JvmField val schema: Int = 1,
    @JvmField val meta: EditorSpanState,
    @JvmField val tokens: ThemeTokens,
    @JvmField val views: ThemeViews,
    @JvmField val systemArt: Map<String, ThemeSystemArt> = emptyMap()
) {
    companion object {
    }
}
