/*
 * Renders one focusable, clickable settings row that flips the app's icon shape and shows which
 * shape is active. The shape manager comes from LocalThemeShapes, and the same object supplies the
 * label text and handles each click through toggleIconShape. A local focus flag, set by
 * onFocusChanged, drives the background brush, the border, the icon highlight and the title
 * styling. The trailing text maps the shape read during composition to its string resource.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RoundedCorner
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.display.rememberConditionalFocus
import app.providers.IconShape
import app.providers.LocalThemeShapes
import ui.focusHighlight
import brushes.focusBackgroundBrush
import theme.focusBorderColor

import jr.brian.home.R

@Composable
fun IconShapeToggleItem() {
    val iconShapeManager = LocalThemeShapes.current
    val currentShape = iconShapeManager.getIconShape()
    
    // Focus flag for the row. It starts false and is updated only by onFocusChanged.
    var state by remember { mutableStateOf(false) }
    // rememberConditionalFocus is called with shouldFocus set to true, and the requester is
    // attached to the Box below. focusRequester sits ahead of the focus targets it addresses in
    // the modifier chain.
    var focusRequester = rememberConditionalFocus(shouldFocus = true)

    Column(Modifier.fillMaxWidth()) {
        // Modifier order matters here. onFocusChanged comes before clickable and focusable, so it
        // reports their focus. clip follows background and border but precedes clickable, so the
        // click indication is cut to the 16dp corners. padding comes last, so it insets only the
        // content. An unfocused border has 0dp width, which draws no visible outline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { state = it.isFocused }
                .background(focusBackgroundBrush(state), RoundedCornerShape(16.dp))
                .border(
                    width = if (state) 2.dp else 0.dp,
                    color = focusBorderColor(state),
                    shape = RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                // Clicking switches to the other icon shape
                .clickable { iconShapeManager.toggleIconShape() }
                .focusable()
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the icon and title all leftover width, which keeps the shape
                // label pinned at the row's right end.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Filled.RoundedCorner,
                        contentDescription = stringResource(R.string.settings_icon_shape_title),
                        modifier = Modifier.size(32.dp).focusHighlight(state),
                        tint = Color.White
                    )
                    Spacer(Modifier.width(16.dp))

                    // On focus the title grows from 16sp to 18sp and goes from SemiBold to Bold,
                    // so focus shows in the text as well as the frame.
                    val textSize = if(state) {
                        18.sp
                    } else {
                        16.sp
                    }
                    val fontWeight = if(state) {
                        FontWeight.Bold
                    } else {
                        FontWeight.SemiBold
                    }
                    Text(
                        text = stringResource(R.string.settings_icon_shape_title),
                        color = Color.White,
                        fontSize = textSize,
                        fontWeight = fontWeight
                    )
                }

                // The when here is an expression, so it must cover every IconShape value the
                // compiler knows. Each branch picks the matching localized label.
                Text(
                    fontSize = 16.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    text = when (currentShape) {
                        IconShape.ROUNDED -> stringResource(R.string.settings_icon_shape_rounded)
                        IconShape.SQUARE -> stringResource(R.string.settings_icon_shape_square)
                    }
                )
            }
        }
    }
}
