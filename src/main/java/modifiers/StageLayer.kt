package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/** Draws the stage's part in a layer of its own. */
fun Modifier.stageLayer(): Modifier = graphicsLayer()
