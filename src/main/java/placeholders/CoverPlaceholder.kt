package placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme

/** What a game's cover shows when it has no art (app.library5.NowCover): the game's title on a plain card. */
@Composable
fun CoverPlaceholder(title: String, modifier: Modifier) {
    Box(modifier.background(JarnTheme.colors.surface, JarnTheme.radius.card), contentAlignment = Alignment.Center) {
        JarnText(title, JarnTheme.type.body, JarnTheme.colors.onSurface, Modifier.padding(JarnTheme.space.xs), 3, TextAlign.Center)
    }
}
