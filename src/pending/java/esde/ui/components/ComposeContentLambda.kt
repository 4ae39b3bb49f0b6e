/*
 * Chooses one of nine fixed icon or text blocks by an integer key and draws it with the current
 * text. Each instance gets its key at construction, and text must be assigned before invoke runs,
 * because reading an unset lateinit property throws. Keys 0 through 7 each map to one block; any
 * other value, negatives included, falls to the folder close icon.
 */
package esde.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jr.brian.home.R
import app.feed.ThemeColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy

// Composable content blocks shared by several screens.
// contentKey selects the block; text is the string the block shows or describes.
class ComposeContentLambda(private val contentKey: Int) {

    /**
     * This is read by every branch, so it must be set before first composition; as a plain var
     * rather than Compose state, changing it does not by itself cause recomposition.
     */
    lateinit var text: String

    /**
     * The invoke operator lets an instance be called like a composable lambda, for example
     * content() inside a slot parameter.
     */
    @Composable
    operator fun invoke() {
        // The branches are not in numeric order; only the key value decides which block is drawn.
        when (contentKey) {
            0 -> {
                // Key 0 draws a 24dp icon in the primary theme color, with text used only as its
                // accessibility description.
                Icon(
                    y0.r1.a(),
                    contentDescription = text,
                    modifier = Modifier.size(24.dp),
                    tint = ThemeColors.getThemePrimaryColor()
                )
            }
            // Keys 4 and 3 produce the same white 14sp text; only the argument order differs.
            4 -> {
                Text(
                    text = text,
                    fontSize = 14.sp,
                    color = Color.White,
                )
            }
            3 -> {
                Text(text = text, color = Color.White, fontSize = 14.sp)
            }
            // Key 6 and the else branch draw the same 20dp close icon at 70% secondary tint and
            // differ only in which formatted description resource receives text.
            6 -> {
                Icon(
                    Icons.Filled.Close,
                    contentDescription = stringResource(R.string.landatro_remove_repo_description, text),
                    modifier = Modifier.size(20.dp),
                    tint = ThemeColors.getThemeSecondaryColor().copy(alpha = 0.7f)
                )
            }
            // Key 7 sets no color, so the bold 18sp text takes its color from the surrounding
            // content color.
            7 -> {
                Text(
                    text = text,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Key 2 builds its description inline as "Copy " followed by text instead of from a
            // string resource.
            2 -> {
                Icon(
                    Icons.Filled.ContentCopy,
                    contentDescription = "Copy $text",
                    modifier = Modifier.size(16.dp),
                    tint = ThemeColors.getThemePrimaryColor()
                )
            }

            // Key 1 substitutes text into a formatted string resource and shows it with default
            // text styling.
            1 -> {
                Text(text = stringResource(R.string.esde_system_apps_remove_confirm_title, text))
            }

            // Key 5 takes its color and type style from the MaterialTheme instead of fixed values,
            // with small padding around the label.
            5 -> {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            else -> {
                Icon(
                    Icons.Filled.Close,
                    contentDescription = stringResource(R.string.landatro_remove_folder_description, text),
                    modifier = Modifier.size(20.dp),
                    tint = ThemeColors.getThemeSecondaryColor().copy(alpha = 0.7f)
                )
            }
        }
    }
}
