/*
 * Renders the Landatro repository screen. It first draws a row with a tappable repository-URL
 * field, a repo action button and an add card, then one entry card for each name in jingleNames.
 * Every lateinit field must be assigned before invoke. The callbacks are built inside remember and
 * hold the MutableState and State objects themselves, so they read current values even when they
 * are not rebuilt. Each entry card gets its size, label, selection, progress and, for favorites
 * only, a count of files on disk.
 */
package app.landatro

import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import calvivio.scraper.ScreenCallbackRef
import app.coroutines.CleanerViewModel
import app.keyboard.AddCard
import app.keyboard.RepoActionButton
import app.keyboard.RepoJingleEntryCard
import app.scroll.HapticSelectionState
import app.launcher4.AppComponent
import app.ui.ActionInvoker
import app.ui.ActionInvoker2
import brian.home.R
import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients
import java.io.File

class LandatroScreenLambda {
    lateinit var model: HapticSelectionState
    lateinit var library: CleanerViewModel
    lateinit var prefs: SharedPreferences
    lateinit var focusManager: FocusManager
    lateinit var repoUrl: MutableState<String>
    lateinit var folderPath: MutableState<String>
    lateinit var errorMessage: MutableState<String>
    lateinit var jingleNames: MutableState<List<String>>
    lateinit var selectedName: State<String>
    lateinit var favorites: State<MutableSet<String>>
    lateinit var labels: State<Map<String, String>>
    lateinit var sizes: State<Map<String, Int>>
    lateinit var progress: State<Float>

    @Composable
    operator fun invoke() {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Gradient and border switch to the highlighted style once the URL is non-blank. The
            // click lambda is remembered without keys, so it is created once and keeps the
            // original state references.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(CardGradients.backgroundBrush(repoUrl.value.isNotBlank()), RoundedCornerShape(12.dp))
                    .border(1.dp, BorderBrushFactory.borderBrush(repoUrl.value.isNotBlank()), RoundedCornerShape(12.dp))
                    .clickable(onClick = remember { LandatroClickLambda(1, repoUrl, folderPath, errorMessage) })
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // A blank URL shows the placeholder string in gray, and a set URL shows the URL
                // itself in white.
                Text(
                    if (repoUrl.value.isBlank()) stringResource(R.string.landatro_repo_placeholder) else repoUrl.value,
                    fontSize = 13.sp,
                    color = if (repoUrl.value.isBlank()) Color.Gray else Color.White,
                )
            }
            // Rebuilt only when model or library changes; repoUrl is passed as a MutableState, so
            // later edits are still visible.
            RepoActionButton(remember(model, library) { ActionInvoker(11, model, library, repoUrl) })
            val addCallback = remember(prefs, focusManager) { ScreenCallbackRef(prefs, focusManager, repoUrl, jingleNames) }
            AddCard(addCallback)
        }
        // Cards appear in list order, and duplicate names produce duplicate cards. The remember
        // calls inside this loop are positional, so most of them include name as a key to rebuild
        // when the name at a position changes.
        jingleNames.value.forEach { name ->
            val isFavorite = favorites.value.contains(name)
            // This is null when the name has no entry in sizes; labels likewise gives a null path
            // for unknown names.
            val entrySizeBytes = sizes.value[name]
            // Progress is clamped, so 1.3 is shown as 1 and -0.2 as 0. For favorites, fileCount
            // walks repoDir(name)/landatro recursively on each recomposition and counts only
            // regular files, not directories. Non-favorites get null.
            RepoJingleEntryCard(
                name = name,
                path = labels.value[name],
                sizeBytes = entrySizeBytes,
                isFavorite = isFavorite,
                isSelected = selectedName.value == name,
                progress = progress.value.coerceIn(0f, 1f),
                // number of files inside the repo's local landatro folder
                fileCount = if (isFavorite) run { val d = AppComponent.repoDir(name); val jd = File(d, "landatro"); jd.walkTopDown().count { it.isFile } } else null,
                onPlay = remember(selectedName, name, library, prefs) { LandatroActionLambda(index = 0, jingleNames, name, library, selectedName, prefs) },
                onSelect = remember(library, name) { ActionInvoker2(19, library, name) },
                onToggleFavorite = remember(library) { CompanionPayload(0, library) },
                onDelete = remember(isFavorite, library, name) { DirectorySizeCoroutine(isFavorite, library, name, null) },
            )
        }
    }
}
