/*
 * Renders one launcher grid cell: a 64dp app icon with a notification badge over its corner, an
 * optional name label, and a 4dp underline that fades in while the icon has focus. Taps, double
 * taps, long presses, D-pad keys and focus changes on the icon are all passed on to the caller's
 * callbacks. The caller's FocusRequester lets the parent grid move focus into this cell. Local
 * focus state is set from the icon's focus callback and drives the underline's animated alpha,
 * while label visibility comes from the settings repository and the icon-only mode flag.
 */
package app.ui.compose

import android.graphics.drawable.Drawable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model2.AppInfo
import app.ui.appname.AppName
import app.ui.input.dpadKeyHandler
import app.ui.modifier.hapticClickable
import app.feed.ThemeColors
import app.locals.LocalSettingsRepository
import app.locals.LocalAppList
import jr.brian.home.R

@Composable
fun AppGridItem(
    app: AppInfo,
    focusRequester: FocusRequester,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onDoubleClick: () -> Unit,
    onUp: () -> Unit,
    onDown: () -> Unit,
    onLeft: () -> Unit,
    onRight: () -> Unit,
    onFocusChanged: () -> Unit,
    isIconOnlyMode: Boolean
) {
    val packageName = app.packageName
    val theme = ThemeColors
    // Remembered for this item and written only by the icon's onFocusChanged modifier; the divider
    // alpha at the bottom reads it.
    var isFocused by remember { mutableStateOf(false) }
    val repository = LocalSettingsRepository.current
    val appRepository = LocalAppList.current

    val haptic = LocalHapticFeedback.current
    val iconDrawable: Drawable = app.icon
    val appLabel = app.label
    val iconContentDescription = stringResource(R.string.app_icon_description, appLabel)

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box {
            // focusRequester and onFocusChanged come before focusable() in the chain so they
            // attach to the focus target it creates; moving focusable() ahead of them would leave
            // the requester and the focus callback without a target.
            appIconImage(
                drawable = iconDrawable,
                componentName = packageName,
                contentDescription = iconContentDescription,
                modifier = Modifier
                    .size(64.dp)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        isFocused = it.isFocused
                        // Runs on every focus change, including loss of focus, and the caller's
                        // callback takes no argument, so the caller cannot tell gaining focus from
                        // losing it.
                        onFocusChanged()
                    }
                    // D-pad navigation; select and menu keys map to click and long click
                    .onKeyEvent(
                        dpadKeyHandler(
                            onUp = onUp,
                            onDown = onDown,
                            onLeft = onLeft,
                            onRight = onRight,
                            onSelect = { onClick() },
                            onMenu = { onLongClick() }
                        )
                    )
                    .hapticClickable(haptic, onClick, onDoubleClick, onLongClick)
                    .focusable(),
                iconSource = appRepository, scale = ContentScale.Fit
            )
            // Declared after the icon inside the Box, so it is drawn on top of it, moved 4dp right
            // and 4dp up.
            NotificationBadge(
                packageName = packageName,
                offsetX = 4.dp,
                offsetY = (-4).dp
            )
        }

        Spacer(modifier = Modifier.height(4.dp))
        // Label visibility is configured separately for each mode
        if (if (isIconOnlyMode) repository.showLabelsInIconOnlyMode() else repository.showLabels()) {
            AppName(app)
        }
        // Underline fades in while the icon has focus
        val dividerAlpha by animateFloatAsState(
            targetValue = if (isFocused) 1f else 0f,
            label = "dividerAlpha"
        )
        // The divider stays in the layout at alpha 0 instead of being removed, so the cell's
        // height does not change as focus moves between items.
        HorizontalDivider(
            modifier = Modifier.alpha(dividerAlpha),
            thickness = 4.dp,
            color = theme.themePrimaryColor
        )
    }
}
