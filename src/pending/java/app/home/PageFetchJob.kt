/*
 * Saves a FolderPathCoroutine built from url into the settings DataStore, with 2 for position 0
 * and 3 otherwise. Only the non-zero path then clears the extension lists in feedState.
 */
package app.home

import app.common.util.CommonUtils2
import app.launcher.FolderPathCoroutine
import kotlinx.coroutines.flow.update

class PageFetchJob(
  private val position: Int,
  private val mealRepository: PackageListViewModel,
  private val url: String,
) {

  suspend fun run() {
    if (position == 0) {
      CommonUtils2.awaitWithScope(
        mealRepository.settingsRepository.dataStore,
        FolderPathCoroutine(url, null, 2)
      )
    } else {
      CommonUtils2.awaitWithScope(
        mealRepository.settingsRepository.dataStore,
        FolderPathCoroutine(url, null, 3)
      )
      // This clearing runs only after awaitWithScope returns, so an exception there leaves the
      // extensions unchanged.
      mealRepository.feedState.update {
        it.copy(
          fileExtensions = emptyList(),
          selectedExtensions = emptySet()
        )
      }
    }
  }
}
