/*
 * Holds home-screen state as read-only StateFlows, each backed by a private mutable flow, and
 * looks up a size for a URL through LandatroManager. resetProgress cancels any job held in
 * activeJob and puts size and progress back to their starting values. fetchSize is a suspend call
 * that runs the lookup off the main thread.
 */
package app.home

import androidx.lifecycle.ViewModel
import app.jingle.model.JingleOutcome
import app.launcher.LandatroManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

@HiltViewModel
class HomeViewModel @Inject constructor(
  private val repository: LandatroManager,
) : ViewModel() {

  private val _titleState = MutableStateFlow<String?>(null)
  val titleState: StateFlow<String?> = _titleState.asStateFlow()

  private val _loadingState = MutableStateFlow(false)
  val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

  /**
   * Starts at -1f, which is the same value resetProgress writes back.
   */
  private val _progressState = MutableStateFlow(-1f)
  val progressState: StateFlow<Float> = _progressState.asStateFlow()

  private val _sizeState = MutableStateFlow<Long?>(null)
  val sizeState: StateFlow<Long?> = _sizeState.asStateFlow()

  private val _itemsState = MutableStateFlow(0)
  val itemsState: StateFlow<Int> = _itemsState.asStateFlow()

  val errorEvent: StateFlow<String?> = MutableStateFlow<String?>(null).asStateFlow()

  val warningEvent: StateFlow<String?> = MutableStateFlow<String?>(null).asStateFlow()

  val infoEvent: StateFlow<String?> = MutableStateFlow<String?>(null).asStateFlow()

  val successEvent: StateFlow<String?> = MutableStateFlow<String?>(null).asStateFlow()

  val cancelEvent: StateFlow<Unit?> = MutableStateFlow<Unit?>(null).asStateFlow()

  val refreshEvent: StateFlow<Unit?> = MutableStateFlow<Unit?>(null).asStateFlow()

  private var activeJob: Job? = null

  fun resetProgress() {
    // The job is cancelled before its reference is dropped, because once the field is null that
    // job can no longer be reached to cancel. With no job held, the safe call does nothing.
    activeJob?.cancel()
    activeJob = null
    _sizeState.value = null
    _progressState.value = -1f
  }

  // Returns the size on success, null on any other outcome.
  suspend fun fetchSize(url: String): Long? {
    // preview runs on the IO dispatcher. A Success is unwrapped by casting its data to Long?, so a
    // payload of another type throws ClassCastException instead of returning null.
    return when (val r = withContext(Dispatchers.IO) { repository.preview(url) }) {
      is JingleOutcome.Success<*> -> r.data as Long?
      else -> null
    }
  }
}
