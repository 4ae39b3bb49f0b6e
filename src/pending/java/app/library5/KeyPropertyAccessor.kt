/*
 * Holds a property reference to ItemStateCallback's key as a value.
 */
package app.library5

import kotlin.reflect.KProperty1

internal val KeyPropertyAccessor: KProperty1<ItemStateCallback, String> = ItemStateCallback::key
