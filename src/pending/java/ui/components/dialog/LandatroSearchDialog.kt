/*
 * Shows a dialog that lists GitHub repository search results and lets the user add one.
 * LandatroSearchDialog shows exactly one body. If search is unavailable it shows a notice;
 * otherwise it shows, in order of priority, a loading row, an error, "No results", or the list.
 * Each list row is a SearchResultCard whose added state comes from matching the repo's fullName
 * against state.addedRepos. Tapping Add passes the whole repo to onSelect.
 */
package ui.components.dialog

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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.home.LandatroSearchUiState
import app.model.GitHubRepoResult
import app.theme.AccentColor
import app.theme.TextSecondary
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.filled.Star

/**
 * Results come from the separate repos parameter, while loading, error, query and added flags come
 * from state.
 */
@Composable
fun LandatroSearchDialog(
    state: LandatroSearchUiState,
    repos: List<GitHubRepoResult>,
    onSelect: (GitHubRepoResult) -> Unit,
    onDismiss: () -> Unit
) {
    // usePlatformDefaultWidth = false lets the card span the screen width minus the 16dp padding,
    // instead of the platform's narrower default dialog width.
    DimmedDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        GlassCard(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Column(modifier = Modifier.padding(16.dp)) {
                // A centred 40 by 4 dp rounded bar; padding comes first in the chain, so the 12dp
                // gap stays outside the clipped background.
                Box(
                    modifier = Modifier
                        .padding(bottom = 12.dp)
                        .width(40.dp).height(4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(TextSecondary.copy(alpha = 0.4f))
                        .align(Alignment.CenterHorizontally)
                )
                
                Text(
                    text = "Search Landatro",
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold
                )

                Spacer(modifier = Modifier.height(12.dp))

                // This check runs before the when, so while search is unavailable no spinner,
                // error or results are shown, whatever state holds.
                if (!state.isSearchAvailable) {
                    Text(
                        text = "Search unavailable. Set GITHUB_TOKEN in local.properties to enable.",
                        style = MaterialTheme.typography.bodySmall,
                        color = TextSecondary
                    )
                } else {
                    when {
                        // The branch order sets priority: loading hides any error, and an error
                        // hides results.
                        state.isLoading -> {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(18.dp),
                                    color = AccentColor,
                                    strokeWidth = 2.dp
                                )
                                Spacer(Modifier.width(8.dp))
                                Text("Searching GitHub…", color = TextSecondary, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                        state.error != null -> {
                            Text(
                                text = state.error,
                                style = MaterialTheme.typography.bodySmall,
                                color = Color(0xFFFF4D6A)
                            )
                        }
                        // An empty list with an empty query falls through to else and draws an
                        // empty LazyColumn. "No results" therefore appears only after a query has
                        // been entered.
                        repos.isEmpty() && state.query.isNotEmpty() -> {
                            Text(
                                text = "No results",
                                color = TextSecondary,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        else -> {
                            LazyColumn(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(6.dp)
                            ) {
                                // The add state is matched by repo.fullName, and onSelect receives
                                // the full GitHubRepoResult.
                                items(repos) { repo ->
                                    SearchResultCard(
                                        repo = repo,
                                        isAdded = state.addedRepos.contains(repo.fullName),
                                        onAdd = { onSelect(repo) }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one result row: an icon tile, a column with the name, description and star count, and an
 * add button.
 */
@Composable
fun SearchResultCard(
    repo: GitHubRepoResult,
    isAdded: Boolean,
    onAdd: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // Clip comes before background and border, so both follow the 12dp corners; padding comes
        // last, so the content sits inside the border.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White.copy(alpha = 0.04f))
                .border(1.dp, Color.White.copy(alpha = 0.07f), RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Repo icon box
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .background(AccentColor.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.LibraryMusic,
                    contentDescription = null,
                    modifier = Modifier.size(17.dp),
                    tint = AccentColor
                )
            }

            Spacer(modifier = Modifier.width(10.dp))

            // weight(1f) gives the text column the width left after the icon, spacers and button.
            // A long name then ellipsizes on one line instead of pushing the button out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    repo.fullName,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The description is skipped when it is null, empty or only whitespace.
                // isNullOrBlank also lets the next line use it as non-null.
                if (!repo.description.isNullOrBlank()) {
                    Text(
                        repo.description,
                        color = Color.Gray,
                        fontSize = 12.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        lineHeight = 16.sp
                    )
                }
                // Stars row
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(3.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = null,
                        tint = Color(0xFFFFC107),
                        modifier = Modifier.size(11.dp)
                    )
                    // The star count is shown as a raw integer, with no grouping or abbreviation.
                    Text(
                        "${repo.stars}",
                        color = Color.Gray,
                        fontSize = 11.sp
                    )
                }
            }

            Spacer(modifier = Modifier.width(8.dp))

            // enabled = !isAdded and the guard in onClick both stop onAdd for a repo already
            // added; the disabled button takes disabledContentColor.
            TextButton(
                onClick = { if (!isAdded) onAdd() },
                enabled = !isAdded,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = if (isAdded) Color.Gray else AccentColor,
                    disabledContentColor = Color.Gray
                )
            ) {
                // The label switches to "Added" once state.addedRepos contains the repo's
                // fullName.
                Text(if (isAdded) "Added" else "Add")
            }
        }
    }
}
