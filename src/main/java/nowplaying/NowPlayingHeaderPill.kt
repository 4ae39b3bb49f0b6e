package nowplaying

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.editor.JarnText
import app.input.CompanionMode
import app.ixtelor.theme.JarnTheme
import deck.NowPlayingStore

/**
 * The header's pill of the game being played ([NowPlayingStore]'s session, not dismissed): its title, on the
 * screens that the game does not run on ([mode] is not its host).
 */
@Composable
fun NowPlayingHeaderPill(mode: CompanionMode, modifier: Modifier) {
    val session = NowPlayingStore.current() ?: return
    if (session.dismissed || session.gameHost == mode) return
    JarnText(
        session.game.title,
        JarnTheme.type.labelStrong,
        JarnTheme.colors.onAccent,
        modifier
            .background(JarnTheme.colors.accent, JarnTheme.radius.mdShape)
            .padding(horizontal = JarnTheme.space.md, vertical = JarnTheme.space.xs),
        maxLines = 1,
    )
}
