/*
 * Draws one tappable, focusable card for an icon pack. The card holds a row with a 40 dp icon, a
 * 12 dp gap and the pack's name. A single remembered focus flag, written by onFocusChanged, drives
 * the focus effect, the background gradient, the border width and brush, and the text weight. As a
 * result, the whole card changes its look at once when focus arrives or leaves. What a tap means
 * is left to the onClick that the caller passes in.
 */
package ui.components.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import app.ui.modifier.focusEffect

import app.model.IconPack

import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps

@Composable
fun IconPackListItem(pack: IconPack, onClick: () -> Unit) {
    // Starts false, so each item first draws in its unfocused style; the flag is kept per item and
    // is not derived from pack.
    val isFocused = remember { mutableStateOf(false) }
    // onFocusChanged comes before clickable and focusable, so it sees their focus changes. Padding
    // comes last, so the 12 dp inset sits inside both the background and the border. The border is
    // 2 dp wide when focused and 1 dp otherwise.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .focusEffect(isFocused.value)
            .onFocusChanged { isFocused.value = it.isFocused }
            .background(
                CardGradients.subtleCardGradient(isFocused.value),
                RoundedCornerShape(12.dp)
            )
            .border(
                width = (if (isFocused.value) 2 else 1).dp,
                brush = BorderBrushFactory.focusBorder(isFocused.value),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable { onClick() }
            .focusable()
            .padding(12.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A non-null packageName is resolved to the pack's application icon, which is passed to
            // Coil as the image model. A null one falls back to a fixed white vector icon at the
            // same 40 dp size.
            if (pack.packageName != null) {
                val context = LocalContext.current
                // Keyed on packageName, so the package manager is asked again only when the
                // package changes. getApplicationIcon throws when the package cannot be found, and
                // runCatching turns that into null, which is then handed to Coil as the image
                // model.
                val packIcon = remember(pack.packageName) {
                    runCatching {
                        pack.packageName?.let { context.packageManager.getApplicationIcon(it) }
                    }.getOrNull()
                }
                Image(
                    painter = rememberAsyncImagePainter(packIcon),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )
            } else {
                Icon(
                    imageVector = Icons.Filled.Apps,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = Color.White
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = pack.name,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = if (isFocused.value) FontWeight.SemiBold else FontWeight.Normal
            )
        }
    }
}
