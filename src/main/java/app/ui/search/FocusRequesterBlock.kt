/*
 * Draws one entry of a horizontal lazy list of string keys, either as an image loaded from a URI
 * or as a text label. The caller builds an instance with the keys, the selected position, an icon
 * switch, a key-to-URI lookup and a click handler, then calls invoke for each position from a
 * LazyItemScope. The selected entry is drawn at an animated scale and gets a divider underneath,
 * and any click reports its key.
 */
package app.ui.search

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animation.getAnimatedFocusedScale
import app.feed.ThemeColors
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Every field is a val, so a change of selection or of the list needs a new instance; nothing here
 * tracks which item is selected.
 */
internal class FocusRequesterBlock(
    private val items: List<String>,
    private val selectedIndex: Int,
    private val showIcons: Boolean,
    private val uriProvider: (String) -> Uri?,
    private val onItemClick: (String) -> Unit
) {
    /**
     * The index must lie in 0 until items.size, or items[index] throws IndexOutOfBoundsException.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val key = items[index]
        val selected = index == selectedIndex
        
        // The key "android" never gets an icon, even with showIcons on, so it always takes the
        // text path and shows "APPS"; a null from uriProvider also falls back to text.
        val uri = if (showIcons && key != "android") uriProvider(key) else null
        
        // The divider below calls the same helper with true, so it takes the selected scale.
        val selectionScale = getAnimatedFocusedScale(selected)
        
        // Shared by the icon and the text fallback; the tinted background only shows for a selected text item
        val itemModifier = Modifier
            .size(64.dp, 64.dp)
            .scale(selectionScale)
            .padding(6.dp)
            .then(if (selected && uri == null) Modifier.background(ThemeColors.accentColor().copy(alpha = 0.18f)) else Modifier)
        
        // Stacks the item above the selection indicator, which only the selected entry has.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            if (uri != null) {
                val context = LocalContext.current
                // A new request is built on each composition; crossfade fades the image in once it
                // loads.
                val request = ImageRequest.Builder(context)
                    .data(uri)
                    .crossfade(true)
                    .build()
                
                // FillBounds stretches the image to the padded 64dp square without keeping its
                // aspect ratio.
                AsyncImage(
                    model = request,
                    contentDescription = key,
                    modifier = itemModifier
                        .clickable { onItemClick(key) },
                    contentScale = ContentScale.FillBounds
                )
            } else {
                // Fallback to text if no icon is found
                TextButton(
                    onClick = { onItemClick(key) },
                    modifier = itemModifier,
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // Two keys have fixed labels; any other key is shown in upper case, so "snes"
                    // becomes "SNES".
                    val displayName = when(key) {
                        "android" -> "APPS"
                        "androidgames" -> "GAMES"
                        else -> key.uppercase()
                    }
                    // Unselected labels use 60% of the accent colour in Bold, and the selected one
                    // uses the full colour in ExtraBold.
                    Text(
                        text = displayName,
                        color = if (selected) ThemeColors.accentColor() else ThemeColors.accentColor().copy(alpha = 0.6f),
                        fontSize = 11.sp,
                        fontWeight = if (selected) FontWeight.ExtraBold else FontWeight.Bold
                    )
                }
            }
            
            // Selection indicator - scaled along with the item
            if (selected) {
                // The 8dp gap keeps the divider clear of the scaled item above it.
                Spacer(modifier = Modifier.height(8.dp))
                // The 64dp width matches the item square.
                HorizontalDivider(
                    modifier = Modifier
                        .width(64.dp)
                        .scale(getAnimatedFocusedScale(true)),
                    color = ThemeColors.accentColor()
                )
            }
        }
    }
}
