/*
 * Shared status state: a first-seen event check and two observable notice slots.
 */
package app.shell

import androidx.compose.runtime.mutableStateOf
import java.util.LinkedHashSet

internal object StatusStore {
    /**
     * True only for an event not seen before.
     */
    val events: (Any) -> Boolean = LinkedHashSet<Any>().let { seen -> { event -> seen.add(event) } }
    val notice = mutableStateOf<JarnNotice?>(null)
    val dimmed = mutableStateOf<JarnNotice?>(null)
}
