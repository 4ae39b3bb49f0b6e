/*
 * Holds the Compose state for a storage-access and emulator-detection flow. Every lateinit field
 * must be assigned before any member that reads it is used. When all-files access is already held,
 * requestAccess starts beginCheck at once. Otherwise it stores the request and its focus
 * requester. beginCheck puts ErrorState(null) into state and launches loadStatus in scope, which
 * publishes its detection into result.
 */
package app.settings2

import android.os.Environment
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.esde2.EsdeDetection
import app.esde2.EsdeRepository
import app.input.CompanionMode
import app.util2.FileStatusRef
import compose.lambda.ImportJob
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoragePermissionModel {
	lateinit var container: ImportJob
	lateinit var scope: CoroutineScope
	lateinit var prefs: FileStatusRef

	lateinit var state: MutableState<HeldArtDecoder>
	lateinit var pendingRequest: MutableState<CompanionMode?>
	lateinit var result: MutableState<EsdeDetection>
	lateinit var requester: MutableState<FocusRequester?>
	lateinit var step: MutableIntState
	var granted = false
	var attempts = 0
	var count = 0

	/**
	 * Reads state.value on each access, so it throws until state is assigned.
	 */
	val artDecoder: HeldArtDecoder
		get() = state.value

	suspend fun loadStatus(): EsdeDetection {
		// Any failure but cancellation, including the repository cast, yields EsdeDetection(false, false).
		val status = runCatching {
			val reader = (container.repository as EsdeRepository)
				.emulatorReader
			withContext(Dispatchers.IO) {
				reader.detect()
			}
		}.getOrElse {
			// Rethrowing keeps cancellation of the launching scope from being turned into a
			// fallback result.
			if (it is CancellationException) throw it
			EsdeDetection(false, false)
		}
		// The fallback detection is published here too, so result always reflects the latest
		// attempt.
		result.value = status
		return status
	}

	// Without all-files access the request is kept until access is granted
	fun requestAccess(request: CompanionMode, requester: FocusRequester) {
		// beginCheck sets ErrorState, so every call after a check has started returns here without
		// doing anything.
		if (artDecoder is ErrorState) return
		if (Environment.isExternalStorageManager()) {
			beginCheck()
			return
		}
		this.requester.value = requester
		pendingRequest.value = request
	}

	fun setState(newState: HeldArtDecoder) {
		state.value = newState
	}

	fun beginCheck() {
		// The state is set before the launch, so requests made while detection runs are already
		// ignored.
		setState(ErrorState(null))
		scope.launch {
			loadStatus()
		}
	}
}
