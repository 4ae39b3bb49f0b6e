/*
 * Supplies small pieces of Compose UI, such as button labels, icon-and-label rows, cards, spacers
 * and a heading, as one Function3 object whose integer id picks the piece. Callers invoke it with
 * a scope, the current Composer and change flags. invoke passes these to a composable lambda that
 * calls Content, which branches on id. Theme colors come from ThemeColors as packed Long values
 * and go through themeColor before use. The id is fixed at construction, so each instance always
 * renders the same piece.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Report
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.ui.icons.ImageVectorHolder
import app.ui.icons.ImageVectorHolder2
import esde.ui.components.InfoCard
import esde.ui.components.PromptCard
import icons.ClearAllIcons
import jr.brian.home.R

/** Composable lambda bodies, selected by [id]. */
class ComposableSingletonLambda(
    val id: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /** Confirm label for clearing crash logs. */
    @Composable
    private fun clearAllConfirmContent() {
        Text(stringResource(R.string.crash_logs_clear_all_confirm))
    }

    /** Cancel label for the clear-all prompt. */
    @Composable
    private fun clearAllCancelContent() {
        Text(stringResource(R.string.crash_logs_clear_all_cancel))
    }

    /** Icon, spacer and label for reporting a crash. */
    @Composable
    private fun crashReportIconContent() {
        Icon(Icons.Filled.Report, stringResource(R.string.crash_logs_report_issue), Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.crash_logs_report_issue))
    }

    /**
     * The Long is reinterpreted bit for bit as the packed ULong that Color takes, so a negative
     * Long keeps its bits instead of failing. No range check is done on the value.
     */
    private fun themeColor(packed: Long): Color = Color(packed.toULong())

    /**
     * Entry point for every id. p2 must be the Composer and p3 the Int change flags, or the casts
     * throw. p1, the content's scope, is not read. Every id returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The content runs as a composable lambda: p1 is its scope, p2 the composer and p3 the change flags
        val content: @Composable (Any?) -> Unit = { _ -> Content() }
        // The cast is unchecked. It works because a composable lambda with one parameter is
        // callable as a Function3 of that parameter, the Composer and the Int flags, which is why
        // p2 and p3 must have those types.
        @Suppress("UNCHECKED_CAST")
        return (content as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
    }

    /**
     * Any id without its own branch falls to else. That covers 7 to 11, every value above 28 and
     * negatives, so id 9, for example, renders the custom theme color heading.
     */
    @Composable
    private fun Content() {
        when (id) {
            // The accent color is read through currentComposer on each composition, so a theme
            // change appears on the next recomposition.
            0 -> Text("OK", color = themeColor(ThemeColors.getThemeAccentColor(currentComposer)))
            1 -> {
                // The icon and the label both use the accent color at 80% alpha. Ids 1 and 2 show
                // the same icon and differ only in the label string.
                val tint = themeColor(ThemeColors.getThemeAccentColor(currentComposer)).copy(alpha = 0.8f)
                Icon(ImageVectorHolder.get(), null, Modifier.padding(end = 4.dp), tint)
                Text(stringResource(R.string.rom_search_settings_platform_images_smart_folder),
                    color = themeColor(ThemeColors.getThemeAccentColor(currentComposer)).copy(alpha = 0.8f),
                    fontSize = 13.sp)
            }
            2 -> {
                val tint = themeColor(ThemeColors.getThemeAccentColor(currentComposer)).copy(alpha = 0.8f)
                Icon(ImageVectorHolder.get(), null, Modifier.padding(end = 4.dp), tint)
                Text(stringResource(R.string.rom_search_settings_platform_images_default_folder),
                    color = themeColor(ThemeColors.getThemeAccentColor(currentComposer)).copy(alpha = 0.8f),
                    fontSize = 13.sp)
            }
            3 -> InfoCard(stringResource(R.string.esde_system_apps_info_title),
                stringResource(R.string.esde_system_apps_info_content))
            4 -> PromptCard(stringResource(R.string.esde_system_apps_prompt_message))
            // The confirm choice is red and the decline choice uses the theme primary color, which
            // sets the two apart.
            5 -> Text(stringResource(R.string.esde_system_apps_remove_confirm_yes), color = Color.Red)
            6 -> Text(stringResource(R.string.esde_system_apps_remove_confirm_no),
                color = themeColor(ThemeColors.getThemePrimaryColor(currentComposer)))
            12 -> Text(stringResource(R.string.update_button_open_settings))
            13 -> Text(stringResource(R.string.update_button_cancel))
            14 -> Text(stringResource(R.string.update_button_later))
            15 -> Text(stringResource(R.string.update_button_skip))
            // Ids 14 and 16 render the same label.
            16 -> Text(stringResource(R.string.update_button_later))
            17 -> Text(stringResource(R.string.update_button_install))
            18 -> Text(stringResource(R.string.update_button_retry))
            19 -> Text(stringResource(R.string.update_button_download_browser))
            // This cancel label is white at 60% alpha, dimmer than the other update buttons, which
            // use the default text color.
            20 -> Text(stringResource(R.string.update_button_cancel), color = Color.White.copy(alpha = 0.6f))
            21 -> {
                // The layout matches ids 25 and 26: an 18 dp icon, an 8 dp gap, then the label.
                // Here the icon has no content description, so only the text is announced.
                Icon(ImageVectorHolder2.get(), null, Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.update_button_start_download))
            }
            22 -> Spacer(Modifier.height(80.dp))
            23 -> Box(Modifier.fillMaxSize())
            // This label is a literal rather than a string resource, so it does not change with
            // the app's resources.
            24 -> Text("Restart")
            25 -> crashReportIconContent()
            26 -> {
                // The icon's content description repeats the label text, unlike the icon for id
                // 21.
                Icon(ClearAllIcons.get(), stringResource(R.string.crash_logs_clear_all), Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.crash_logs_clear_all))
            }
            27 -> clearAllConfirmContent()
            28 -> clearAllCancelContent()
            // A bold 18 sp white heading that spans the full width.
            else -> Text(stringResource(R.string.custom_theme_color), modifier = Modifier.fillMaxWidth(),
                color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
    }
}
