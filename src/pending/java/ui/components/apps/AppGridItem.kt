/*
 * Renders one app cell of the grid: a 64 dp focusable icon with a notification badge, an optional
 * name, and a 4 dp divider that fades in while the icon has focus. The icon does not move focus
 * itself on D-pad keys; it only reports them through the direction callbacks, so the caller
 * decides where focus goes. The supplied FocusRequester lets the caller move focus onto this cell.
 * Whether the name shows comes from the grid settings local, chosen by showLabels.
 */
package ui.components.apps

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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.launcher.model2.AppInfo
import providers.ThemeLocal
import providers.GridSettingsLocal
import modifiers.hapticClickable
import labels.AppName
import theme.ThemeDividerColor
import brian.home.R

@Composable
fun AppGridItem(app:AppInfo, focusRequester: FocusRequester, onClick: () -> Unit, onLongClick: () -> Unit, onMenu: () -> Unit, onUp: () -> Unit, onDown: () -> Unit, onLeft: () -> Unit, onRight: () -> Unit, onFocused: () -> Unit, showLabels: Boolean) {
    // Set by onFocusChanged and read by the divider animation below.
    var isFocused by remember { mutableStateOf(false) }
    val grid = GridSettingsLocal.current
    val theme = ThemeLocal.current
    val haptics = LocalHapticFeedback.current

    val packageName = app.packageName
    val icon = app.icon
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box {
            val desc = stringResource(R.string.app_icon_description, app.label)
            // focusRequester and onKeyEvent sit before focusable so they attach to the focus
            // target it creates.
            val framed = Modifier
                .size(64.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused = it.isFocused; if (it.isFocused) onFocused() }
                .onKeyEvent { e ->
                    if (e.type != KeyEventType.KeyDown) return@onKeyEvent false
                    // Each listed key returns true to consume the event, and unlisted keys return
                    // false so they keep propagating.
                    when (e.key) {
                        Key.DirectionUp -> { onUp(); true }
                        Key.DirectionDown -> { onDown(); true }
                        Key.DirectionLeft -> { onLeft(); true }
                        Key.DirectionRight -> { onRight(); true }
                        Key.DirectionCenter, Key.Enter -> { onClick(); true }
                        // The Menu key calls onLongClick, not onMenu.
                        Key.Menu -> { onLongClick(); true }
                        else -> false
                    }
                }
                .hapticClickable(haptics, onClick, onMenu, onLongClick)
                .focusable()

            AppIconImage(drawable = icon, key = packageName, contentDescription = desc, modifier = framed, jingleLoader = theme)

            // render notification badge near icon
            NotificationBadge(packageName = packageName, offsetX = 4.dp, offsetY = (-4).dp)
        }

        Spacer(Modifier.height(4.dp))

        // With showLabels true the showNamesWithLabels flag decides, otherwise
        // showNamesWithoutLabels does.
        if (if (showLabels) grid.showNamesWithLabels else grid.showNamesWithoutLabels) {
            AppName(app)
        }

        // Animates between 0 and 1 whenever isFocused flips, so the divider keeps its layout space
        // even while invisible.
        val dividerAlpha by animateFloatAsState(if (isFocused) 1f else 0f, label = "dividerAlpha")
        val dividerColor = ThemeDividerColor()
        HorizontalDivider(modifier = Modifier.alpha(dividerAlpha), thickness = 4.dp, color = dividerColor)
    }
}
