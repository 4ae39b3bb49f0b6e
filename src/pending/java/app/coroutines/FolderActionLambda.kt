/*
 * Runs one of two folder jobs against the view model's state: type 0 deletes the given folders,
 * and any other type counts how many could be deleted. Each job first sets a busy flag in the
 * state and does the file work on the IO dispatcher. It then clears the flag and stores either the
 * result or the exception's message.
 */
package app.coroutines

import app.result.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class FolderActionLambda(private val type: Int, private val viewModel: AppSearchViewModel, private val folders: List<String>) {
	suspend operator fun invoke() {
		when(type) {
			0 -> {
				viewModel._state.update { state ->
					state.copy(
						isDeletingEmptyFolders = true,
						showEmptyFolderConfirmation = false
					)
				}
				try {
					// Read once before the IO call, so a toggle changed during the deletion does
					// not affect this run.
					val includeSystemInfoFolders = viewModel._state.value.includeSystemInfoFolders
					val result = withContext(Dispatchers.IO) {
						viewModel.appsFlow.deleteFoldersRecursive(
							folders,
							includeSystemInfoFolders
						)
					}
					viewModel._state.update { state ->
						state.copy(
							isDeletingEmptyFolders = false,
							emptyFolderCount = 0,
							deleteResult = result
						)
					}
				} catch (e: Exception) {
					viewModel._state.update { state ->
						state.copy(
							isDeletingEmptyFolders = false,
							deleteResult = Failure(e.message ?: "Unknown error occurred")
						)
					}
				}
			}
			
			else -> {
				viewModel._state.update { state ->
					state.copy(
						isScanning = true,
						scanError = null
					)
				}
				try {
					val includeSystemInfoFolders = viewModel._state.value.includeSystemInfoFolders
					val count = withContext(Dispatchers.IO) {
						viewModel.appsFlow.countDeletableFolders(
							folders,
							includeSystemInfoFolders
						)
					}
					viewModel._state.update { state ->
						state.copy(
							isScanning = false,
							emptyFolderCount = count,
							showEmptyFolderConfirmation = count > 0
						)
					}
					// A count of zero both hides the confirmation and records a message: count 3
					// shows the confirmation, while count 0 sets "No empty folders found".
					if (count == 0) {
						viewModel._state.update { state -> state.copy(scanError = "No empty folders found") }
					}
				} catch (e: Exception) {
					viewModel._state.update { state ->
						state.copy(
							isScanning = false,
							scanError = e.message ?: "Unknown error occurred"
						)
					}
				}
			}
		}
	}
}
