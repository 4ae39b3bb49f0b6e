/*
 * Builds the theme setting as either a collapsed gradient entry or, while themeLock is true, a
 * horizontally scrolling row of theme tiles followed by a tile for adding a custom theme.
 * ThemeSelectorItem merges the default items with the theme manager's custom items into one list
 * and gives each item a FocusRequester. Tapping a tile selects that theme through the manager and
 * then calls displayTheme(false). The red badge on a custom tile removes that theme. Each tile
 * keeps its own focus flag in remembered state, and that flag drives its border and weight.
 */
@file:JvmName("ThemeSelectorItemKt")

package app.ui.settings2

import app.feed.Item
import app.providers.LocalThemeManager
import app.ui.focus.rememberAutoFocusRequester
import ui.gradient.cardGradient
import app.ui.modifier.bold
import brian.home.R

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shows a 120x80 dp tile with a plus sign and a label that runs onClick; its focus flag lives only
 * inside this composable. onFocusChanged is placed before focusable in the chain, which is what
 * lets it see the tile's own focus changes.
 */
@Composable
internal fun AddCustomThemeCard(onClick: () -> Unit) {
    val isFocused = remember { mutableStateOf(false) }

    var cardModifier = Modifier.width(120.dp).height(80.dp)
    cardModifier = cardModifier.bold(isFocused.value)

    // Focused tiles get a white 2 dp border; unfocused tiles get a half-transparent gray 1 dp
    // border.
    val borderColor = if (isFocused.value) {
        Color.White
    } else {
        Color.Gray.copy(alpha = 0.5f)
    }

    val shape = RoundedCornerShape(12.dp)
    // Background and border take the rounded shape themselves. The clip that follows rounds
    // whatever is drawn later in the chain, including the click ripple.
    cardModifier = cardModifier
        .background(Color.Gray.copy(alpha = 0.3f), shape)
        .border(
            width = if (isFocused.value) 2.dp else 1.dp,
            color = borderColor,
            shape = shape
        ).clip(shape)

    Box(
        modifier = cardModifier
            .onFocusChanged { isFocused.value = it.isFocused }
            .clickable(onClick = onClick)
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = "+",
                color = Color.White,
                fontSize = 32.sp,
                fontWeight = FontWeight.Light
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.custom_theme_add),
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
/**
 * Shows one theme as a 120x80 dp tile filled with a linear gradient from theme.startColor to
 * theme.endColor, and runs onClick when pressed. Custom themes also get a delete badge in the
 * top-end corner. Selection takes priority over focus for the border: selected and focused gives
 * white 2 dp, focused only gives light gray 2 dp, and neither gives transparent 0 dp.
 */
@Composable
fun ThemeCard(
    theme: Item,
    isSelected: Boolean,
    onClick: () -> Unit,
    focusRequester: FocusRequester?
) {
    var isFocused by remember { mutableStateOf(false) }
    var shouldPerformClick by remember { mutableStateOf(false) }

    val themeManager = LocalThemeManager.current

    val gradient = Brush.linearGradient(
        colors = listOf(theme.startColor, theme.endColor),
    )

    val borderColor = when {
        isSelected -> Color.White
        isFocused -> Color.LightGray.copy(alpha = 0.8f)
        else -> Color.Transparent
    }

    Box(
        contentAlignment = Alignment.TopEnd
    ) {
        var cardModifier = Modifier
            .width(120.dp)
            .height(80.dp)
            .bold(isFocused)

        // The requester is attached only when one is passed in, so the parent can move focus to
        // this tile. It has to come before focusable in the chain to reach that focus target.
        if (focusRequester != null) {
            cardModifier = cardModifier.focusRequester(focusRequester)
        }

        cardModifier = cardModifier
            .background(gradient, RoundedCornerShape(12.dp))
            .border(
                width = if (isSelected || isFocused) 2.dp else 0.dp,
                color = borderColor,
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))

        Box(
            modifier = cardModifier
                .onFocusChanged { 
                    val wasFocused = isFocused
                    isFocused = it.isFocused
                    if (wasFocused && !isFocused) shouldPerformClick = false
                }
                .clickable(onClick = onClick)
                .focusable(),
            contentAlignment = Alignment.Center
        ) {
            // Custom themes show their own name, or a generic custom label when the name is null.
            // Built-in themes resolve nameRes, and show an empty label when it is null.
            val themeName = when {
                theme.isCustom -> theme.name ?: stringResource(R.string.theme_custom)
                else -> theme.nameRes?.let { stringResource(it) } ?: ""
            }
            // Black text is chosen by comparing the displayed name with the localized light gray
            // string. A custom theme named exactly that would also get black text.
            Text(
                text = themeName,
                color = if (themeName == stringResource(R.string.theme_light_gray)) Color.Black else Color.White,
                fontSize = 14.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
            )
        }

        // The delete badge sits at the outer Box's TopEnd and is pushed 8 dp right and 8 dp up so
        // it overlaps the tile corner. Its click has its own interaction source and no indication,
        // and it calls only removeCustomTheme.
        if (theme.isCustom) {
            Box(
                modifier = Modifier
                    .offset(x = 8.dp, y = (-8).dp) // Slightly overlapping
                    .size(24.dp)
                    .background(Color.Red, CircleShape)
                    .border(2.dp, Color.White, CircleShape)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            themeManager.removeCustomTheme(theme)
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = stringResource(R.string.custom_theme_delete),
                    modifier = Modifier.size(14.dp),
                    tint = Color.White
                )
            }
        }
    }
}
/**
 * Switches between a collapsed entry and the theme grid based on themeLock, with both animated by
 * expanding and fading. displayTheme(true) is requested from the collapsed entry and
 * displayTheme(false) after a theme is picked; changing themeLock is left to the caller.
 */
@Composable
fun ThemeSelectorItem(
    modifier: Modifier,
    themeLock: Boolean,
    displayTheme: (Boolean) -> Unit,
    onAddCustomClick: () -> Unit
) {
    val themeManager = LocalThemeManager.current
    var isFocused by remember { mutableStateOf(false) }

    val focusRequester = rememberAutoFocusRequester(!themeLock)

    val theme5 = Item.DEFAULT_ITEMS
    val theme6 = themeManager.items

    // Rebuilt whenever the list of custom themes changes.
    val allThemes = remember(theme6.value) { theme5 + theme6.value }

    // Keyed by item equality, so two equal items share one requester, and the map is rebuilt
    // whenever the theme list changes.
    val focusRequesters = remember(allThemes) {
        allThemes.associateWith { FocusRequester() }
    }

    // Runs each time themeLock changes. When the grid opens, it asks the tile equal to the current
    // theme for focus. If the current theme is not in the list, the lookup returns null and no
    // focus request is made.
    LaunchedEffect(themeLock) {
        if (themeLock) {
            focusRequesters[themeManager.currentTheme.value]?.requestFocus()
        }
    }

    // The collapsed entry's brush follows that entry's focus flag, which is set by its
    // onFocusChanged below.
    val cardBrush = cardGradient(isFocused)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Collapsed entry
        AnimatedVisibility(
            visible = !themeLock,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            // The collapsed entry holds the auto-focus requester and opens the grid by calling
            // displayTheme(true).
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { isFocused = it.isFocused }
                    .background(cardBrush, RoundedCornerShape(12.dp))
                    .clickable { displayTheme(true) }
            )
        }

        // Color Grid
        AnimatedVisibility(
            visible = themeLock,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Tiles follow the allThemes order, defaults first and then custom items. A tile
                // is marked selected when its item equals currentTheme. A click sets the theme
                // first and then closes the grid through displayTheme(false).
                allThemes.forEach { item ->
                    ThemeCard(
                        theme = item,
                        isSelected = item == themeManager.currentTheme.value,
                        onClick = {
                            themeManager.setTheme(item)
                            displayTheme(false)
                        },
                        focusRequester = focusRequesters[item]
                    )
                }
                // The add tile comes after every theme tile and has no entry in focusRequesters,
                // so the open-grid effect never focuses it.
                AddCustomThemeCard(onClick = onAddCustomClick)
            }
        }
    }
}
