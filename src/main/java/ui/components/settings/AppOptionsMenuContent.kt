/*
 * Draws a full-width settings row that flips OLED mode when clicked, using the manager supplied by
 * LocalOledMode. Focus changes on the row set a local isFocused flag, and that flag drives the
 * background and border brushes, the icon highlight, and the title and description styling. The
 * on/off label on the right comes from the enabled value read from the manager during composition,
 * so it shows what the manager reported when the row last composed.
 */
package ui.components.settings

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
import app.display.rememberConditionalFocus
import app.icons.AppNamesIcons
import app.locals.LocalOledMode
import ui.focusHighlight
import app.animation3.BrushFactory
import app.ui.components.GradientBrushes
import app.feed.ThemeColors
import jr.brian.home.R

@Composable
fun OledModeToggleItem() {
    val oledModeManager = LocalOledMode.current
    val oledEnabled = oledModeManager.isOledModeEnabled()
    // Only onFocusChanged below writes this flag, and every focus-dependent style reads it, so a
    // focus change recomposes the row with the new look.
    var isFocused by remember { mutableStateOf(false) }
    // The focus requester from rememberConditionalFocus is attached to the row's box so that focus
    // can be directed to this item.
    val focusRequester = rememberConditionalFocus(true)
 
    val primaryColor = ThemeColors.getThemePrimaryColor()
    val secondaryColor = ThemeColors.getThemeSecondaryColor()
    
    // These partly transparent theme colours feed only the border gradient, while the background
    // brush depends on focus alone.
    val gradientColors = listOf(
        primaryColor.copy(alpha = 0.8f),
        secondaryColor.copy(alpha = 0.6f)
    )
 
    val backgroundBrush = BrushFactory.createBrush(isFocused)
    val borderBrush = GradientBrushes.createGradient(isFocused, gradientColors)
 
    val toggleOledMode: () -> Unit = {
        oledModeManager.toggle()
    }
 
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here. Focus tracking comes first so the box reports focus, and
        // the background and border are painted on the outer rounded bounds. Clip then confines
        // the click indication to the same 16.dp corners, and padding comes last so it insets the
        // content without shrinking the clickable or painted area.
        var boxModifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused = it.isFocused }
        
        boxModifier = boxModifier
            .background(backgroundBrush, RoundedCornerShape(16.dp))
            .border(
                if (isFocused) 2.dp else 0.dp,
                borderBrush,
                RoundedCornerShape(16.dp)
            )
        
        boxModifier = boxModifier.clip(RoundedCornerShape(16.dp))
        boxModifier = boxModifier.clickable {
            toggleOledMode()
        }
        boxModifier = boxModifier.focusable()
        boxModifier = boxModifier.padding(16.dp)

        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = AppNamesIcons.oledModeIcon(),
                        contentDescription = stringResource(R.string.settings_oled_mode_title),
                        modifier = Modifier
                            .width(32.dp)
                            .focusHighlight(isFocused),
                        tint = Color.White
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.settings_oled_mode_title),
                            color = Color.White,
                            fontSize = if (isFocused) 18.sp else 16.sp,
                            fontWeight = if (isFocused) FontWeight.Bold else FontWeight.SemiBold
                        )
                        
                        Spacer(modifier = Modifier.height(4.dp))
                        
                        Text(
                            text = stringResource(R.string.settings_oled_mode_description),
                            color = if(isFocused) Color.White.copy(alpha = 0.9f) else Color.Gray,
                            fontSize = 14.sp
                        )
                    }
                }

                // The label is green for on and gray for off, following oledEnabled, which is read
                // once per composition at the top of the function.
                Text(
                    text = if (oledEnabled) stringResource(R.string.settings_toggle_on) else stringResource(R.string.settings_toggle_off),
                    color = if (oledEnabled) Color.Green else Color.Gray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
