package app.spotlight

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color

/** App-side cached art for instant spotlight paint, published through [PaletteCache]. */
data class SpotlightAppArt(val banner: Drawable?, val dominant: Color?)
