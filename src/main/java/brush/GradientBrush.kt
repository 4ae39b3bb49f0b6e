package brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import ui.gradient.BorderBrushFactory

/** The gradient over [colors] while this is true, the faint idle outline otherwise. */
fun Boolean.gradient(colors: List<Color>): Brush = BorderBrushFactory.brushFor(this, colors)
