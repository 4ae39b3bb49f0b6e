/*
 * Builds a dialog body as a composable lambda that draws one of two pickers from the same items,
 * chosen by the mode fixed at construction. Mode 0 shows each item as a text button inside a
 * scroll area capped at 480dp, followed by a cancel button. Any other mode shows a title row with
 * a close button above one clickable row per item. Tapping an item hands its value to onSelect,
 * while cancel and close both call onDismiss. All three properties are lateinit and must be
 * assigned before content is first composed.
 */
package app.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import icons.CustomIconOption
import brian.home.R
import app.feed.accentColor

// Mode 0 shows the app picker list; any other mode shows the custom icon picker.
class DialogContent(private val mode: Int) {
    /**
     * Holds Pair elements in mode 0 and CustomIconOption elements otherwise; any other element
     * type fails its cast during composition.
     */
    lateinit var items: List<*>
    lateinit var onDismiss: () -> Unit
    /**
     * Receives the package name String in mode 0 and the whole CustomIconOption in the other mode,
     * so callers must cast according to mode.
     */
    lateinit var onSelect: (Any?) -> Unit

    /**
     * Items and callbacks are plain properties rather than Compose state, so reassigning them does
     * not by itself trigger recomposition.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        when (mode) {
            0 -> {
                // The outer column only pads; scrolling is confined to the inner list so the title
                // and cancel button stay in place.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 24.dp)
                ) {
                    Text(
                        text = stringResource(id = R.string.rom_emulator_choose_app_title),
                        modifier = Modifier.padding(bottom = 12.dp),
                        color = Color.White.copy(alpha = 0.6f),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )

                    // heightIn caps the list at 480dp; a longer list scrolls, and a shorter one
                    // takes only its natural height.
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .heightIn(max = 480.dp)
                            .verticalScroll(rememberScrollState())
                    ) {
                        // Each entry is a (label, package name) pair
                        for (item in items) {
                            // Both parts are cast, so a null or non-String label or package name
                            // throws instead of showing a blank row.
                            val pair = item as Pair<*, *>
                            val label = pair.first as String
                            val packageName = pair.second as String
                            // Only the package name reaches onSelect; the label is for display.
                            TextButton(onClick = { onSelect(packageName) }, modifier = Modifier.fillMaxWidth()) {
                                Text(text = label)
                            }
                        }
                    }

                    // align is available because this call sits in a Column scope, placing the
                    // cancel button at the trailing edge.
                    TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                        Text(text = stringResource(id = android.R.string.cancel))
                    }
                }
            }
            else -> {
                // Here the whole column scrolls, title row included, and no height cap is set;
                // verticalScroll comes before padding, so the padding scrolls with the content.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 24.dp)
                ) {
                    // SpaceBetween pushes the title to the start and the close button to the end.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.app_options_custom_icon),
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // Closing calls onDismiss directly, the same callback as cancel in mode 0.
                        IconButton(onClick = onDismiss, modifier = Modifier.size(40.dp)) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null, tint = Color.White)
                        }
                    }

                    for (item in items) {
                        // The cast is unchecked at compile time, so a non-CustomIconOption item
                        // throws here.
                        val option = item as CustomIconOption
                        // clip comes before clickable so the press ripple follows the rounded 12dp
                        // corners, and padding comes after so the whole padded area is the tap
                        // target.
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .clickable { onSelect(option) }
                                .padding(horizontal = 12.dp, vertical = 10.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Every row uses the same icon tinted with accentColor; only the label
                            // differs between options.
                            Icon(
                                imageVector = y0.z2_2.a(),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = accentColor()
                            )
                            Text(
                                text = option.label,
                                color = Color.White,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
        }
    }
}
