/*
 * Keeps the spotlight's process-wide flags and art bands in Compose state, so any composable
 * reading them recomposes when they change; isVisible reads the visibility flag.
 */
package app.spotlight

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.state.GlobalUiState

/** Global Spotlight UI state. */
object SpotlightState {
  var hostState: GlobalUiState? = null

  val visibleState = mutableStateOf(false)
  val loadingState = mutableStateOf(false)
  val expandedState = mutableStateOf(false)
  val artBands = mutableStateListOf<SpotlightArtBand>()

  val isVisible
    get() = visibleState.value
}
