/*
 * Removes folderName from a saved folder set. Type 0 edits the banned-folders set; any other type
 * edits the empty-folder whitelist and also clears the extension lists in the view model's state.
 */
package app.coroutines

import kotlinx.coroutines.flow.update

class ClearFolderLambda(val type: Int, private val viewModel: AppSearchViewModel, private val folderName: String) {
	suspend operator fun invoke() {
		when (type) {
			0 -> viewModel.prefs.saveStringSet(PreferencesKeys.BANNED_FOLDERS) { set ->
				set.toMutableSet().apply { remove(folderName) }
			}
			
			else -> {
				viewModel.prefs.saveStringSet(PreferencesKeys.EMPTY_FOLDERS_WHITELIST) { set ->
					set.toMutableSet().apply { remove(folderName) }
				}
				
				viewModel._state.update {
					it.copy(
						fileExtensions = emptyList(),
						selectedExtensions = emptySet()
					)
				}
			}
		}
	}
}
