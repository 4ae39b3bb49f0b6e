package app.input

/**
 * The hints a layer's reset listener fills in: JarnInputState hands a fresh one to the top layer
 * when the old one holds any. [first] holds the hint per action shown for a press, [second] the
 * one shown for a hold; [add] sets a press hint.
 */
class InputHints {
    @JvmField val first = HintEntries()
    @JvmField val second = HintEntries()

    fun add(action: ActionType, labelRes: Int) {
        first.entries[action] = labelRes
    }

    /** One group of hints: action to label resource. */
    class HintEntries {
        val entries = LinkedHashMap<ActionType, Int>()

        fun isCleared(): Boolean = entries.isEmpty()
    }
}
