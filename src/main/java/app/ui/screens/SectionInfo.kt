/*
 * Holds a section's key, title, subtitle and icon for display.
 */
package app.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector

data class SectionInfo(val key: String, val title: String, val subtitle: String, val icon: ImageVector)
