/*
 * Renders the empty-library panel for ROM search as a centred column of icon, title, message and
 * one action button, with text from string resources and colours from ThemeColors. The panel
 * passes onAction straight to the button. The button keeps its own focus state: it asks for focus
 * once when it first appears, and each focus change recolours and rescales it.
 */
@file:JvmName("EmptyStateKt")

package app.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VideogameAsset
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import brian.home.R
import app.feed.ThemeColors

/**
 * D-pad-friendly panel shown when the ROM library is empty, with an action button that takes
 * focus as soon as it appears.
 */
@Composable
fun EmptyJalvoTecState(
    onAction: () -> Unit
) {
    // fillMaxWidth with Center alignment centres the column across the parent's full width, while
    // the height follows the content.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and read the title instead.
            Icon(
                imageVector = Icons.Filled.VideogameAsset,
                contentDescription = null,
                modifier = Modifier.size(56.dp),
                tint = ThemeColors.accent()
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.rom_search_empty_library_title),
                color = Color.White.copy(alpha = 0.95f),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(10.dp))
            // TextAlign.Center centres each wrapped line, while the column's alignment only
            // centres the text block as a whole.
            Text(
                text = stringResource(R.string.rom_search_empty_library_message),
                color = Color.White.copy(alpha = 0.70f),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))
            EmptyStateActionButton(
                text = stringResource(R.string.rom_search_empty_library_action),
                onClick = onAction
            )
        }
    }
}

/**
 * Draws a rounded label that calls onClick when activated and, while it holds focus, switches to
 * the accent colour at 105% size.
 */
@Composable
fun EmptyStateActionButton(text: String, onClick: () -> Unit) {
    // remember keeps one FocusRequester across recompositions, so the effect below targets the
    // same node that the modifier attaches it to.
    val focusRequester = remember { FocusRequester() }
    // Set by onFocusChanged, this value is read for both the scale and the colour, so each focus
    // change recomposes the button with its new look.
    var focused by remember { mutableStateOf(false) }

    // Keyed on Unit, the effect runs once when the button enters composition and does not rerun on
    // recomposition, so the button grabs focus when it appears but does not take it back after the
    // user moves away.
    androidx.compose.runtime.LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // Modifier order matters: scale comes first so the background grows by 5% with focus,
    // focusRequester precedes clickable so requestFocus and keys reach its node, and padding follows
    // background so the colour fills the padded area.
    Box(
        modifier = Modifier
            .scale(if (focused) 1.05f else 1f)
            .focusRequester(focusRequester)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick)
            .focusable()
            .background(
                color = if (focused) ThemeColors.accent()
                else ThemeColors.surface(),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 24.dp, vertical = 12.dp)
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
