/*
 * Exposes a property reference for reading a KeyedTitle's title string.
 */
package app.library5

import kotlin.reflect.KProperty1

internal object TitleReference {
    val titleProperty: KProperty1<KeyedTitle, String> = KeyedTitle::title
}
