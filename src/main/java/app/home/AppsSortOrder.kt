package app.home

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Power state of the launcher around game launches: poweredOff is set when a launch (or the
 * screensaver) powers the display off, gameActive while a game launched with persistence runs.
 */
@HiltViewModel
class AppsSortOrder @Inject constructor() : ViewModel() {
    @JvmField val poweredOff = MutableStateFlow(false)
    @JvmField val gameActive = MutableStateFlow(false)

    fun powerOn() {
        poweredOff.value = false
    }

    // The launcher is back in front; it powers on again unless a game is still held active.
    fun onResume() {
        if (!gameActive.value) powerOn()
    }
}
