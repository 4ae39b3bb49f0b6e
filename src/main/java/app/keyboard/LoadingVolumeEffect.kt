package app.keyboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a value into [source] and then clears [loadingState].
 */
class LoadingVolumeEffect(
	private val loader: suspend () -> Long,
	private val source: MutableState<Long>,
	private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
	/**
	 * The flag clears only after the loader returns; if it throws, loadingState keeps its value.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		source.value = loader.invoke()
		loadingState.value = false
	}
}
