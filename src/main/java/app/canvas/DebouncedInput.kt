package app.canvas

import androidx.compose.runtime.mutableStateOf

// Tracks the latest text and reports once when it has stayed unchanged for 420 ms.
internal class DebouncedInput {
    private var text = mutableStateOf<String?>(null)
    private var fired = mutableStateOf(false)

    // Time of the last text change, on the caller's clock.
    private var lastChangeTime = 0L

    // Whether the current text has already been reported.
    val hasFired: Boolean get() = fired.value

    fun currentText(): String? = text.value

    // Records [line] at [uptimeMillis]; a new line resets the timer. Returns true
    // once a non-null line has stayed unchanged for at least 420 ms.
    fun update(line: String?, uptimeMillis: Long): Boolean {
        if (line != currentText()) {
            text.value = line
            fired.value = false
            lastChangeTime = uptimeMillis
        }
        // A null line never fires, and fired stays set until the text changes, so each line
        // reports once. Example: a change at 1000 fires from 1420.
        if (line != null && !hasFired && uptimeMillis - lastChangeTime >= 420L) {
            fired.value = true
            return true
        }
        return false
    }
}
