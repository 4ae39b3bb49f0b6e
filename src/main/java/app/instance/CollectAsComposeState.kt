package app.instance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The flow's current value as Compose state, following the flow while the caller stays composed. */
@Composable
fun <T> StateFlow<T>.collectAsComposeState(): State<T> = collectAsState()
