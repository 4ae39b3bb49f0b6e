/*
 * Shows a centered placeholder for when there are no apps: a bold title, a dimmer description and
 * one focusable, clickable button with an add icon and a label that calls onClick. The button
 * keeps its own focus flag in remembered state. The focus modifier writes that flag, and the
 * scale, background brush, border width and border gradient all read it, so gaining or losing
 * focus recomposes the button with its focused look. All text is white and comes from string
 * resources.
 */
@file:JvmName("EmptyAppsState")

package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animation.getAnimatedFocusedScale
import app.feed.ThemeColors
import app.ui.compose2.AddIcons
import app.animation3.BrushFactory
import app.ui.compose2.GradientBrushes
import jr.brian.home.R

@Composable
fun EmptyAppsState(
    onClick: () -> Unit,
) {

    // Kept across recompositions and set only by onFocusChanged below; it is false until the
    // button first takes focus, so the button starts in its unfocused look.
    var focused by remember { mutableStateOf(false) }

    // The 32dp padding on every side keeps the content off the screen edges, and the column is
    // centered both ways within what remains.
    Box(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        contentAlignment = Alignment.Center,
    ) {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {

            Text(
                text = stringResource(id = R.string.apps_tab_no_apps_title),
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White,
                textAlign = TextAlign.Center,
            )

            // Alpha 0.7 makes the description dimmer than the title, and the extra 32dp horizontal
            // padding narrows it so long text wraps inside the centered column.
            Text(
                text = stringResource(id = R.string.apps_tab_no_apps_description),
                fontSize = 16.sp,
                color = Color.White.copy(alpha = 0.7f),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 32.dp),
            )

            // This adds to the column's 24dp spacing, leaving 24 + 16 + 24 = 64dp between the
            // description and the button.
            Spacer(modifier = Modifier.height(16.dp))

            // Modifier order matters here: scale comes first so the whole button, border included,
            // grows; onFocusChanged sits before focusable so it observes that focusable's state;
            // clip follows background and border, which take their own shape, so the click
            // indication stays inside the rounded corners; padding comes last so it lies inside
            // the clickable area. Focus also changes the border from 2dp with primary and
            // secondary at 0.6 and 0.4 alpha to 3dp at 0.8 and 0.6 alpha.
            Box(
                modifier = Modifier
                    .scale(getAnimatedFocusedScale(focused))
                    .onFocusChanged { focused = it.isFocused }
                    .background(
                        brush = BrushFactory.focusBrush(focused),
                        shape = RoundedCornerShape(16.dp),
                    )
                    .border(
                        width = if (focused) 3.dp else 2.dp,
                        brush = GradientBrushes.linear(
                            colors = if (focused) listOf(
                                ThemeColors.primaryColor().copy(alpha = 0.8f),
                                ThemeColors.secondaryColor().copy(alpha = 0.6f),
                            ) else listOf(
                                ThemeColors.primaryColor().copy(alpha = 0.6f),
                                ThemeColors.secondaryColor().copy(alpha = 0.4f),
                            ),
                            horizontal = true,
                        ),
                        shape = RoundedCornerShape(16.dp),
                    )
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(onClick = onClick)
                    .focusable()
                    .padding(horizontal = 48.dp, vertical = 20.dp),
                contentAlignment = Alignment.Center,
            ) {

                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // With a null contentDescription, accessibility services get only the text
                    // label beside the icon.
                    Icon(
                        imageVector = AddIcons.addIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color.White,
                    )

                    Spacer(modifier = Modifier.width(12.dp))

                    // The Row centers the icon and this label vertically with a 12dp gap, and the
                    // Box's 48dp horizontal and 20dp vertical padding set the button's size around
                    // them.
                    Text(
                        text = stringResource(id = R.string.apps_tab_add_button),
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.White,
                    )

                }

            }
        }
    }
}
