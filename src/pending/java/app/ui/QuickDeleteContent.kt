/*
 * Builds one block of a quick delete screen per instance, with the constructor index choosing the
 * block. Index 0 is the scan button. Index 1 is a system info checkbox plus a delete empty folders
 * button. Index 2 is an extension count header with select all and deselect all buttons. Index 3
 * fades in a selection summary, and any other index draws that summary directly. Both lateinit
 * fields must be assigned before invoke runs. Every label, enabled flag and checkbox value is read
 * from uiState.value, and every click only forwards to a viewModel method. For index 3, the branch
 * builds a second instance with index 4 that shares the same state and view model.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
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

import app.feed.ThemeColors
import app.result.QuickDeleteUIState
import app.viewmodel.QuickDeleteViewModel
import brian.home.R
import ui.quickdelete.ActionButton
import androidx.compose.material.icons.filled.Search

// Item contents of the quick delete screen, chosen by index
class QuickDeleteContent(private val index: Int) {
    /**
     * Must be assigned before invoke, or the first click handler or nested instance setup throws
     * UninitializedPropertyAccessException; no return value from its methods is used here.
     */
    lateinit var viewModel: QuickDeleteViewModel
    /**
     * Reading .value during composition makes this composable recompose whenever a new
     * QuickDeleteUIState is published; like viewModel it must be set before invoke.
     */
    lateinit var uiState: State<QuickDeleteUIState>

    /**
     * Declaring invoke as an operator lets an instance be called like a function, as the index 3
     * branch does with content(this).
     */
    @Composable
    operator fun invoke(scope: Any) {
        // Only 0 to 3 have dedicated branches; 4, any larger value and negatives all fall through
        // to the selection summary.
        when (index) {
            // While isScanning is true the button shows the scanning label and a loading state and
            // is disabled, so a second scan cannot be started from it until the flag clears.
            0 -> {
                // Primary: Scan for folders
                ActionButton(
                    text = if (uiState.value.isScanning)
                        stringResource(R.string.clean_folders_scanning)
                    else
                        stringResource(R.string.clean_folders_scan),
                    icon = Icons.Filled.Search,
                    onClick = {
                        viewModel.scanForEmptyFolders()
                    },
                    enabled = !uiState.value.isScanning,
                    isLoading = uiState.value.isScanning,
                    isPrimary = true
                )
            }
            1 -> {
                // The delete button below is disabled while either a scan or an empty folder
                // deletion is running, and shows loading only for the deletion.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Filter options
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The checked value comes only from uiState, so a tap passes the new
                        // boolean to the view model and the box visibly changes only once the
                        // state reflects it.
                        Checkbox(
                            checked = uiState.value.includeSystemInfoFolders,
                            onCheckedChange = {
                                viewModel.updateIncludeSystemInfoFiles(
                                    it
                                )
                            },
                            modifier = Modifier.size(24.dp),
                            colors = CheckboxDefaults.colors(
                                checkedColor = ThemeColors.primaryColor(),
                                uncheckedColor = ThemeColors.contentColor(),
                                checkmarkColor = Color.White
                            )
                        )
                        // The label carries no click handler, so only the 24dp box toggles the
                        // option.
                        Text(
                            text = stringResource(R.string.clean_folders_include_systeminfo),
                            color = Color.White,
                            fontSize = 14.sp
                        )
                    }

                    // Secondary: Delete empty folders
                    ActionButton(
                        text = if (uiState.value.isDeletingEmptyFolders)
                            stringResource(R.string.clean_folders_deleting_empty_folders)
                        else
                            stringResource(R.string.clean_folders_delete_empty_folders),
                        icon = y0.m0_2.a(),
                        onClick = {
                            viewModel.deleteEmptyFolders()
                        },
                        enabled = !uiState.value.isDeletingEmptyFolders && !uiState.value.isScanning,
                        isLoading = uiState.value.isDeletingEmptyFolders,
                        isPrimary = false
                    )
                }
            }
            2 -> {
                // The header counts every entry in fileExtensions, not just the selected ones.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The entry count is passed as the format argument of the string resource.
                    Text(
                        text = stringResource(R.string.clean_folders_file_extensions, uiState.value.fileExtensions.size),
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 16.sp
                    )

                    // Both buttons take weight(1f), so they split the row width equally after the
                    // 8dp gap.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        ActionButton(
                            text = stringResource(R.string.clean_folders_select_all),
                            icon = y0.o0_2.a(),
                            onClick = {
                                viewModel.selectAllExtensions()
                            },
                            modifier = Modifier.weight(1f),
                            isPrimary = false,
                            shouldExpand = true
                        )

                        ActionButton(
                            text = stringResource(R.string.clean_folders_deselect_all),
                            icon = y0.b0_2.a(),
                            onClick = {
                                viewModel.deselectAllExtensions()
                            },
                            modifier = Modifier.weight(1f),
                            isPrimary = false,
                            shouldExpand = true
                        )
                    }
                }
            }
            // Index 3 is a wrapper that animates the summary drawn by the default branch.
            3 -> {
                // Selection info and delete button, shown while extensions are selected
                val content = QuickDeleteContent(4)
                content.uiState = uiState
                content.viewModel = viewModel
                // The summary shows only while at least one extension is selected; deselecting the
                // last one fades it out instead of removing it abruptly.
                AnimatedVisibility(
                    visible = uiState.value.selectedExtensions.isNotEmpty(),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The AnimatedVisibility scope is passed as the scope argument, and the nested
                    // call renders the default branch.
                    content(this)
                }
            }
            else -> {
                // Keeps the fileExtensions entries whose extension is in selectedExtensions; a
                // selected extension with no matching entry adds nothing to the totals.
                val selected = uiState.value.fileExtensions
                    .filter { uiState.value.selectedExtensions.contains(it.extension) }
                // With nothing selected both sums are 0, so the text reads 0 B.
                val selectedSize = selected.sumOf { it.totalSize }
                val selectedFiles = selected.sumOf { it.fileCount }

                // Human-readable size with binary units
                val formattedSize = when {
                    // A size of exactly 1024 fails this test and becomes "1.00 KB".
                    selectedSize < 1024L -> "$selectedSize B"
                    // For example 1536 bytes gives 1536 / 1024.0 = 1.50 KB.
                    selectedSize < 1048576L -> String.format("%.2f KB", selectedSize / 1024.0)
                    // For example 5242880 bytes gives 5.00 MB; String.format uses the default
                    // locale, so the decimal separator may be a comma.
                    selectedSize < 1073741824L -> String.format("%.2f MB", selectedSize / 1048576.0)
                    else -> String.format("%.2f GB", selectedSize / 1073741824.0)
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Joins two formatted resources, the total size and then the separator string
                    // filled with the file count.
                    Text(
                        text = stringResource(R.string.clean_folders_total_size, formattedSize) +
                            stringResource(R.string.clean_folders_files_separator, selectedFiles),
                        color = ThemeColors.contentColor(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )

                    // The button is disabled and shows loading while isDeleting is true, and a
                    // click forwards to deleteSelectedFiles.
                    ActionButton(
                        text = stringResource(R.string.clean_folders_delete_selected),
                        icon = Icons.Filled.DeleteSweep,
                        onClick = {
                            viewModel.deleteSelectedFiles()
                        },
                        enabled = !uiState.value.isDeleting,
                        isLoading = uiState.value.isDeleting,
                        isPrimary = true
                    )
                }
            }
        }
    }
}
