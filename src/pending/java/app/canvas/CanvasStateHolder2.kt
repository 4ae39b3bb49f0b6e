/*
 * Creates one top-level IndexState from a null state, an int state at -1 and a supplier returning
 * null.
 */
package app.canvas

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.bridge.IndexState
import app.theme3.CompositionValueSupplier

val canvasStateHolder = IndexState(
    mutableStateOf(null),
    mutableIntStateOf(-1),
    CompositionValueSupplier { null },
)
