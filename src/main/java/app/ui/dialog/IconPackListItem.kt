/*
 * Draws one clickable icon-pack row as a rounded card whose gradient fill, border width and brush,
 * outer highlight and label weight all follow a single focus flag. The flag is remembered state
 * that only the onFocusChanged callback writes, and every styling step reads it, so the whole row
 * restyles whenever focus moves onto or off it. Inside, a row shows the pack's own image loaded
 * through Coil when it has one, otherwise a white stock icon, followed by the pack name.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.jingle.model.IconPack
import ui.gradient.CardGradients
import ui.gradient.BorderBrushFactory
import app.icons.IconPackIcons
import ui.focusHighlight

@Composable
fun IconPackListItem(pack: IconPack, onClick: () -> Unit) {
    // Remembered so the flag survives recomposition; without remember each recomposition would
    // reset it to false and the focused look would never appear.
    val focused = androidx.compose.runtime.remember {
        androidx.compose.runtime.mutableStateOf(false)
    }

    // The border is 2dp when focused and 1dp otherwise, and background and border share the same
    // 12dp rounded shape so fill and outline line up.
    androidx.compose.foundation.layout.Box(
        modifier = Modifier
            .fillMaxWidth()
            .focusHighlight(focused.value)
            .onFocusChanged { focused.value = it.isFocused }
            .background(
                CardGradients.subtleCardGradient(focused.value),
                RoundedCornerShape(12.dp)
            )
            .border(
                if (focused.value) 2.dp else 1.dp,
                BorderBrushFactory.focusBorder(focused.value),
                RoundedCornerShape(12.dp)
            )
            .clickable(
            onClick = { onClick() }
        )
            .focusable()
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            // A null icon falls back to the vector icon, and both branches are 40dp, so the name
            // starts at the same offset in every row.
            if (pack.icon != null) {
                androidx.compose.foundation.Image(
                    painter = coil.compose.rememberAsyncImagePainter(pack.icon),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )
            } else {
                Icon(
                    imageVector = IconPackIcons.packIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = Color.White
                )
            }
            androidx.compose.foundation.layout.Spacer(Modifier.width(12.dp))
            Text(
                text = pack.name,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = if (focused.value) FontWeight.SemiBold else FontWeight.Normal,
            )
        }
    }
}
