/*
 * Wraps one key string as a WidgetLike value; equality, hash and text form all depend only on that
 * key, so instances with equal keys are interchangeable.
 */
package app.canvas

class RomKey(val key: String) : WidgetLike {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
            var result: Boolean
            if (other is RomKey) {
                val ownKey = key
                val otherKey = other.key
                if (ownKey != otherKey) result = false else result = true
            } else result = false
            result
        }
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "Rom(key=" + key + ")"
    }
}
