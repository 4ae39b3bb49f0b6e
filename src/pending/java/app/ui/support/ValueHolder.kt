/*
 * Returns its held Serializer for any list passed to apply, and two holders are equal when their
 * values are equal.
 */
package app.ui.support

import serialization.Serializer

class ValueHolder : ListFunction() {
    lateinit var value: Serializer

    override fun apply(list: List<*>): Serializer = value

    override fun equals(other: Any?): Boolean {
        return other is ValueHolder && other.value == value
    }

    override fun hashCode(): Int = value.hashCode()
}
