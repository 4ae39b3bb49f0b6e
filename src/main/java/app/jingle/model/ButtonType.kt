package app.jingle.model

/**
 * The controller button a control pad item presses (its name is what the settings store). The
 * constants are the buttons the callers name; [label] is the name shown on the button.
 */
enum class ButtonType(val label: String) {
    L1("L1"),
    R1("R1");

    companion object {
        /** Every button, in declaration order, as the mapping dialog offers them. */
        @JvmField
        val all: List<ButtonType> = entries.toList()
    }
}
