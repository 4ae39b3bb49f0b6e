/*
 * Returns the key property of a KeyedTitle, unchanged.
 */
package app.library5

public object WidgetKeyProperty {
    public fun get(item: KeyedTitle): String {
        return item.key
    }
}
