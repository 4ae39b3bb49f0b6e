/*
 * Renders four entries of a cleanup screen's lazy list: a scan trigger, a system-info toggle with
 * an empty-folder delete, an extension header with bulk selection, and a summary of the selected
 * extensions with their delete action. Each entry reads the shared QuickDeleteUiState snapshot and
 * forwards every tap to PackageListViewModel, keeping no local state. Busy flags such as
 * isScanning, isDeletingEmptyFolders and isDeleting drive button labels, loading indicators and
 * enabled states. The summary derives its totals on each composition by filtering fileExtensions
 * against selectedExtensions.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.delete.result.QuickDeleteUiState
import app.home.PackageListViewModel
import jr.brian.home.R
import beltelio.ActionButton
import theme.getThemePrimaryColor
import theme.getThemeSecondaryColor
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete

// Item contents of the quick delete screen's list

// Scan button
@Composable
internal fun LazyItemScope.QuickDeleteScanItem(
    viewModel: PackageListViewModel,
    uiState: State<QuickDeleteUiState>
) {
    // While isScanning is true, the button is disabled and shows its loading state, so it cannot
    // start another scan until the flag clears.
    ActionButton(
        text = if (uiState.value.isScanning) {
            stringResource(R.string.clean_folders_scanning)
        } else {
            stringResource(R.string.clean_folders_scan)
        },
        icon = Icons.Filled.Search,
        onClick = { viewModel.scanResidualFolders() },
        enabled = !uiState.value.isScanning,
        isLoading = uiState.value.isScanning,
        fullWidth = true
    )
}

// System info toggle and the empty folders button
@Composable
internal fun LazyItemScope.QuickDeleteEmptyFoldersItem(
    viewModel: PackageListViewModel,
    uiState: State<QuickDeleteUiState>
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The checkbox and its label share a row, so the label sits centred beside the 24dp box.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox holds no state of its own: it shows includeSystemInfo and only changes
            // after setIncludeSystemInfo updates the state it reads.
            Checkbox(
                checked = uiState.value.includeSystemInfo,
                onCheckedChange = { viewModel.setIncludeSystemInfo(it) },
                modifier = Modifier.size(24.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = getThemePrimaryColor(),
                    uncheckedColor = getThemeSecondaryColor(),
                    checkmarkColor = Color.White
                )
            )
            Text(
                text = stringResource(R.string.clean_folders_include_systeminfo),
                color = Color.White,
                fontSize = 14.sp
            )
        }
        // Enabled only when no empty-folder deletion and no scan is running; for example, during a
        // scan it stays disabled even though its own loading flag is false.
        ActionButton(
            text = if (uiState.value.isDeletingEmptyFolders) {
                stringResource(R.string.clean_folders_deleting_empty_folders)
            } else {
                stringResource(R.string.clean_folders_delete_empty_folders)
            },
            icon = Icons.Filled.Delete,
            onClick = { viewModel.deleteEmptyFolders() },
            enabled = !uiState.value.isDeletingEmptyFolders && !uiState.value.isScanning,
            isLoading = uiState.value.isDeletingEmptyFolders,
            fullWidth = false
        )
    }
}

// Extension list header with select all / deselect all
@Composable
internal fun LazyItemScope.QuickDeleteExtensionsHeaderItem(
    viewModel: PackageListViewModel,
    uiState: State<QuickDeleteUiState>
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The count argument is the number of found extensions, not the number selected.
        Text(
            text = stringResource(
                R.string.clean_folders_file_extensions,
                uiState.value.fileExtensions.size
            ),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons use weight(1f), so they split the row's width equally.
            ActionButton(
                text = stringResource(R.string.clean_folders_select_all),
                icon = y0.l0_2.a(),
                onClick = { viewModel.selectAllExtensions() },
                modifier = Modifier.weight(1f),
                fullWidth = false,
                outlined = true
            )
            ActionButton(
                text = stringResource(R.string.clean_folders_deselect_all),
                icon = Icons.Filled.Close,
                onClick = { viewModel.deselectAllExtensions() },
                modifier = Modifier.weight(1f),
                fullWidth = false,
                outlined = true
            )
        }
    }
}

// Summary of the selected extensions and the button deleting them, shown while any is selected
@Composable
internal fun LazyItemScope.QuickDeleteSelectedSummaryItem(
    viewModel: PackageListViewModel,
    uiState: State<QuickDeleteUiState>
) {
    // Shown only while at least one extension is selected, fading in and out as the selection
    // changes.
    AnimatedVisibility(
        visible = uiState.value.selectedExtensions.isNotEmpty(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Entries in fileExtensions whose extension is not in selectedExtensions are dropped, and
        // selected names with no matching entry add nothing to the totals.
        val extensionsToDelete = uiState.value.fileExtensions.filter {
            uiState.value.selectedExtensions.contains(it.extension)
        }
        // With two selected entries of 2048 and 1024 bytes, totalSize is 3072; their file counts
        // are summed the same way for totalFiles.
        val totalSize = extensionsToDelete.sumOf { it.totalSize }
        val totalFiles = extensionsToDelete.sumOf { it.fileCount }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Thresholds are powers of 1024, and the first matching branch wins, so each value
            // gets the largest unit that keeps its number at least 1.
            val formattedSize = when {
                // Values under 1024 are shown as whole bytes with no decimals.
                totalSize < 1024L -> "$totalSize B"
                // Example: 3072 is at least 1024 but below 1048576, so it becomes 3072 / 1024.0 =
                // 3.0, printed as "3.00 KB".
                totalSize < 1048576L -> String.format("%.2f KB", totalSize / 1024.0)
                totalSize < 1073741824L -> String.format("%.2f MB", totalSize / 1048576.0)
                else -> String.format("%.2f GB", totalSize / 1073741824.0)
            }
            // Joins two formatted resources: the first takes the size text, the second takes the
            // file count.
            val totalSizeText = stringResource(R.string.clean_folders_total_size, formattedSize) +
                stringResource(R.string.clean_folders_files_separator, totalFiles)
            Text(
                text = totalSizeText,
                modifier = Modifier.fillMaxWidth(),
                color = getThemeSecondaryColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            // Disabled and showing loading while isDeleting is true; unlike the empty-folder
            // button, it does not check isScanning.
            ActionButton(
                text = stringResource(R.string.clean_folders_delete_selected),
                icon = Icons.Filled.DeleteSweep,
                onClick = { viewModel.deleteSelectedExtensions() },
                enabled = !uiState.value.isDeleting,
                isLoading = uiState.value.isDeleting,
                fullWidth = true
            )
        }
    }
}
