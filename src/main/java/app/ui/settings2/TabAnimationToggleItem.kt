/*
 * Renders a settings card that turns tab animation on or off, using the manager read from
 * LocalTabAnimationManager. A remembered boolean follows the card's focus and drives the gradient,
 * border width, icon size and text styles. The on/off label is read from isTabAnimationEnabled
 * during composition, and a click calls toggleTabAnimation, so the label shows the new state once
 * this composable recomposes.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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

import app.animation.stateModifier
import app.feed.primary
import app.feed.secondary
import app.display.rememberConditionalFocus
import app.providers.LocalTabAnimationManager
import ui.gradient.borderBrush
import ui.gradient.subtleCardGradient
import brian.home.R

@Composable
internal fun TabAnimationToggleItem() {
    // Both the read below and the click handler use this same manager instance.
    val tabAnimationState = LocalTabAnimationManager.current
    // A snapshot taken at composition time; the click handler does not read it.
    val isEnabled = tabAnimationState.isTabAnimationEnabled()
    // Despite its name, this holds whether the card box has focus; it starts false, so the card
    // first draws unfocused until onFocusChanged reports otherwise.
    val prevColumn = remember { mutableStateOf(false) }
    // The returned requester is attached to the card box below, so focus requests made through it
    // land on that box.
    val focusRequester = rememberConditionalFocus(true)

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // onFocusChanged sits before focusable in the chain, so it sees the focus state of that
        // focusable target. The background and border are drawn before clip, and padding comes
        // last, so the 16dp inset lies inside the clickable, bordered area.
        Box(
            modifier = Modifier.fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Writing this state triggers recomposition, which switches every
                    // focus-dependent style in the card.
                    prevColumn.value = it.isFocused
                }
                .background(
                    brush = subtleCardGradient(prevColumn.value),
                    shape = RoundedCornerShape(16.dp)
                )
                .border(
                    width = if (prevColumn.value) 2.dp else 0.dp,
                    brush = borderBrush(
                        isFocused = prevColumn.value,
                        colors = listOf(
                            primary.copy(alpha = 0.8f),
                            secondary.copy(alpha = 0.6f)
                        )
                    ),
                    shape = RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .clickable {
                    // This only flips the manager's setting; the label below changes when the next
                    // composition reads isTabAnimationEnabled again.
                    tabAnimationState.toggleTabAnimation()
                }
                .focusable()
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the icon and text group all leftover width, so the on/off label
                // at the end keeps its natural width.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // stateModifier receives a 32dp size for the focused state; what applies when
                    // unfocused is up to stateModifier.
                    Icon(
                        imageVector = Icons.Default.Settings,
                        contentDescription = stringResource(R.string.settings_tab_animation_title),
                        modifier = stateModifier(
                            state = prevColumn.value,
                            focusedModifier = Modifier.size(32.dp)
                        ),
                        tint = Color.White
                    )

                    Spacer(modifier = Modifier.size(16.dp))

                    Column {
                        // On focus, the title grows from 16sp SemiBold to 18sp Bold.
                        Text(
                            text = stringResource(R.string.settings_tab_animation_title),
                            color = Color.White,
                            fontSize = if (prevColumn.value) 18.sp else 16.sp,
                            fontWeight = if (prevColumn.value) FontWeight.Bold else FontWeight.SemiBold
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        // The description is gray when unfocused and 90% opaque white when
                        // focused.
                        Text(
                            text = stringResource(R.string.settings_tab_animation_description),
                            color = if (prevColumn.value)
                                Color.White.copy(alpha = 0.9f) else Color.Gray,
                            fontSize = 14.sp
                        )
                    }
                }

                // The text and its color both follow isEnabled: on is shown in green and off in
                // gray.
                Text(
                    text = if (isEnabled) {
                        stringResource(R.string.settings_toggle_on)
                    } else {
                        stringResource(R.string.settings_toggle_off)
                    },
                    color = if (isEnabled) Color.Green else Color.Gray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
