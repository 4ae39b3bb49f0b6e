/*
 * Builds a settings row for choosing a color theme, backed by the theme view model from
 * LocalThemeSettings. While `enabled` is false, only a bordered box is shown, and clicking it
 * calls onSelect(true). While `enabled` is true, a horizontally scrolling row shows a card for
 * each preset and custom theme, followed by an add card. Picking a card first calls setTheme and
 * then onSelect(false). Focus moves to the current theme's card through a map of one
 * FocusRequester per theme.
 */
package ui.components.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.display.rememberAutoFocus
import app.locals.LocalThemeSettings
import app.theme.ColorStyleSpec
import app.ui.brush.focusBrush
import jr.brian.home.R

/**
 * A tile that grows and gets a white 2dp border while focused, and calls onClick when clicked. It
 * has no focus requester, so it is reached only by moving focus from the theme cards.
 */
@Composable
fun AddCustomThemeCard(
    onClick: () -> Unit
) {
    var isFocused by remember { mutableStateOf(false) }

    // Animates over 200 ms between 1 and 1.05 as focus changes. At 1.05 the 120×80 dp tile draws
    // at 126×84 dp without changing its layout size.
    val scale by animateFloatAsState(
        targetValue = if (isFocused) 1.05f else 1f,
        animationSpec = tween(200)
    )

    var m = Modifier.width(120.dp)
        .height(80.dp)
        .scale(scale)
        .background(
            Color.Gray.copy(alpha = 0.3f),
            RoundedCornerShape(12.dp)
        )
        .border(
            width = if (isFocused) 2.dp else 1.dp,
            color = if (isFocused) Color.White else Color.Gray.copy(alpha = 0.5f),
            shape = RoundedCornerShape(12.dp)
        )
        .clip(RoundedCornerShape(12.dp))

    Box(
        modifier = m
        .onFocusChanged { isFocused = it.isFocused }
            .clickable {
                onClick()
            }
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "+",
                color = Color.White,
                fontSize = 32.sp,
                fontWeight = FontWeight.Light
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                stringResource(id = R.string.custom_theme_add),
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * A 120×80 dp gradient tile for one theme. A custom spec also gets a delete badge that calls
 * removeCustomTheme on the view model directly. The caller is not notified of the removal.
 */
@Composable
fun ThemeCard(
    spec: ColorStyleSpec,
    selected: Boolean,

    onClick: () -> Unit,
    focusRequester: FocusRequester?
) {
    val viewModel = LocalThemeSettings.current
    var isFocused by remember { mutableStateOf(false) }
    var isPressed by remember { mutableStateOf(false) }

    // The gradient runs from the spec's primary color to its secondary color.
    val brush = Brush.linearGradient(listOf(spec.primaryColor, spec.secondaryColor))
    // Selection wins over focus: a selected card keeps its white border even while focused. When
    // neither is true, the border width below is 0dp, so the transparent color never shows.
    val borderBrush = when {
        selected -> Color.White
        isFocused -> {
            Color.LightGray.copy(alpha = 0.8f)
        }

        else -> Color.Transparent
    }

    Box(
        contentAlignment = Alignment.TopEnd
    ) {
        val scale by animateFloatAsState(
            targetValue = if (isFocused) 1.05f else 1f,
            animationSpec = tween(200)
        )
        var m = Modifier.width(120.dp)
            .height(80.dp)
            .scale(scale)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .background(brush, RoundedCornerShape(12.dp))
            .border(
                width = if (selected || isFocused) 2.dp else 0.dp,
                color = borderBrush,
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))

        Box(
            modifier = m
                .onFocusChanged {
                    isFocused = it.isFocused
                    isPressed = it.isFocused && spec.isCustom
                }
            .clickable { onClick() }
                .focusable(),
            contentAlignment = Alignment.Center
        ) {
            // Custom themes fall back to a generic label, presets use their string resource
            val themeName = if (spec.isCustom) {
                spec.name ?: stringResource(id = R.string.theme_custom)
            } else {
                // A preset with no nameResId shows an empty label.
                spec.nameResId?.let { stringResource(id = it) } ?: ""
            }
            Text(
                themeName,
                color = if (themeName == stringResource(id = R.string.theme_light_gray)) Color.Black else Color.White,
                fontSize = 14.sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium
            )
        }

        // The parent Box aligns this badge to TopEnd, and the offset moves it 8dp right and 8dp
        // up, so it overhangs the card's corner.
        if (spec.isCustom) {
            var modifier2 = Modifier
                .offset(8.dp, (-8).dp)
                .size(24.dp)
                .background(Color.Red, CircleShape)
                .border(2.dp, Color.White, CircleShape)
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        viewModel.removeCustomTheme(spec)
                    }
                )
            Box(
                modifier2,
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = stringResource(id = R.string.custom_theme_delete),
                    modifier = Modifier.size(14.dp),
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * onSelect(true) asks the caller to expand the list, and onSelect(false) asks it to collapse. The
 * caller must pass the resulting state back as `enabled` for the view to switch.
 */
@Composable
fun ThemeSelectorItem(
    modifier: Modifier,
    enabled: Boolean,
    onSelect: (Boolean) -> Unit,
    onAddCustom: () -> Unit
) {
    val viewModel = LocalThemeSettings.current
    var isFocused by remember { mutableStateOf(false) }
    // The requester from rememberAutoFocus, given !enabled, is attached only to the collapsed box.
    val focusRequester = rememberAutoFocus(!enabled)

    val customThemes by viewModel.customThemes

    // The list is rebuilt whenever the custom themes change.
    val allThemes = remember(customThemes) {
        // Presets come first, then custom themes, and the cards follow this order. For example, 3
        // presets and 2 custom themes give 5 cards, then the add card.
        ColorStyleSpec.presets + customThemes
    }

    // There is one requester per theme, keyed by equality. Equal specs share a single entry, and
    // the map is rebuilt whenever allThemes changes.
    val focusRequesters = remember(allThemes) {
        allThemes.associateWith { FocusRequester() }
    }

    // This runs again on each change of `enabled`. If the current theme has no entry in the map,
    // no card is focused.
    LaunchedEffect(enabled) {
        if (enabled) {
            focusRequesters[viewModel.currentTheme.value]?.requestFocus()
        }
    }
    // The collapsed box's border reflects whether that box has focus.
    var brush = focusBrush(isFocused)
    Column(
        modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start
    ) {
        // The two AnimatedVisibility blocks use opposite conditions, so during steady state only
        // one of them is shown.
        AnimatedVisibility(
            visible = !enabled,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            // This box fills the width and has no content. It exists only to take focus and
            // clicks, which expand the selector.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { isFocused = it.isFocused }
                    .border(2.dp, brush, RoundedCornerShape(12.dp))
                    .clickable { onSelect(true) }
            )
        }
        AnimatedVisibility(
            visible = enabled,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A card counts as selected when its spec equals the view model's current theme.
                allThemes.forEach { spec ->
                    ThemeCard(
                        spec,
                        spec == viewModel.currentTheme.value,
                        {
                            // The theme is set before onSelect(false), so by the time the caller
                            // collapses the list, the choice is already applied.
                            viewModel.setTheme(spec)
                            onSelect(false)
                        },
                        focusRequesters[spec]
                    )
                }
                // The add card sits after all themes, at the end of the scroll.
                AddCustomThemeCard(onAddCustom)
            }
        }
    }
}
