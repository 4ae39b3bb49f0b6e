/*
 * Shows GitHub repository search results inside AppBottomSheet and picks one of three bodies from
 * the state: a spinner while loading, an error message with a Close button, or the result list.
 * The list keeps the last tapped row in a remembered index and passes it down, so each card knows
 * whether it is the selected one. Tapping a card's button stores that index and then hands the
 * repository to onSelect. SearchResultCard only reads repository fields and reports taps; the list
 * owns the selection.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coroutines.LandatroSearchUiState
import app.feed.ThemeColors
import app.jingle.model.GitHubRepoResult
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Star

/**
 * Dialog for searching GitHub repositories for landatro.
 *
 * @param state Current UI state of the search.
 * @param results The list of matching GitHub repository results.
 * @param onSelect callback for when a user selects a repository.
 * @param onDismiss callback invoked when the dialog is dismissed.
 */
@Composable
fun LandatroSearchDialog(
	state: LandatroSearchUiState,
	results: List<GitHubRepoResult>,
	onSelect: (GitHubRepoResult) -> Unit,
	onDismiss: () -> Unit
) {
	AppBottomSheet(onDismiss, Modifier, false) {
		// Branches are tested in order, so when isLoading and isError are both true the spinner is
		// shown and the error is hidden.
		when {
			state.isLoading -> {
				Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
					CircularProgressIndicator(
						color = ThemeColors.current,
						modifier = Modifier.size(32.dp),
						strokeWidth = 3.dp
					)
				}
			}
			state.isError -> {
				Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
					Text(
						text = "Failed to connect. Check your API keys.",
						color = Color.Gray,
						fontSize = 13.sp
					)
				}
				Spacer(Modifier.height(10.dp))
				// Close calls the same onDismiss the sheet receives, so both ways of leaving go
				// through one callback.
				TextButton(onClick = onDismiss) {
					Text("Close")
				}
			}
			else -> {
				// The index lives only inside this branch, so a switch to loading or error drops
				// it and it starts again at -1. Because -1 matches no row, no card starts as
				// selected.
				val selectedIndex = remember { mutableStateOf(-1) }

				if (results.isEmpty()) {
					Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
						Text(text = "No jingle repos found", color = Color.Gray, fontSize = 13.sp)
					}
				}
				else {
					LazyColumn(
						Modifier.fillMaxWidth(),
						verticalArrangement = Arrangement.spacedBy(6.dp)
					) {
						// Rows are keyed by fullName, which the lazy list requires to be unique
						// across results. Selection is stored by position, not by key, so if
						// results changes order the highlight stays on the same index.
						itemsIndexed(results, key = { _, result -> result.fullName }) { index, repo ->
							SearchResultCard(
								repo = repo,
								selected = index == selectedIndex.value,
								onClick = {
									selectedIndex.value = index
									onSelect(repo)
								}
							)
						}
					}
				}
			}
		}
	}
}

@Composable
fun SearchResultCard(
	repo: GitHubRepoResult,
	selected: Boolean,
	onClick: () -> Unit
) {
	Box(modifier = Modifier.fillMaxWidth()) {
		Row(
			Modifier.fillMaxWidth()
				.background(Color.White.copy(alpha = 0.04f), RoundedCornerShape(12.dp))
				.border(1.dp, Color.White.copy(alpha = 0.07f), RoundedCornerShape(12.dp))
				.padding(horizontal = 12.dp, vertical = 10.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			Box(
				contentAlignment = Alignment.Center,
				modifier = Modifier
					.size(34.dp)
					.background(ThemeColors.current.copy(alpha = 0.12f), RoundedCornerShape(9.dp))
			) {
				Icon(Icons.Filled.MusicNote, null, tint = ThemeColors.current, modifier = Modifier.size(17.dp))
			}

			Spacer(Modifier.width(10.dp))

			// Weight 1 gives this column all the width the icon and button leave over, so long
			// names get an ellipsis instead of pushing the button off the row.
			Column(Modifier.weight(1f, fill = true)) {
				Text(
					text = repo.fullName,
					fontSize = 14.sp,
					fontWeight = FontWeight.SemiBold,
					color = Color.White,
					maxLines = 1,
					overflow = TextOverflow.Ellipsis
				)

				// Null, empty and whitespace-only descriptions are skipped; after this check the
				// value is known to be non-null, so it can be passed to Text.
				if (!repo.description.isNullOrBlank()) {
					Text(
						text = repo.description,
						fontSize = 12.sp,
						color = Color.Gray,
						lineHeight = 16.sp,
						maxLines = 2,
						overflow = TextOverflow.Ellipsis
					)
				}

				Row(
					modifier = Modifier,
					verticalAlignment = Alignment.CenterVertically,
					horizontalArrangement = Arrangement.spacedBy(3.dp)
				) {
					Icon(Icons.Filled.Star, null, tint = Color(0xFFFFC107), modifier = Modifier.size(11.dp))
					Text(text = repo.stars.toString(), fontSize = 11.sp, color = Color.Gray)
				}
			}

			Spacer(Modifier.width(8.dp))
			// Rebuilt whenever selected or onClick changes, so the button never calls an outdated
			// callback. The inner check repeats the disabled state as a second guard.
			val action = remember(selected, onClick) {
				{ if (!selected) onClick() }
			}
			// Disabled once selected, so tapping again cannot send the same repository to onSelect
			// twice.
			TextButton(
				onClick = action,
				enabled = !selected,
				colors = ButtonDefaults.textButtonColors(
					contentColor = if (selected) Color.Gray else ThemeColors.current,
					disabledContentColor = Color.Gray
				)
			) {
				Text(text = if (selected) "Selected" else "Select")
			}
		}
	}
}
