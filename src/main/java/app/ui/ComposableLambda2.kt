/*
 * Supplies a set of fixed Compose UI pieces (icons, text labels and a rounded bar) behind one
 * two-argument function type, picking the piece from the index given at construction. invoke
 * receives the composer and change flags as untyped values. It passes them, together with the
 * chosen body, to runComposable, which casts them and calls the body directly. Two private
 * composable helpers hold the bodies for indices 25 and 26, and all other bodies are written
 * inline in the when. The instance keeps no state besides index, so repeated calls redraw the same
 * piece.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.feed.accentColor
import brian.home.R
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * Single function object whose behaviour is chosen by index. Indices 0, 1 and 7 to 26 draw a
 * fixed composable body and return Unit. Any other index throws.
 */
internal class ComposableLambda2(private val index: Int) : Function2<Any, Any, Any> {
    /**
     * Draws a 28dp help icon tinted with accentColor(). The arguments are passed by position:
     * image, content description, modifier, tint. Only index 25 calls it.
     */
    @Composable
    private fun helpIconContent() {
        Icon(
            Icons.AutoMirrored.Filled.HelpOutline, stringResource(R.string.volume_controls_help),
            Modifier.size(28.dp), accentColor()
        )
    }

    /**
     * Draws a copy icon tinted with accentColor(). No modifier is passed, so Icon's default size
     * applies. Only index 26 calls it.
     */
    @Composable
    private fun copyButtonContent() {
        Icon(
            Icons.Filled.ContentCopy, stringResource(R.string.volume_controls_copy),
            tint = accentColor()
        )
    }

    // Invokes a composable body with the composer and change flags this lambda receives.
    private fun runComposable(composer: Any, changed: Any, body: @Composable () -> Unit) {
        // p1 must be a Composer and p2 an Int. Any other type makes these casts throw
        // ClassCastException when invoke is called.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    }

    /**
     * The result is Unit for every composable index.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        // index is fixed per instance, so each instance always takes the same branch. For example,
        // ComposableLambda2(12) draws the back arrow, while ComposableLambda2(3) reaches else and
        // throws IllegalArgumentException with the message "ComposableLambda2 has no index 3".
        return when (index) {
            0 -> runComposable(p1, p2) {
                // This close icon takes the theme's primary color as its tint, unlike the white
                // close icon at index 10.
                Icon(
                    imageVector = Icons.Filled.Close, contentDescription = "Close App Drawer",
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            1 -> runComposable(p1, p2) {
                Text(
                    stringResource(R.string.crash_logs_clear_all_dialog_title),
                    color = Color.White
                )
            }
            // Literal hint text at 30% white alpha, the same dimming as the placeholder at index
            // 21.
            7 -> runComposable(p1, p2) {
                Text(
                    text = "Auto (game's first letter)",
                    color = Color.White.copy(alpha = 0.3f)
                )
            }
            // No tint is given, so Icon's default tint applies at 20dp.
            8 -> runComposable(p1, p2) {
                Icon(
                    Icons.Filled.Apps, "Open App Drawer",
                    modifier = Modifier.size(20.dp)
                )
            }
            // The outer box spans the full width with 14dp padding on every side and pins its
            // child to the top centre.
            9 -> runComposable(p1, p2) {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(14.dp), contentAlignment = Alignment.TopCenter
                ) {
                    // A 36 by 6 dp bar. Its 3dp corner radius is half its height, so both short
                    // ends are fully rounded.
                    Box(
                        modifier = Modifier.size(36.dp, 6.dp)
                            .background(accentColor(), RoundedCornerShape(3.dp))
                    )
                }
            }
            10 -> runComposable(p1, p2) {
                Icon(
                    Icons.Filled.Close, stringResource(R.string.clean_folders_close),
                    tint = Color.White
                )
            }
            11 -> runComposable(p1, p2) {
                // The row centres its content vertically. The title's own padding adds 16dp above
                // and 4dp below, making it 20dp taller than its text line.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.recent_apps_screen_title),
                        modifier = Modifier.padding(top = 16.dp, bottom = 4.dp),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            12 -> runComposable(p1, p2) {
                // Applies the same top 16dp and bottom 4dp padding as index 11's title to the back
                // arrow, so the icon's box is 20dp taller than the glyph.
                val modifier = Modifier.padding(top = 16.dp, bottom = 4.dp)
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.update_close_description),
                    tint = Color.White,
                    modifier = modifier
                )
            }
            // Indices 13 to 18 pass Icon's arguments by position (image, description, modifier,
            // tint). Size and alpha vary: this refresh icon is 24dp at 80% white, while the
            // refresh at index 17 is 20dp at 70%.
            13 -> runComposable(p1, p2) {
                Icon(
                    Icons.Filled.Refresh,
                    stringResource(R.string.rss_settings_refresh_all_cd),
                    Modifier.size(24.dp),
                    Color.White.copy(alpha = 0.8f)
                )
            }
            // Paste icon at 20dp and 50% white alpha.
            14 -> runComposable(p1, p2) {
                Icon(
                    Icons.Filled.ContentPaste,
                    stringResource(R.string.rss_settings_dialog_paste_cd),
                    Modifier.size(20.dp),
                    Color.White.copy(alpha = 0.5f)
                )
            }
            // Indices 15 and 16 share the 26dp size and the accent tint, and differ only in image
            // and description.
            15 -> runComposable(p1, p2) {
                Icon(
                    Icons.Filled.Add, stringResource(R.string.rss_settings_add_feed_cd),
                    Modifier.size(26.dp), accentColor()
                )
            }
            16 -> runComposable(p1, p2) {
                Icon(
                    Icons.Filled.Check,
                    stringResource(R.string.rss_settings_save_cd),
                    Modifier.size(26.dp),
                    accentColor()
                )
            }
            17 -> runComposable(p1, p2) {
                Icon(
                    Icons.Filled.Refresh,
                    stringResource(R.string.rss_settings_feed_refresh_cd),
                    Modifier.size(20.dp),
                    Color.White.copy(alpha = 0.7f)
                )
            }
            // Indices 18 and 19 draw the same delete icon with the same fixed tint and size. Index
            // 18 takes its description from resources, while 19 uses a literal string and named
            // arguments.
            18 -> runComposable(p1, p2) {
                Icon(
                    Icons.Filled.Delete,
                    stringResource(R.string.rss_settings_feed_delete_cd),
                    Modifier.size(20.dp),
                    Color(0xFFFF5252)
                )
            }
            19 -> runComposable(p1, p2) {
                Icon(
                    Icons.Filled.Delete, "Clear saved playtimes",
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFFFF5252)
                )
            }
            // Label text at 60% white. The placeholder at index 21 is dimmer, at 30%.
            20 -> runComposable(p1, p2) {
                Text(
                    stringResource(R.string.rss_settings_dialog_url_label),
                    color = Color.White.copy(alpha = 0.6f)
                )
            }
            21 -> runComposable(p1, p2) {
                Text(
                    stringResource(R.string.rss_settings_dialog_url_placeholder),
                    color = Color.White.copy(alpha = 0.3f)
                )
            }
            // Indices 22 and 23 differ only in description and size (16dp versus 18dp), and both
            // are tinted at 60% white.
            22 -> runComposable(p1, p2) {
                Icon(
                    Icons.Filled.Clear,
                    stringResource(R.string.rss_tab_clear_search_cd),
                    Modifier.size(16.dp),
                    Color.White.copy(alpha = 0.6f)
                )
            }
            23 -> runComposable(p1, p2) {
                Icon(
                    Icons.Filled.Clear,
                    stringResource(R.string.settings_clear_search_cd),
                    Modifier.size(18.dp),
                    Color.White.copy(alpha = 0.6f)
                )
            }
            // The body is empty, so this index composes nothing and still returns Unit.
            24 -> runComposable(p1, p2) {
            }
            25 -> runComposable(p1, p2) {
                // Delegates to helpIconContent.
                helpIconContent()
            }
            26 -> runComposable(p1, p2) {
                // Delegates to copyButtonContent.
                copyButtonContent()
            }
            else -> throw IllegalArgumentException("ComposableLambda2 has no index $index")
        }
    }
}
