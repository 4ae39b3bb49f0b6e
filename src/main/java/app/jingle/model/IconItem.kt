/*
 * Pairs an icon and label with a click action and selection flag.
 */
package app.jingle.model

import androidx.compose.ui.graphics.vector.ImageVector

data class IconItem(val icon: ImageVector, val label: String, val onClick: () -> Unit, val isSelected: Boolean)
