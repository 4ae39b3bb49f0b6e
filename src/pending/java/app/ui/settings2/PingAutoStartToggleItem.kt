/*
 * Renders a card that shows and toggles the ping auto-start setting held by the provided manager.
 * The enabled flag is read once per composition, and that snapshot drives both the on/off label
 * and the click handler. A remembered focus flag is set through onFocusChanged. It controls the
 * card's gradient, border width and brush, icon modifier, title size and weight, and description
 * colour. Clicking runs a ToggleLambda that has been given the manager and the enabled value from
 * this composition.
 */
package app.ui.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.canvas.StateSetterLambda
import app.esde2.AppUtils
import app.feed.ThemeColors
import app.list.ToggleLambda
import app.providers.LocalPingAutoStartManager
import app.ui2.FocusRequesterFactory
import brian.home.R
import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients

@Composable
fun PingAutoStartToggleItem() {
    val viewModel = LocalPingAutoStartManager.current
    // A plain Boolean, not a State, so the label below changes only when this composable
    // recomposes.
    val isEnabled = viewModel.isEnabled()
    val isFocused = remember { mutableStateOf(false) }
    // The condition is constant, so this card always receives the requested focus.
    val focusRequester = AppUtils.rememberConditionalFocus(condition = true)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here. focusRequester and onFocusChanged come before focusable so
        // they attach to its focus node. background and border are drawn with the same 16dp shape
        // that clip then applies. clickable follows clip, so its indication is clipped to the
        // card. padding comes last, so only the content is inset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged(
                    remember { StateSetterLambda(24).also { it.state = isFocused } }
                )
                .background(CardGradients.subtleCardGradient(isFocused.value), RoundedCornerShape(16.dp))
                .border(
                    if (isFocused.value) 2.dp else 0.dp,
                    BorderBrushFactory.borderBrush(
                        isFocused.value, listOf(
                            ThemeColors.primaryColor().copy(alpha = 0.8f),
                            ThemeColors.secondaryColor().copy(alpha = 0.6f)
                        )
                    ),
                    RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .clickable(onClick = remember(viewModel, isEnabled) {
                    ToggleLambda(1).also {
                        it.viewModel = viewModel
                        it.enabled = isEnabled
                    }
                })
                .focusable()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1.0f, true),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title string doubles as the icon's content description.
                    Icon(
                        imageVector = y0.l_2.a(),
                        contentDescription = stringResource(R.string.ping_auto_start_title),
                        modifier = FocusRequesterFactory.focusedIconModifier(isFocused.value, Modifier.size(32.dp)),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Focus enlarges the title from 16sp SemiBold to 18sp Bold.
                        Text(
                            text = stringResource(R.string.ping_auto_start_title),
                            color = Color.White,
                            fontSize = if (isFocused.value) 18.sp else 16.sp,
                            fontWeight = if (isFocused.value) FontWeight.Bold else FontWeight.SemiBold
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = stringResource(R.string.ping_auto_start_description),
                            color = if (isFocused.value) Color.White.copy(alpha = 0.9f) else Color.Gray,
                            fontSize = 14.sp
                        )
                    }
                }
                // For example, when isEnabled is true this shows settings_toggle_on in green;
                // otherwise it shows settings_toggle_off in gray.
                Text(
                    text = stringResource(if (isEnabled) R.string.settings_toggle_on else R.string.settings_toggle_off),
                    color = if (isEnabled) Color.Green else Color.Gray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
