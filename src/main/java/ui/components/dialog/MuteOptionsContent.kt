/*
 * Draws the music options card: a fixed title, then either Unmute All or Mute All depending on
 * allMuted, and a Resume button only when showResume is true. It holds no state of its own. Each
 * button forwards straight to its matching callback, so the caller decides what muting does and
 * recomposes with new flags.
 */
package ui.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.launcher.ComposeUtils
import app.feed.ThemeColors
import app.ui.icons.volumeOffIcon
import app.ui.icons.volumeOnIcon
import jr.brian.home.R

/**
 * Content for the music options dialog: Mute All/Unmute All and optional Resume.
 */
@Composable
fun MuteOptionsContent(
    allMuted: Boolean,
    onUnmuteAll: () -> Unit,
    onMuteAll: () -> Unit,
    showResume: Boolean,
    onResume: () -> Unit
) {
    // Both colours are read from ThemeColors on each recomposition, and the border reuses the
    // theme primary at 50% alpha.
    val cardBg = ThemeColors.getOledCardColor()
    val cardBorder = ThemeColors.getThemePrimaryColor().copy(alpha = 0.5f)

    // Background and border are chained before padding, so the 20.dp padding sits inside the
    // painted card; the same 20f is passed to both helpers so their shapes agree.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.75f)
            .let { ComposeUtils.withBackgroundColor(20f, it, cardBg) }
            .let { ComposeUtils.withBorderColor(20f, it, 2.dp, cardBorder) }
            .padding(20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.music_options_title),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // As a Column child, this spacer adds its height on top of the two 10.dp spacedBy gaps
            // around it, which widens the space below the title.
            ComposeUtils.addSpacerHeight(4f, Modifier)
            // The Unmute All button uses the volume-on icon, so the icon shows the state a click
            // leads to rather than the current one.
            if (allMuted) {
                DialogOptionButton(
                    modifier = Modifier.fillMaxWidth(),
                    icon = volumeOnIcon(),
                    text = stringResource(R.string.music_options_unmute_all),
                    onClick = onUnmuteAll
                )
            } else {
                DialogOptionButton(
                    modifier = Modifier.fillMaxWidth(),
                    icon = volumeOffIcon(),
                    text = stringResource(R.string.music_options_mute_all),
                    onClick = onMuteAll
                )
            }
            if (showResume) {
                DialogOptionButton(
                    modifier = Modifier.fillMaxWidth(),
                    icon = volumeOnIcon(),
                    text = stringResource(R.string.music_options_resume_bg),
                    onClick = onResume
                )
            }
        }
    }
}
