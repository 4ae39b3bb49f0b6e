package viewmodel

// Extra values handed to a view model factory, stored by key.
abstract class CreationExtras {

    abstract operator fun <T> get(key: Key<T>): T?

    val extras: LinkedHashMap<Key<*>, Any?> = LinkedHashMap()

    /**
     * Equality and hash depend only on the extras map, so different subclasses holding equal
     * entries compare equal.
     */
    final override fun equals(other: Any?): Boolean {
        if (other !is CreationExtras) return false

        return extras == other.extras
    }

    final override fun hashCode(): Int {
        return extras.hashCode()
    }

    final override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
