/*
 * Holds the cleaner screen's observable state: the scan flag, progress message, deletion progress,
 * UI state and found files, each exposed read-only from a private MutableStateFlow. resetProgress
 * cancels any scan job and clears the message and progress, and fetchSize asks the injected
 * repository for a folder's size on the IO dispatcher.
 */
package app.coroutines

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import javax.inject.Inject
import app.launcher4.UnFileRepository
import app.jingle.state.Result

@HiltViewModel
class CleanerViewModel @Inject constructor() : ViewModel() {
    /**
     * Hilt sets this field after construction, so calling fetchSize before injection would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: UnFileRepository

    // Scan state
    private val _isScanning = MutableStateFlow(false)
    val isScanning = _isScanning.asStateFlow()

    private val _progressMessage = MutableStateFlow<String?>(null)
    val progressMessage = _progressMessage.asStateFlow()

    // Deletion progress (-1f for indeterminate)
    private val _deletionProgress = MutableStateFlow(-1f)
    val deletionProgress = _deletionProgress.asStateFlow()

    private val _uiState = MutableStateFlow<AppState>(AppState.Processing)
    val uiState = _uiState.asStateFlow()

    // The actual items found
    private val _files = MutableStateFlow<List<FileInfo>>(emptyList())
    val files = _files.asStateFlow()

    private var scanJob: Job? = null

    fun resetProgress() {
        scanJob?.cancel()
        scanJob = null
        _progressMessage.value = null
        _deletionProgress.value = -1f // Indeterminate progress
    }

    /**
     * Returns the size only for Result.Success; any other result becomes null, so callers cannot
     * tell a failure from a missing value.
     */
    suspend fun fetchSize(path: String): Long? =
        withContext(Dispatchers.IO) {
            repository.getFolderSize(path).let { result ->
                if (result is Result.Success) result.value else null
            }
        }
}
