/*
 * Runs one of two folder actions against PackageListViewModel's feedState, chosen by position.
 * Position 0 deletes empty folders under filesToDelete and stores the outcome in deleteResult. Any
 * other position calls deleteFoldersWithCount and uses the returned count to decide whether to
 * show a confirmation. Each branch sets a busy flag first and does the repository call on the IO
 * dispatcher. It then clears the flag again whether the call returns or throws an Exception.
 */
package app.home

import app.delete.result.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class CountLoadJob(
  private val position: Int,
  private val repository: PackageListViewModel,
  private val filesToDelete: List<String>,
) {

  suspend fun run() {
    if (position == 0) {
      repository.feedState.update {
        it.copy(
          isDeletingEmptyFolders = true,
          showEmptyFolderConfirmation = false
        )
      }

      try {
        // The flag is read once from the state current at this moment and passed into the delete.
        val includeSystem = repository.feedState.value.includeSystemInfoFolders
        val emptyRepository = withContext(Dispatchers.IO) {
          repository.packageRepository.deleteEmptyFolders(filesToDelete, includeSystem)
        }
        // After a completed delete, emptyFolderCount is reset to 0 and the confirmation stays
        // hidden.
        repository.feedState.update {
          it.copy(
            isDeletingEmptyFolders = false,
            emptyFolderCount = 0,
            deleteResult = emptyRepository
          )
        }
      } catch (e: Exception) {
        // A null exception message is replaced, so the Failure always carries text.
        val mealRepository = e.message ?: "Unknown error occurred"
        repository.feedState.update {
          it.copy(
            isDeletingEmptyFolders = false,
            deleteResult = Failure().apply { message = mealRepository }
          )
        }
      }
    } else {
      repository.feedState.update {
        it.copy(
          isScanning = true,
          scanError = null
        )
      }

      try {
        val id = repository.feedState.value.includeSystemInfoFolders
        val response = withContext(Dispatchers.IO) {
          repository.packageRepository.deleteFoldersWithCount(filesToDelete, id)
        }
        repository.feedState.update {
          it.copy(
            isScanning = false,
            showEmptyFolderConfirmation = response > 0,
            emptyFolderCount = response
          )
        }
        if (response == 0) {
          repository.feedState.update {
            it.copy(scanError = "No empty folders found")
          }
        }
      } catch (e: Exception) {
        val mealRepository = e.message ?: "Unknown error occurred"
        repository.feedState.update {
          it.copy(
            isScanning = false,
            scanError = mealRepository
          )
        }
      }
    }
  }
}
