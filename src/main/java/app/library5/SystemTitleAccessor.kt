/*
 * Exposes a single lookup returning the title of any KeyedTitle value.
 */
package app.library5

object SystemTitleAccessor {
    fun get(system: KeyedTitle): String {
        return system.title
    }
}
