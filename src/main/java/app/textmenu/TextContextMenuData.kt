/*
 * Holds a list of text context menu components and renders them readably in toString.
 */
package app.textmenu

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
import androidx.compose.ui.util.fastJoinToString

/**
 * Context menu components for the text field.
 */
class TextContextMenuData(private val components: List<TextContextMenuComponent>) {
    /**
     * Each component goes on its own tab-indented line inside brackets, for example
     * "[\n\tA\n\tB\n]".
     */
    override fun toString(): String =
        "TextContextMenuData(components=${
            components.fastJoinToString("\n\t", "[\n\t", "\n]")
        })"

    companion object {
        val b = TextContextMenuData(emptyList())
    }
}
