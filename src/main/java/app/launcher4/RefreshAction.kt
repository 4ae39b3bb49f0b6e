package app.launcher4

import app.theme4.ExternalStorageCheck
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * MediaFolderScanner's storage helper: whether the app has all-files access, which decides where
 * the artwork media folder lies (ArtworkRepository.mediaDirectory). Read when the helper is made.
 */
class RefreshAction {
    val liveValue: StateFlow<Boolean> = MutableStateFlow(ExternalStorageCheck())
}
