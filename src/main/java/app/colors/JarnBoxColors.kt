/*
 * Holds three string-keyed color maps, each empty by default.
 */
package app.colors

data class JarnBoxColors(
    val games: Map<String, ColorConfig> = emptyMap(),
    val systems: Map<String, ColorConfig> = emptyMap(),
    val assigned: Map<String, ColorConfig> = emptyMap(),
) {
    /**
     * A systems entry wins over an assigned one, games is never read here, and the result is null
     * when neither map has the key.
     */
    fun getColor(system: String): ColorConfig? = systems[system] ?: assigned[system]
}
