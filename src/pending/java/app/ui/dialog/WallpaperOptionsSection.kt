/*
 * Shows the wallpaper options panel only while custom wallpaper is on, and supplies a compact
 * focus-aware button. WallpaperOptionsSection animates WallpaperOptionsContent in by expanding and
 * fading, and out by shrinking and fading. It passes the view model, preferences, utilities and
 * the image, folder and reset callbacks through unchanged. WallpaperGridButton keeps its own
 * remembered focus flag, which drives its focus effect, gradient and border. It sends clicks
 * through hapticClickable, together with the haptic feedback handle from the composition.
 */
package app.ui.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.WallpaperOptionsContent
import app.ui.modifier.focusEffect
import ui.gradient.CardGradients
import ui.gradient.BorderBrushFactory
import app.esde.AppUtils
import haptics.hapticClickable
import app.providers.AppViewModel
import app.launcher.SetupPreferences

@Composable
fun WallpaperOptionsSection(
    showCustomWallpaper: Boolean,
    viewModel: AppViewModel,
    prefs: SetupPreferences,
    utils: AppUtils,
    onPickWallpaperImage: () -> Unit,
    onPickWallpaperFolder: () -> Unit,
    onResetWallpaper: () -> Unit,
) {
    // When showCustomWallpaper turns false, the content stays composed until the shrink-and-fade
    // exit finishes, and only then leaves the composition.
    AnimatedVisibility(
        visible = showCustomWallpaper,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        WallpaperOptionsContent(
            viewModel,
            prefs,
            utils,
            onPickWallpaperImage,
            onPickWallpaperFolder,
            onResetWallpaper,
        )
    }
}

@Composable
fun WallpaperGridButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // Starts false and changes only in the onFocusChanged callback below, so the styling follows
    // the focus of this box's focusable node.
    var isFocused by remember { mutableStateOf(false) }
    // Read from the composition here so that hapticClickable receives the current haptic feedback
    // handle.
    val haptic = LocalHapticFeedback.current

    // The caller's modifier comes first, so any size it sets applies outside the focus styling and
    // the inner padding. Background, border and clip share one 10.dp rounded shape, and the border
    // widens from 1.dp to 2.dp while focused.
    Box(
        modifier =
            modifier
                .focusEffect(isFocused)
                .onFocusChanged { isFocused = it.isFocused }
                .background(CardGradients.cardGradient(isFocused), RoundedCornerShape(10.dp))
                .border(
                    width = if (isFocused) 2.dp else 1.dp,
                    brush = BorderBrushFactory.borderBrush(isFocused),
                    shape = RoundedCornerShape(10.dp),
                ).clip(RoundedCornerShape(10.dp))
                .hapticClickable(haptic) { onClick() }
                .focusable()
                .padding(horizontal = 8.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The label is centred by both contentAlignment and TextAlign, so text that wraps to
        // several lines stays centred in the button.
        Text(
            text = text,
            fontSize = 12.sp,
            color = Color.White,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
    }
}
