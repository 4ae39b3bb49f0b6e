/*
 * Draws two header cards, one for an edit mode and one for a swap mode, each with a centered label
 * above a Done button that calls the caller's onExit. Both share width, padding, a 12dp rounded
 * shape and a translucent theme-primary background, and differ only in label text. Neither card
 * keeps state, so the caller must leave the mode inside onExit.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors

@Composable
fun WidgetEditModeHeaderCard(onExit: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.getThemePrimaryColor().copy(alpha = 0.9f))) {
        Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Edit Mode", textAlign = TextAlign.Center, fontWeight = FontWeight.Medium, fontSize = 14.sp)
            // Every tap calls onExit directly, with no guard against repeated taps.
            TextButton(onClick = onExit) { Text("Done") } } }
}

@Composable
fun WidgetSwapModeHeaderCard(onExit: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.getThemePrimaryColor().copy(alpha = 0.9f))) {
        Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Swap Mode (Long press) - Tap to swap", textAlign = TextAlign.Center, fontWeight = FontWeight.Medium, fontSize = 14.sp)
            TextButton(onClick = onExit) { Text("Done") } } }
}
