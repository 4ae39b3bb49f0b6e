package app.editor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import jr.brian.core.ui.theme.rememberTitleStyle

/**
 * A line of stats as a game's Now page calls it (ResumeComposables: `StatComponents.StatLine`, in Kotlin's form).
 * StatComponents.java (not yet compiled) is its compiled form, whose restarts and text layout go through merged holders
 * (`app.ui.ComposableContentLambda`, `app.editor.ContentLambda`, `app.links.StatUpdateScope`, `JarnThemedStyle`, missing
 * or not yet compiled); this is its plain form: the items on one line between separators, nothing for none, in [style]
 * or, where [separatorStyle] is given and the look's font lacks the text's letters, in that one (as the compiled form's
 * themed style picks).
 */
object StatComponents {
    @Composable
    fun StatLine(
        items: List<String>,
        style: TextStyle,
        color: Color,
        modifier: Modifier = Modifier,
        separator: String = "  \u00b7  ",
        separatorStyle: TextStyle? = null,
    ) {
        if (items.isEmpty()) return
        val text = items.joinToString(separator)
        JarnText(text, separatorStyle?.let { rememberTitleStyle(text, style, it) } ?: style, color, modifier, 1)
    }
}
