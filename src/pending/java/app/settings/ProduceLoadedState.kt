package app.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import app.values.PackedValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the value on the default dispatcher; while [enabled] is false the initial value stays.
@Composable
internal fun produceLoadedState(
  enabled: Boolean,
  context: Context,
  name: String,
  packed: PackedValue
): State<LoadedValue?> =
  produceState<LoadedValue?>(initialValue = null, enabled, context, name, packed) {
    // Returning leaves the value null; because enabled is a key, turning it on restarts this block
    // and starts the load.
    if (!enabled) return@produceState
    // A change to any key cancels this load before starting a new one.
    value = withContext(Dispatchers.Default) {
      loadStateValue(context, name, packed)
    }
  }
