/*
 * Builds the app drawer options dialog: a fixed-width dimmed panel holding a card with two layout
 * tiles, followed by a column of full-width option buttons. The buttons change no state here. Each
 * active one reports the user's choice to the caller, either by passing a fixed string key
 * ("layout", "move", "manage", "icons" or "edit") to sectionAction, or by calling one of the
 * dedicated callbacks. GridOptionButton draws each tile and treats its enabled flag as a forced
 * highlight, so the tile for the current grid layout stays lit without holding focus. The dialog
 * remembers nothing itself, so the caller must recompose it with new gridLayout and editMode
 * values for the labels and icons to change.
 */
@file:JvmName("AppsTabOptionsDialogKt")

package ui.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.DragIndicator
import androidx.compose.material.icons.filled.FormatListNumbered
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import animation.getAnimatedFocusedScale
import app.animation3.BrushFactory
import app.feed.ThemeColors
import app.launcher.ActionEvent
import app.launcher.clipRounded
import app.ui.components.GradientBrushes
import app.ui.modifiers.withHapticFeedback
import common.withBackgroundBrush
import common.withBorderBrush
import jr.brian.home.R

/**
 * A dismiss request from DimmedDialog goes to marqueeAction, the same callback the Close button
 * uses, so the caller handles both the same way. The sectionAction keys are plain strings, so a
 * caller that matches on them must use the exact spellings passed below.
 */
@Composable
fun AppsTabOptionsDialog(
    marqueeAction: () -> Unit,
    backAction: () -> Unit,
    gridLayout: Boolean = false,
    addWidgetAction: (() -> Unit)? = null,
    resetAction: () -> Unit,
    locked: Boolean,
    sectionAction: (Any) -> Unit,
    title: String = stringResource(R.string.app_drawer_options_title),
    editMode: Boolean,
    customIconAction: () -> Unit,
    addRomAction: (() -> Unit)? = null,
    display: ActionEvent? = null,
    launchTarget: ((Any) -> Unit)? = null
) {
    // usePlatformDefaultWidth = false turns off the platform's default dialog width. The column's
    // minWidth and maxWidth are equal, which pins the panel to BOTTOM_SHEET_DIALOG_FIXED_WIDTH,
    // while its height may range from 400 to 600 dp.
    DimmedDialog(
        onDismissRequest = marqueeAction,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        ),
        content = {
            Column(
                modifier = Modifier
                    .sizeIn(
                        minWidth = BOTTOM_SHEET_DIALOG_FIXED_WIDTH.dp,
                        maxWidth = BOTTOM_SHEET_DIALOG_FIXED_WIDTH.dp,
                        minHeight = 400.dp,
                        maxHeight = 600.dp
                    )
                    .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(16.dp))
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The default title comes from a string resource that is resolved in composition
                // when the caller omits the title.
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(bottom = 8.dp)
                )

                // Layout options
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(BOTTOM_SHEET_DIALOG_ASPECT_RATIO)
                        .themedBackgroundWithBorder(
                            shape = 16,
                            isFocused = false,
                            backgroundColor = ThemeColors.getSurfaceColor(
                            ),
                            borderWidth = 2.dp
                        ),
                    colors = CardDefaults.cardColors(containerColor = Color.Transparent)
                ) {
                    // Each tile has weight 1f, so the two tiles split the card's width equally
                    // after the 12 dp gap and fill its height; the card gets that height from its
                    // width through BOTTOM_SHEET_DIALOG_ASPECT_RATIO. The left tile's label and
                    // icon name the layout the user would switch to. Its enabled = gridLayout
                    // keeps it highlighted while grid layout is on, and its click always sends
                    // "layout", so the caller performs the toggle. The right tile is a placeholder
                    // whose click does nothing.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Left Button
                        GridOptionButton(
                            modifier = Modifier.weight(1f).fillMaxHeight(),

                            text = if (gridLayout) stringResource(R.string.layout_grid_to_column) else stringResource(
                                R.string.layout_column_to_grid
                            ),
                            icon = if (gridLayout) Icons.AutoMirrored.Filled.ViewList else Icons.Default.GridView,
                            enabled = gridLayout,
                            onClick = { sectionAction("layout") }
                        )

                        // Right Button (no action)
                        GridOptionButton(
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                            text = stringResource(R.string.custom_integrated_layout_coming_soon),
                            icon = Icons.Default.AutoAwesome,
                            enabled = false,
                            onClick = {}
                        )
                    }
                }

                // Move, manage, icons and edit each send their own key through sectionAction;
                // every option button in this dialog passes isEnabled = true.
                OptionsButton(
                    text = stringResource(R.string.dialog_move_apps_to_section),
                    icon = Icons.Default.DragIndicator,
                    onClick = { sectionAction("move") },
                    isEnabled = true
                )

                OptionsButton(
                    text = stringResource(R.string.dialog_manage_sections),
                    icon = Icons.Default.FormatListNumbered,
                    onClick = { sectionAction("manage") },
                    isEnabled = true
                )

                OptionsButton(
                    text = stringResource(R.string.dialog_replace_icons),
                    icon = Icons.Default.AutoAwesome,
                    onClick = { sectionAction("icons") },
                    isEnabled = true
                )

                // When addWidgetAction is null, the safe call turns this button into a no-op. The
                // button is still shown in that case.
                OptionsButton(
                    text = stringResource(R.string.add_widget),
                    icon = Icons.Default.AutoAwesome,
                    onClick = { addWidgetAction?.invoke() },
                    isEnabled = true
                )

                // resetAction is called directly; this dialog adds no confirmation step before it.
                OptionsButton(
                    text = stringResource(R.string.action_reset_apps),
                    icon = Icons.Default.AutoAwesome,
                    onClick = resetAction,
                    isEnabled = true
                )

                // The label and icon describe what a tap would do: "disable" with a closed lock
                // while editMode is on, "enable" with an open lock while it is off. The key sent
                // is "edit" in both cases.
                OptionsButton(
                    text = if (editMode) stringResource(R.string.dialog_disable_edit_mode) else stringResource(
                        R.string.dialog_enable_edit_mode
                    ),
                    icon = if (editMode) Icons.Default.Lock else Icons.Default.LockOpen,
                    onClick = { sectionAction("edit") },
                    isEnabled = true
                )

                // The settings entry calls backAction and passes no icon, so OptionsButton's
                // default for icon applies.
                OptionsButton(
                    text = stringResource(R.string.dialog_open_settings),
                    onClick = backAction,
                    isEnabled = true
                )

                // Close calls marqueeAction, the same callback used for a dismiss request, so both
                // ways of leaving behave alike.
                OptionsButton(
                    text = stringResource(R.string.dialog_close),
                    onClick = marqueeAction,
                    isEnabled = true
                )
            }
        }
    )
}

// Focusable option button with an icon above its label
@Composable
fun GridOptionButton(
    modifier: Modifier,
    text: String,
    icon: ImageVector,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
    // Holds real focus as reported by onFocusChanged below; the enabled parameter is kept separate
    // and is only combined with it in the next step.
    var isFocused by remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current

    // enabled does not block clicks; it is ORed with real focus. For example, enabled = true draws
    // the tile as focused (lit brush, larger scale, 3 dp border) whether or not it holds focus.
    // With enabled = false, the tile shows focused = false and a 2 dp border until focus moves
    // onto it.
    val focused = isFocused || enabled
    // The brush is picked again on each recomposition from the combined flag, so a focus change
    // restyles the background.
    val brush = BrushFactory.createBrush(focused)

    // Modifier order matters here. scale comes first, so the border grows along with the
    // background. onFocusChanged sits before focusable so that it sees that node's focus.
    // clipRounded follows the drawing modifiers, and padding comes last, so it insets only the
    // icon and label.
    Box(
        modifier = modifier
            .scale(getAnimatedFocusedScale(focused))
            .onFocusChanged { isFocused = it.isFocused }
            .withBackgroundBrush(radius = 16f, brush = brush)
            .withBorderBrush(
                radius = 16f,
                borderWidth = if (focused) 3.dp else 2.dp,
                borderBrush = GradientBrushes.gradient(focused)
            )
            .clipRounded(radius = 16f)
            .withHapticFeedback(haptic) { onClick() }
            .focusable()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null because the label text below already names the action.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = Color.White
            )

            Spacer(Modifier.height(8.dp))

            // maxLines = 2 caps long labels; no overflow is set, so text past the second line is
            // clipped.
            Text(
                text = text,
                color = Color.White,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                maxLines = 2
            )
        }
    }
}
