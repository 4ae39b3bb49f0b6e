/*
 * Reflective reference to ItemStateCallback's key property, readable on any instance.
 */
package app.library5

import kotlin.reflect.KProperty1

val KeyProperty: KProperty1<ItemStateCallback, String?> = ItemStateCallback::key
