/*
 * Holds a key, a title, a subtitle and an icon for one section.
 */
package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class SectionInfo(val key: String, val title: String, val subtitle: String, val icon: ImageVector)
