/*
 * Implements the read side of an open-addressing hash map. Each slot's state lives in a control
 * byte, packed eight to a Long in metadata, with the slot's key and value held in parallel arrays.
 * Lookups (containsKey, hasKey, get) hash the key and load an eight-byte window of control bytes
 * starting at the probe index. They compare all eight lanes against a seven-bit hash fragment at
 * once, confirm each candidate with equals, and move on by growing strides until a window holds an
 * empty slot. Whole-map operations instead walk metadata word by word and visit each slot whose
 * control byte is below 0x80. Nothing here writes the public fields, so subclasses must keep them
 * consistent with each other.
 */
package app.collect

private const val HIGHS = -9187201950435737472L

abstract class ScatterMap<K, V> {
    /**
     * Holds control bytes, eight per word: slot n lives in byte (n and 7) of word n shr 3. Lookups
     * also read the word after the slot's own word, and whole-map walks treat word m.size - 2 as
     * the last one.
     */
    var metadata = LongArray(0)
    /**
     * Indexed by slot, in parallel with values. A slot's key and value count only while its
     * control byte is below 0x80.
     */
    var keys: Array<Any?> = arrayOf()
    var values: Array<Any?> = arrayOf()
    /**
     * Is ANDed into every probe index, so probing wraps back to the start of the table.
     */
    var mask = 0
    /**
     * Holds the entry count read by isEmpty, equals and toString. No method here updates it.
     */
    var size = 0

    // Probes group by group until the key matches or a group holding an empty slot is reached.
    fun containsKey(key: K): Boolean {
        var i = 0
        // A null key hashes as 0. hash2, the low seven bits of the scrambled hash, is matched
        // against control bytes, while the bits from 7 upward pick the first slot. For example,
        // with mask 15 the start is bits 7 to 10 of hash1.
        val h = (key?.hashCode() ?: 0) * -862048943
        val hash1 = h xor (h shl 16)
        val hash2 = hash1 and 0x7f
        var index = (hash1 ushr 7) and mask
        while (true) {
            val w = metadata[index shr 3] ushr ((index and 7) shl 3)
            // Builds s as the eight control bytes starting at index, even when index is not a
            // multiple of 8. w supplies the tail of the current word, and the next word's low
            // bytes are shifted in above it. For index 13, w is word 1 shifted right by 40, and
            // word 2 is shifted left by 24. When index is aligned, the shift count 64 wraps to 0
            // in Kotlin, so the sign-derived mask becomes zero and keeps the next word out.
            val s = (metadata[(index shr 3) + 1] shl (64 - ((index and 7) shl 3)) and ((-(index and 7) shl 3).toLong() shr 63)) or w
            val x = s xor (hash2.toLong() * 0x0101010101010101L)
            // eq marks the byte lanes where x is zero, that is, where the control byte may equal
            // hash2. A marked lane is only a candidate, and the key comparison below decides.
            var eq = x.inv() and (x - 0x0101010101010101L) and HIGHS
            while (eq != 0L) {
                // The lowest marked bit's position divided by 8 gives its lane, 0 to 7. A bit at
                // position 23 means slot index + 2, wrapped by mask.
                val idx = (index + (eq.countTrailingZeroBits() shr 3)) and mask
                if (keys[idx] == key) return true
                // Clears the lowest marked bit so the next candidate lane is tried.
                eq = eq and (eq - 1)
            }
            // Once the window contains an empty slot, the lookup treats the key as absent. Apart
            // from a match, this is the loop's only exit.
            if ((s and (s.inv() shl 6) and HIGHS) != 0L) return false
            i += 8
            // Offsets grow by 8, 16, 24 and so on. From index 5 with mask 127, the windows start
            // at 5, 13, 29 and 53.
            index = (index + i) and mask
        }
    }

    /**
     * Runs the same probe as containsKey. equals uses it to tell an absent key from a key mapped
     * to null, since get returns null for both.
     */
    fun hasKey(key: K): Boolean {
        var i = 0
        val h = (key?.hashCode() ?: 0) * -862048943
        val hash1 = h xor (h shl 16)
        val hash2 = hash1 and 0x7f
        var index = (hash1 ushr 7) and mask
        while (true) {
            val w = metadata[index shr 3] ushr ((index and 7) shl 3)
            val s = (metadata[(index shr 3) + 1] shl (64 - ((index and 7) shl 3)) and ((-(index and 7) shl 3).toLong() shr 63)) or w
            val x = s xor (hash2.toLong() * 0x0101010101010101L)
            var eq = x.inv() and (x - 0x0101010101010101L) and HIGHS
            while (eq != 0L) {
                val idx = (index + (eq.countTrailingZeroBits() shr 3)) and mask
                if (keys[idx] == key) return true
                eq = eq and (eq - 1)
            }
            if ((s and (s.inv() shl 6) and HIGHS) != 0L) return false
            i += 8
            index = (index + i) and mask
        }
    }

    // Walks every 8-slot metadata group; a control byte below 0x80 marks an occupied slot.
    fun containsValue(value: V): Boolean {
        val m = metadata
        // lastIndex is the final word walked. For an empty metadata array it is -1, and the method
        // returns false.
        val lastIndex = m.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = m[i]
                // A word is scanned byte by byte only when this test differs from HIGHS; otherwise
                // the whole group is skipped.
                if (((slot.inv() shl 7) and slot and HIGHS) != HIGHS) {
                    // Gives 8 for every word before lastIndex and 7 for lastIndex itself. For
                    // lastIndex 3, i = 1 gives (-2).inv() = 1, whose top bit is 0, while i = 3
                    // gives (0).inv() = -1, whose top bit is 1.
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((slot and 0xffL) < 0x80L && value == values[(i shl 3) + j]) { return true }
                        // Moves the next slot's control byte into the low byte tested above.
                        slot = slot shr 8
                    }
                    // Only the last word has a short group, so finishing it ends the walk.
                    if (groupSize != 8) return false
                }
                if (i == lastIndex) return false
                i++
            }
        }
        return false
    }

    /**
     * Returns null both for a missing key and for a key mapped to null; use containsKey to tell
     * the two apart.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun get(key: K): V? {
        var i = 0
        val h = (key?.hashCode() ?: 0) * -862048943
        val hash1 = h xor (h shl 16)
        val hash2 = hash1 and 0x7f
        var index = (hash1 ushr 7) and mask
        while (true) {
            val w = metadata[index shr 3] ushr ((index and 7) shl 3)
            val s = (metadata[(index shr 3) + 1] shl (64 - ((index and 7) shl 3)) and ((-(index and 7) shl 3).toLong() shr 63)) or w
            val x = s xor (hash2.toLong() * 0x0101010101010101L)
            var eq = x.inv() and (x - 0x0101010101010101L) and HIGHS
            while (eq != 0L) {
                val idx = (index + (eq.countTrailingZeroBits() shr 3)) and mask
                if (keys[idx] == key) return values[idx] as V?
                eq = eq and (eq - 1)
            }
            if ((s and (s.inv() shl 6) and HIGHS) != 0L) return null
            i += 8
            index = (index + i) and mask
        }
    }

    fun isEmpty(): Boolean = size == 0

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScatterMap<*, *>) return false
        // Different entry counts settle inequality before any slot is visited.
        if (other.size != size) return false
        @Suppress("UNCHECKED_CAST")
        val otherMap = other as ScatterMap<Any?, Any?>
        val m = metadata
        val lastIndex = m.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = m[i]
                if (((slot.inv() shl 7) and slot and HIGHS) != HIGHS) {
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((slot and 0xffL) < 0x80L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            // A null value matches only if other also yields null and actually
                            // holds the key.
                            if (value == null) { if (otherMap[key] != null || !otherMap.hasKey(key)) return false }
                            else { if (value != otherMap[key]) return false }
                        }
                        slot = slot shr 8
                    }
                    if (groupSize != 8) return true
                }
                if (i == lastIndex) return true
                i++
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var h = 0
        val m = metadata
        val lastIndex = m.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = m[i]
                if (((slot.inv() shl 7) and slot and HIGHS) != HIGHS) {
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((slot and 0xffL) < 0x80L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            val keyHash = key?.hashCode() ?: 0
                            // Each entry adds its key hash XOR its value hash, so the sum does not
                            // depend on slot order. A key hashing to 3 with a value hashing to 5
                            // adds 6.
                            h += (value?.hashCode() ?: 0) xor keyHash
                        }
                        slot = slot shr 8
                    }
                    if (groupSize != 8) return h
                }
                if (i == lastIndex) return h
                i++
            }
        }
        return h
    }

    override fun toString(): String {
        if (isEmpty()) return "{}"
        val s = StringBuilder("{")
        var seen = 0
        val m = metadata
        val lastIndex = m.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = m[i]
                if (((slot.inv() shl 7) and slot and HIGHS) != HIGHS) {
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((slot and 0xffL) < 0x80L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            // When the map contains itself, it prints "(this)" there instead of
                            // recursing into its own toString.
                            val k = if (key === this) "(this)" else key
                            s.append(k)
                            s.append('=')
                            s.append(if (value === this) "(this)" else value)
                            // seen counts printed entries so separators go only between entries.
                            // With size 2, a comma follows the first entry but not the second.
                            if (++seen < size) s.append(", ")
                        }
                        slot = slot shr 8
                    }
                    if (groupSize != 8) break
                }
                if (i == lastIndex) break
                i++
            }
        }
        s.append('}')
        return s.toString()
    }
}
