package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.ui.graphics.vector.ImageVector

/** The speaker with sound waves: music plays, or will play again. */
fun volumeOnIcon(): ImageVector = Icons.AutoMirrored.Filled.VolumeUp

/** The struck-through speaker: music is muted. */
fun volumeOffIcon(): ImageVector = Icons.AutoMirrored.Filled.VolumeOff
