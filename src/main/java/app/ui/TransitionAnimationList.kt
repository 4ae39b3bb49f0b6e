/*
 * Lists the tab transitions as a scrolling column under a back row, a title and a description, and
 * stores the one picked. Each row's tap writes the chosen name both into the settings' in-memory
 * state and into its shared preferences. The row whose stored name equals animationName is drawn
 * bold in the primary colour.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.launcher4.AppDrawerSettings
import brian.home.R
import fonts.LauncherFonts
import theme.primaryColor

/**
 * The tab transition screen's Scaffold content, which ComposeLambda9 3 runs: a back row, the
 * screen's title and description, then one row per tab transition of the home pager
 * (fonts.LauncherFonts), the stored one ([animationName]) marked. A tap stores the picked one in
 * the grid settings ([settings], "None" as the empty name), which the pager reads.
 */
@Composable
fun TransitionAnimationList(padding: PaddingValues, onBack: () -> Unit, animationName: String, settings: AppDrawerSettings) {
    // The Scaffold padding is applied before the scroll, so the content scrolls within the insets.
    Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
        Text(
            stringResource(R.string.settings_back_button),
            color = Color.White,
            fontSize = 16.sp,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onBack).padding(16.dp),
        )
        Text(
            stringResource(R.string.settings_tab_animation_title),
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        Text(
            stringResource(R.string.settings_tab_animation_description),
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 13.sp,
            modifier = Modifier.padding(16.dp),
        )
        // One clickable row per preset, in the order LauncherFonts.all() returns them.
        for (preset in LauncherFonts.all()) {
            // The preset named "None" is stored and compared as the empty name, so an empty
            // animationName marks it. The match on the name is exact and case-sensitive.
            val name = if (preset.name == "None") "" else preset.name
            Column(
                Modifier.fillMaxWidth().clickable {
                    // The state is set first so the screen and the pager redraw with the new
                    // choice at once. The preference write after it goes through apply, which
                    // returns without waiting for the disk write.
                    settings.tabTransitionState.value = name
                    settings.prefs.edit().putString("tab_transition_animation", name).apply()
                }.padding(horizontal = 16.dp, vertical = 10.dp)
            ) {
                // A tagged preset shows its tag after its name, joined by a middle dot.
                Text(
                    if (preset.tag.isEmpty()) preset.name else "${preset.name} · ${preset.tag}",
                    color = if (name == animationName) primaryColor() else Color.White,
                    fontSize = 16.sp,
                    fontWeight = if (name == animationName) FontWeight.Bold else FontWeight.Normal,
                )
                Text(preset.description, color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
            }
        }
    }
}
