package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Wallpaper
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon of the nearby wallpaper sharing settings. */
fun wallpaperNearby(): ImageVector = Icons.Filled.Wallpaper
