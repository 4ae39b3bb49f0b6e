/*
 * Draws a header row for an icon pack with three parts: a back-arrow button that calls onPrimary,
 * the pack name and an optional icon count centred between the buttons, and a 40 dp toggle button
 * that calls onSecondary and whose arrow follows expanded. The row keeps no state of its own, so
 * expanded and hideCount change only when the caller passes new values after its callbacks run.
 */
@file:JvmName("IconPackMetadataView")

package ui.components.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.IconPack
import androidx.compose.material3.IconButton as ButtonComposable3
import androidx.compose.material3.Text

@Composable
fun IconPackMetadataDisplay(
    pack: IconPack,
    count: Int,
    expanded: Boolean,
    hideCount: Boolean,
    modifier: Modifier,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit
) {
    
    return Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ButtonComposable3(
                onClick = onPrimary
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = Color.White
            )
        }
        
        // weight(1f) gives this column all the width left after both buttons, which keeps the
        // texts centred between them whatever the length of the name.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = pack.name,
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            // With hideCount false, a count of 42 reads "42 icons" in 70 % white under the name;
            // with hideCount true only the name shows.
            if (!hideCount) {
                Text(
                    text = "$count icons",
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
        
        ButtonComposable3(
            onClick = onSecondary,
            modifier = Modifier.size(40.dp)
        ) {
            // The arrow points up while expanded and down while collapsed.
            Icon(
                imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}
