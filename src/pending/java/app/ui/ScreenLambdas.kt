/*
 * Serves many small pieces of screen content through one three-argument function object, choosing
 * the piece by the integer fixed at construction. Each call to invoke does one of two things: for
 * index 27 it runs the runtime test operation with an applier, slot writer and remember manager,
 * and for every other index it wraps a when over the index in a composable lambda and calls that
 * lambda with the caller's three arguments. The private helpers hold the text for indices 22 to 26
 * and 28, and the other branches are drawn inline. Any index with no branch falls back to a gray
 * cancel label. The suppression lets the file reach internal declarations such as LocalTypography
 * and Operation.TestOperation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import actions.IndexedActions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Report
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brian.home.R
import ui.settings.sections.MusicSection
import app.feed.ThemeColors
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PlayArrow

/**
 * One instance always yields the same piece, because lambdaIndex is set once and never reassigned,
 * so distinct pieces need distinct instances.
 */
class ScreenLambdas(@JvmField val lambdaIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Plus sign for index 22 in the titleLarge style; the cast throws if the LocalTypography value
     * is not a Typography.
     */
    @Composable
    private fun widgetResizeIncreaseLabel() {
        Text(
            text = "+",
            style = (LocalTypography.current as Typography).titleLarge,
        )
    }
    /**
     * Minus sign for index 23, styled the same way as the inline branch for index 21.
     */
    @Composable
    private fun widgetResizeDecreaseLabel() {
        Text(
            text = "-",
            style = (LocalTypography.current as Typography).titleLarge,
        )
    }
    /**
     * Plus sign for index 24, giving the same output as index 22.
     */
    @Composable
    private fun widgetResizeIncreaseLabelAlt() {
        Text(
            text = "+",
            style = (LocalTypography.current as Typography).titleLarge,
        )
    }
    /**
     * Cancel label for index 25 in titleMedium; the string resource is read at each composition,
     * so it follows the current configuration.
     */
    @Composable
    private fun widgetResizeCancelButtonText() {
        Text(
            text = stringResource(R.string.dialog_cancel),
            style = (LocalTypography.current as Typography).titleMedium,
        )
    }
    /**
     * Done label for index 26, in the same titleMedium style as the cancel label.
     */
    @Composable
    private fun widgetResizeDoneButtonText() {
        Text(
            text = stringResource(R.string.widget_resize_done),
            style = (LocalTypography.current as Typography).titleMedium,
        )
    }
    /**
     * Confirm label for index 28, colored by ThemeColors.accentColor() as read during composition.
     */
    @Composable
    private fun landatroCreatePackConfirmText() {
        Text(
            text = stringResource(R.string.landatro_create_pack_dialog_confirm),
            color = ThemeColors.accentColor()
        )
    }
    /**
     * Index 27 is checked before the content lambda is built, so it never reaches the when below
     * and its result is returned as is; for every other index the result is whatever the
     * composable content returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // For this index the arguments are not composition inputs: they must be an Applier, a
        // SlotWriter and a RememberManager in that order, or the casts throw ClassCastException.
        if (lambdaIndex == 27) {
            return Operation.TestOperation.a(
                p1 as Applier<*>,
                p2 as SlotWriter,
                p3 as RememberManager
            )
        }
        // The content runs as a composable lambda: p1 is its scope, p2 the composer and p3 the change flags
        val content: @Composable (Any?) -> Unit = { _ ->
            when (lambdaIndex) {
                // The lambda ignores its scope argument, so every branch draws the same content
                // whatever scope is passed; this label is a fixed literal rather than a string
                // resource.
                0 -> {
                    Text(
                        text = "Restart"
                    )
                }
                // Icon, spacer and text are emitted as siblings with no Row of their own, so the 8
                // dp spacer only separates them horizontally if the caller's scope lays children
                // out in a row.
                1 -> {
                    Icon(
                        Icons.Filled.Report,
                        contentDescription = stringResource(R.string.crash_logs_report_issue),
                        modifier = Modifier.size(18.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.crash_logs_report_issue)
                    )
                }
                // Same pattern as index 1 with the Delete icon; one string serves as both the
                // accessibility description and the visible label.
                2 -> {
                    Icon(
                        Icons.Filled.Delete,
                        contentDescription = stringResource(R.string.crash_logs_clear_all),
                        modifier = Modifier.size(18.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.crash_logs_clear_all)
                    )
                }
                // Indices 3 and 4 emit bare labels, so color and size come from the surrounding
                // defaults.
                3 -> {
                    Text(
                        text = stringResource(R.string.crash_logs_clear_all_confirm)
                    )
                }
                4 -> {
                    Text(
                        text = stringResource(R.string.crash_logs_clear_all_cancel)
                    )
                }
                // fillMaxWidth gives the title the whole width, so a long title wraps there
                // instead of sizing to its content.
                5 -> {
                    Text(
                        text = stringResource(R.string.custom_theme_color),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                6 -> {
                    // Primary and secondary color labels side by side
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                        // Both labels use weight(1f), so they split what remains after the 16 dp
                        // gap; for example, in 336 dp each label gets (336 − 16) / 2 = 160 dp and
                        // wraps within that width.
                        Text(
                            text = stringResource(R.string.custom_theme_primary_color),
                            modifier = Modifier.weight(1f),
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = stringResource(R.string.custom_theme_secondary_color),
                            modifier = Modifier.weight(1f),
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                // Only vertical padding is applied: 8 dp above and 4 dp below, with the horizontal
                // padding set to zero.
                7 -> {
                    Text(
                        text = stringResource(R.string.konfetti_editor_title),
                        color = Color.White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = 8.dp,
                            end = 0.dp,
                            bottom = 4.dp
                        )
                    )
                }
                // Index 8 is only vertical space, 24 dp tall.
                8 -> {
                    Spacer(modifier = Modifier.height(24.dp))
                }
                // The icon has a null contentDescription, so accessibility services skip it and
                // read only the text; the 4 dp end padding separates it from the text.
                9 -> {
                    Icon(
                        Icons.Filled.PlayArrow,
                        contentDescription = null,
                        modifier = Modifier.padding(end = 4.dp)
                    )
                    Text(
                        text = stringResource(R.string.konfetti_editor_preview)
                    )
                }
                10 -> {
                    // Start alignment keeps the title and the description flush left, with 4 dp
                    // between them.
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Title
                        Text(
                            text = stringResource(R.string.monitor_screen_title),
                            color = Color.White,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        // Description
                        Text(
                            text = stringResource(R.string.monitor_screen_description),
                            color = ThemeColors.secondaryTextColor(),
                            fontSize = 14.sp
                        )
                    }
                }
                11 -> {
                    // Selected folders section title
                    Text(
                        text = stringResource(R.string.clean_folders_selected_folders),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                12 -> {
                    TypographyStyles.show()
                }
                // Accent color at 30% alpha, with 8 dp of padding above and below the divider
                // line.
                13 -> {
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 8.dp),
                        color = ThemeColors.accentColor().copy(alpha = 0.3f)
                    )
                }
                // Centering only shows because fillMaxWidth gives the text the full width to
                // center within.
                14 -> {
                    Text(
                        text = stringResource(R.string.clean_folders_no_extensions),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // Indices 15 and 16 use white at 60% alpha; the dismiss label is also shrunk to 12
                // sp.
                15 -> {
                    Text(
                        text = stringResource(R.string.rss_settings_dialog_cancel),
                        color = Color.White.copy(alpha = 0.6f)
                    )
                }
                16 -> {
                    Text(
                        text = stringResource(R.string.rss_settings_error_dismiss),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 12.sp
                    )
                }
                17 -> {
                    Spacer(modifier = Modifier.height(8.dp))
                }
                18 -> {
                    // remember keeps one IndexedActions(7) across recompositions of this branch,
                    // so MusicSection receives the same instance instead of a new one on each
                    // pass.
                    val action = remember { IndexedActions(7) }
                    MusicSection(action)
                }
                19 -> {
                    ColumnMeasurePolicy2.show()
                }
                20 -> {
                    Text(
                        text = stringResource(R.string.volume_controls_go_to_settings),
                        fontWeight = FontWeight.Bold
                    )
                }
                // Index 21 draws the same minus sign as widgetResizeDecreaseLabel, but inline.
                21 -> {
                    Text(
                        text = "-",
                        style = (LocalTypography.current as Typography).titleLarge,
                    )
                }
                // Indices 22 to 26 and 28 delegate to the private helpers; 27 has no branch
                // because invoke returns before this lambda is built.
                22 -> widgetResizeIncreaseLabel()
                23 -> widgetResizeDecreaseLabel()
                24 -> widgetResizeIncreaseLabelAlt()
                25 -> widgetResizeCancelButtonText()
                26 -> widgetResizeDoneButtonText()
                28 -> landatroCreatePackConfirmText()
                else -> {
                    // Reached by any index without a branch, for example a negative value or one
                    // of 29 and above.
                    Text(
                        text = stringResource(R.string.landatro_create_pack_dialog_cancel),
                        color = Color.Gray
                    )
                }
            }
        }
        // The cast works because a composable lambda with one parameter can also be called with
        // the composer and the change flags as its second and third arguments; if p2 and p3 are
        // not those values, the call fails.
        return (content as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
    }
}
