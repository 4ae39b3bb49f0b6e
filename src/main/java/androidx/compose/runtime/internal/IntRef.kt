/*
 * Wraps one mutable Int so callers can share and change it by reference.
 */
package androidx.compose.runtime.internal

class IntRef(var element: Int = 0) {

    public override fun toString(): String = "IntRef(element = $element)@${hashCode().toString(16)}"
}
