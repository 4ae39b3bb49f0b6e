/*
 * Holds fixed composable bodies for several screens: button and dialog labels, list cards, widget
 * option headers, a measure policy, a cursor-handle modifier and a text-field decoration.
 * ComposableSingletonLambda routes calls to them. Each body is a private top-level value, so it is
 * created once and shared by every call. The class keeps an integer id, picks one body by that id
 * on each invoke, and passes its three arguments straight through. Ids 8 through 11 share one
 * body, and any id outside 0 to 28 falls through to the theme-share label.
 */
package app.ui.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import esde.ui.components.InfoCard
import esde.ui.components.SystemAppsPromptCard
import brian.home.R
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.OpenInFull
import androidx.compose.material.icons.filled.SwapVert

// ─── ROM search settings: platform image folder labels
private val smartFolderLabel: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Filled.Folder,
        contentDescription = null,
        modifier = Modifier.padding(end = 4.dp),
        tint = ThemeColors.primary().copy(alpha = 0.8f)
    )
    Text(
        stringResource(R.string.rom_search_settings_platform_images_smart_folder),
        color = ThemeColors.primary().copy(alpha = 0.8f),
        fontSize = 13.sp
    )
}

/**
 * Same icon-and-text row as the smart-folder label; only the string differs. The icon's 4 dp end
 * padding is the only gap between icon and text.
 */
private val defaultFolderLabel: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Filled.Folder,
        contentDescription = null,
        modifier = Modifier.padding(end = 4.dp),
        tint = ThemeColors.primary().copy(alpha = 0.8f)
    )
    Text(
        stringResource(R.string.rom_search_settings_platform_images_default_folder),
        color = ThemeColors.primary().copy(alpha = 0.8f),
        fontSize = 13.sp
    )
}

/**
 * Has no icon and uses red at 60% alpha in 11 sp, smaller than the 13 sp folder labels above it.
 */
private val clearPlatformImagesLabel: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.rom_search_settings_platform_images_clear),
        color = Color.Red.copy(alpha = 0.6f),
        fontSize = 11.sp
    )
}

// ─── ES-DE system apps screen
private val systemAppsInfoCard: @Composable LazyItemScope.() -> Unit = {
    InfoCard(
        stringResource(R.string.esde_system_apps_info_title),
        stringResource(R.string.esde_system_apps_info_content)
    )
}

/**
 * Passes only the message string, so every other part of the card's look comes from
 * SystemAppsPromptCard.
 */
private val systemAppsPromptCard: @Composable LazyItemScope.() -> Unit = {
    SystemAppsPromptCard(stringResource(R.string.esde_system_apps_prompt_message))
}

// Measures the content and reports only 90% of its height.
private val ninetyPercentHeightMeasure: MeasureScope.(Measurable, Constraints) -> MeasureResult =
    { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        val height = (placeable.height * 0.9f).toInt()
        layout(placeable.width, height) {
            // Placed at the top-left, so the content keeps its full measured height while the
            // reported layout is 10% shorter, and the bottom part extends past the bounds.
            // Example: a 200 px placeable reports 180, and 25 px gives 22.5, which toInt truncates
            // to 22.
            placeable.placeRelative(0, 0)
        }
    }

/**
 * No color or size is set, so the text takes the surrounding text style and content color.
 */
private val crashLogCloseLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.crash_logs_detail_close))
}

// Draws the text cursor handle in the current selection handle color.
private val cursorHandleModifier: @Composable Modifier.() -> Modifier = {
    val handleColor = (LocalTextSelectionColors.current as TextSelectionColors).handleColor
    this.then(
        Modifier.drawWithCache {
            // Radius is half the width, so the circle spans the full width. For a 20 px wide node
            // the radius is 10 and the center is (10, 10), so the circle touches the left and top
            // edges. The value is computed in the cache block rather than on every draw.
            val radius = size.width / 2f
            // onDrawWithContent replaces the default drawing, so the content shows only because
            // drawContent is called first.
            onDrawWithContent {
                drawContent()
                // Drawn after the content, so the circle sits on top of it. handleColor was read
                // during composition, so a new selection color takes effect only after
                // recomposition.
                drawCircle(color = handleColor, radius = radius, center = Offset(radius, radius))
            }
        }
    )
}

// Text field decoration that only shows the inner text field.
private val decorationBox: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    innerTextField()
}

/**
 * Uses the theme primary color, unlike the plain crash-log close label.
 */
private val scraperGuardDismissLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.scraper_guard_dismiss), color = ThemeColors.primary())
}

private val removeConfirmYesLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.esde_system_apps_remove_confirm_yes), color = Color.Red)
}

private val removeConfirmNoLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.esde_system_apps_remove_confirm_no), color = ThemeColors.secondary())
}

// ─── Widget option rows: resize / swap / delete
private val widgetResizeHeader: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed 24 dp icon tinted with the theme secondary color; the 16 dp spacer separates it
        // from the text column.
        Icon(Icons.Filled.OpenInFull, contentDescription = null, modifier = Modifier.size(24.dp), tint = ThemeColors.secondary())
        Spacer(Modifier.width(16.dp))
        Column(Modifier) {
            // The title uses full white and titleLarge, while the description below drops to 60%
            // alpha to read as secondary text.
            Text(
                stringResource(R.string.widget_resize_title),
                color = Color.White,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                stringResource(R.string.widget_resize_description),
                color = Color.White.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * Built the same way as the resize header, with the swap icon and swap strings.
 */
private val widgetSwapHeader: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Filled.SwapVert, contentDescription = null, modifier = Modifier.size(24.dp), tint = ThemeColors.secondary())
        Spacer(Modifier.width(16.dp))
        Column(Modifier) {
            Text(
                stringResource(R.string.widget_swap_title),
                color = Color.White,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                stringResource(R.string.widget_swap_description),
                color = Color.White.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

private val widgetDeleteHeader: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon, title and description all use the error color, setting this header apart from
        // resize and swap. Its description uses 0.7 alpha rather than the 0.6 of the other two
        // headers.
        Icon(
            Icons.Filled.Delete,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.error
        )
        Spacer(Modifier.width(16.dp))
        Column(Modifier) {
            Text(
                stringResource(R.string.widget_delete_title),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                stringResource(R.string.widget_delete_description),
                color = MaterialTheme.colorScheme.error.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

// ─── Landatro dialogs
private val landatroInfoCloseLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.landatro_info_close), fontSize = 15.sp, fontWeight = FontWeight.Bold)
}

/**
 * Same 15 sp bold style as the info close label; only the string differs.
 */
private val landatroSearchCloseLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.landatro_search_close), fontSize = 15.sp, fontWeight = FontWeight.Bold)
}

// ─── Notification-access permission row
private val notificationAccessBody: @Composable ColumnScope.() -> Unit = {
    Column(horizontalAlignment = Alignment.Start, modifier = Modifier.padding(12.dp)) {
        Text(
            stringResource(R.string.notification_access_restricted_title),
            fontWeight = FontWeight.Bold,
            color = ThemeColors.primary(),
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(8.dp))
        // Color.copy takes alpha as its first parameter, so this is white at 90%. The explicit 18
        // sp line height takes precedence over the one in bodyLarge.
        Text(
            stringResource(R.string.notification_access_restricted_steps),
            color = Color.White.copy(0.9f),
            lineHeight = 18.sp,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

private val notificationAccessOpenSettingsLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.notification_access_open_app_settings))
}

private val notificationAccessLaterLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.notification_access_later))
}

private val notificationAccessGrantLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.notification_access_grant))
}

/**
 * The only notification-access label with an explicit style; the other three use the default text
 * style.
 */
private val notificationAccessNeverLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.notification_access_never),
        style = MaterialTheme.typography.bodyLarge)
}

// ─── Resize / rename dialog button labels
private val pinnedResizeCancelLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.app_options_resize_cancel)) }
private val pinnedResizeApplyLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.app_options_resize_apply)) }
/**
 * Reset is dimmed to 70% white, while the save label is full white and semibold.
 */
private val renameResetLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.app_options_rename_reset), color = Color.White.copy(0.7f)) }
private val renameSaveLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.app_options_rename_save), color = Color.White, fontWeight = FontWeight.SemiBold) }

/**
 * Uses 16 sp bold, larger than the 15 sp Landatro close labels.
 */
private val themeShareGotItLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.theme_share_info_dialog_got_it), fontSize = 16.sp, fontWeight = FontWeight.Bold)
}

// Shared three-argument lambda; [id] selects which body runs.
class ComposableSingletonLambda(@JvmField val id: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Forwards p1, p2 and p3 in order to the chosen body and returns its result. For id 5 they are
     * the MeasureScope receiver, the Measurable and the Constraints, and the result is a
     * MeasureResult. Callers must pass arguments that fit the chosen body, because the selection
     * checks only the id.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The body is chosen on every call rather than stored. Any id not listed, such as 29 or
        // -1, reaches the else branch and runs the theme-share label.
        val body: Any = when (id) {
            // Ids 0 to 2 are the ROM search platform image labels, and 3 and 4 are the system apps
            // cards.
            0 -> smartFolderLabel
            1 -> defaultFolderLabel
            2 -> clearPlatformImagesLabel
            3 -> systemAppsInfoCard
            4 -> systemAppsPromptCard
            5 -> ninetyPercentHeightMeasure
            6 -> crashLogCloseLabel
            7 -> cursorHandleModifier
            // Four ids map to the same decoration body, so callers using 8, 9, 10 or 11 get
            // identical behavior.
            8, 9, 10, 11 -> decorationBox
            12 -> scraperGuardDismissLabel
            13 -> removeConfirmYesLabel
            14 -> removeConfirmNoLabel
            15 -> widgetResizeHeader
            16 -> widgetSwapHeader
            17 -> widgetDeleteHeader
            18 -> landatroInfoCloseLabel
            19 -> landatroSearchCloseLabel
            20 -> notificationAccessBody
            21 -> notificationAccessOpenSettingsLabel
            22 -> notificationAccessLaterLabel
            23 -> notificationAccessGrantLabel
            24 -> notificationAccessNeverLabel
            25 -> pinnedResizeCancelLabel
            26 -> pinnedResizeApplyLabel
            27 -> renameResetLabel
            28 -> renameSaveLabel
            else -> themeShareGotItLabel
        }
        // The when yields Any, so the body has to be cast to a three-argument function before it
        // can be called with the forwarded arguments.
        @Suppress("UNCHECKED_CAST")
        return (body as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
    }
}
