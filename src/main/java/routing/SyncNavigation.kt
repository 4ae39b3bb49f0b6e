package routing

import androidx.compose.runtime.MutableState
import app.navigation.FeatureFlags
import app.navigation.NavEntry

/** Hands [navigator]'s entry on show to [host], the state the stage reads it from. */
fun syncNavigation(navigator: FeatureFlags, host: MutableState<NavEntry>) {
    host.value = navigator.currentEntry()
}
