package androidx.compose.ui.text

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import icons.ClearAllIcons
import icons.CopyIcons
import icons.RemoveIcons
import jr.brian.home.R

/**
 * Two-argument composable icon content (Composer, changed flags), dispatching on [kind].
 */
class TextSaverAndComposeFunction(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be the current Composer and p2 an Int, and anything else throws
     * ClassCastException. Every kind returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // kind is fixed at construction. Content() picks what to draw by checking it again.
        val content: @Composable () -> Unit = { Content() }
        // A composable lambda is compiled to a (Composer, Int) function; run it with the caller's composer and flags.
        @Suppress("UNCHECKED_CAST")
        val run = content as (Composer, Int) -> Unit
        run(p1 as Composer, p2 as Int)
        return Unit
    }

    @Composable
    private fun Content() {
        when (kind) {
            16 -> Icon(RemoveIcons.get(), stringResource(R.string.widget_page_edit_mode_exit),
                Modifier.size(24.dp), Color.White)
            // Kinds 18 and 19 draw the same icon with the same size and colour.
            18 -> Icon(RemoveIcons.get(), stringResource(R.string.control_pad_close),
                Modifier.size(28.dp), Color.White)
            19 -> Icon(RemoveIcons.get(), stringResource(R.string.control_pad_close),
                Modifier.size(28.dp), Color.White)
            20 -> Icon(CopyIcons.get(), stringResource(R.string.crash_logs_detail_copy),
                tint = Color(ThemeColors.getThemePrimaryColor(currentComposer).toULong()))
            21 -> Icon(ClearAllIcons.get(), stringResource(R.string.crash_logs_delete_description),
                Modifier.size(20.dp), Color.Red.copy(alpha = 0.7f))
            24 -> Icon(RemoveIcons.get(), stringResource(R.string.drawer_options_close),
                Modifier.size(28.dp), Color.White)
            // Nothing is emitted here.
            25 -> {}
            26 -> Icon(RemoveIcons.get(), stringResource(R.string.dialog_cancel),
                Modifier.size(24.dp), Color.White)
            27 -> Icon(RemoveIcons.get(), stringResource(R.string.dialog_cancel),
                Modifier.size(28.dp), Color.White)
            28 -> Icon(RemoveIcons.get(), stringResource(R.string.dialog_cancel),
                Modifier.size(28.dp), Color.White)
            else -> Icon(RemoveIcons.get(), stringResource(R.string.dialog_create_folder_close),
                Modifier.size(24.dp), Color.White)
        }
    }
}
