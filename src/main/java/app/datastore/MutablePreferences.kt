/*
 * Holds preference values in insertion order behind a mutation guard. Once the guard is on, set
 * and remove throw instead of changing the map. Reads through get and asMap return copies of byte
 * arrays, so changing the result leaves the stored bytes untouched, and sets are stored as
 * unmodifiable copies. Equality and hashing compare byte arrays by content, so two instances whose
 * arrays hold the same bytes are equal.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class MutablePreferences(val values: LinkedHashMap<Preferences.Key<*>, Any>, initialMutation: Boolean) {
    /**
     * Starts at initialMutation; while it is true, setUnchecked and remove throw through
     * assertNotInEdit.
     */
    val mutationGuard = AtomicBoolean(initialMutation)

    constructor(initialMutation: Boolean) : this(LinkedHashMap(), initialMutation)

    fun asMap(): Map<Preferences.Key<*>, Any> {
        val copy = LinkedHashMap<Preferences.Key<*>, Any>(this.values.size)
        for ((key, value) in this.values) {
            copy[key] = (value as? ByteArray)?.copyOf() ?: value
        }
        // The returned map is read-only, but values other than byte arrays are the same objects
        // that are stored.
        return Collections.unmodifiableMap(copy)
    }

    fun assertNotInEdit() {
        if (mutationGuard.get()) {
            error("Do mutate preferences once returned to DataStore.")
        }
    }

    fun get(key: Preferences.Key<*>): Any? {
        val value = this.values[key]
        return (value as? ByteArray)?.copyOf() ?: value
    }

    fun remove(key: Preferences.Key<*>) {
        assertNotInEdit()
        this.values.remove(key)
    }

    fun set(key: Preferences.Key<*>, value: Any?) {
        setUnchecked(key, value)
    }

    fun setUnchecked(key: Preferences.Key<*>, value: Any?) {
        assertNotInEdit()
        // A null value means delete, so set(key, null) removes the key.
        if (value == null) {
            remove(key)
            return
        }
        when (value) {
            is Set<*> -> {
                // Copying before wrapping means later changes to the caller's set do not reach the
                // stored value.
                val copy: Set<*> = Collections.unmodifiableSet(value.toSet<Any?>())
                this.values[key] = copy
            }
            is ByteArray -> {
                this.values[key] = value.copyOf()
            }
            else -> {
                this.values[key] = value
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is MutablePreferences) {
            return false
        }
        val otherValues = other.values
        if (otherValues === values) {
            return true
        }
        if (otherValues.size != this.values.size) {
            return false
        }
        // The sizes already match here, so two empty maps are equal.
        if (otherValues.isEmpty()) {
            return true
        }
        for ((key, otherValue) in otherValues) {
            val thisValue = this.values[key]
            // Stored values are non-null, so a null lookup means this map lacks the key.
            if (thisValue == null) {
                return false
            }
            if (otherValue is ByteArray) {
                if (thisValue !is ByteArray || !otherValue.contentEquals(thisValue)) {
                    return false
                }
            } else if (otherValue != thisValue) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Summing per-value hashes ignores order, as equals does; keys do not contribute.
        var hashCode = 0
        for (value in this.values.values) {
            hashCode += if (value is ByteArray) value.contentHashCode() else value.hashCode()
        }
        return hashCode
    }

    override fun toString(): String {
        return values.entries.joinToString(",\n", "{\n", "\n}") { "${it.key.name} = ${it.value}" }
    }
}
