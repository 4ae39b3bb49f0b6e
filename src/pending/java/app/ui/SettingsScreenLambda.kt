/*
 * Draws a settings screen as a stack of layers in one Box, using the callbacks and state objects
 * it receives. A header and a content list come first, then an update dialog, an animated overlay
 * for the selected item, a confirmation dialog and an error dialog. Later children draw over
 * earlier ones. The header writes contentState, and the overlay's visibility is driven by that
 * value. loadingState feeds the content list and is also handed to the update check.
 */
package app.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import dialogs.MessageDialog
import dialogs.UpdateAvailableDialog
import model.ContentItem
import app.launcher4.UpdatePrefs
import prompts.ConfirmationDialog
import settings.SettingsHeader
import app.scroll.HapticSelectionState
import update.UpdateInfo
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.systemBarsPadding

/**
 * Every field is a var read at composition time, so a reassigned field only takes effect on the
 * next recomposition.
 */
class SettingsScreenLambda(
    var sizeState: MutableState<IntSize>,
    var dialogState: HapticSelectionState,
    var confirmState: HapticSelectionState,
    var context: Context,
    var errorState: HapticSelectionState,
    var contentLambda: () -> Unit,
    var items: List<*>,
    var onItemClick: () -> Unit,
    var onToggle: () -> Unit,
    var onEdit: () -> Unit,
    var onDelete: () -> Unit,
    var onSelect: () -> Unit,
    var onRefresh: () -> Unit,
    var onSearch: () -> Unit,
    var onSort: () -> Unit,
    var onFilter: () -> Unit,
    var onCancel: () -> Unit,
    var onRetry: () -> Unit,
    var onScroll: () -> Unit,
    var onExpand: () -> Unit,
    var repository: CoroutineScope,
    var preferences: UpdatePrefs,
    var key: String,
    var onShare: () -> Unit,
    var onOpen: () -> Unit,
    var onBack: () -> Unit,
    var onNavigateUp: () -> Unit,
    var onSave: () -> Unit,
    var onReset: () -> Unit,
    var contentState: MutableState<ContentItem?>,
    var loadingState: MutableState<Boolean>,
    var title: String
) {

    /**
     * The operator lets an instance be called like a composable function that takes the
     * surrounding padding.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // onSizeChanged comes after both paddings, so sizeState receives the size of the area
        // inside them, updated on every change.
        Box(
            modifier = Modifier.fillMaxSize(1.0f).padding(innerPadding).systemBarsPadding()
                .onSizeChanged { sizeState.value = it }
        ) {
            Column {
                // Choosing an item in the header stores it in contentState, which makes the
                // overlay below appear.
                SettingsHeader(true, { item: ContentItem -> contentState.value = item }, contentLambda)
                // The confirm and error lambdas only mark their states visible. The update-check
                // lambda passes dialogState and loadingState, so its outcome reaches the update
                // dialog and the loading flag.
                SettingsContent(
                    items,
                    onItemClick,
                    onToggle,
                    onEdit,
                    onDelete,
                    onSelect,
                    onRefresh,
                    onSearch,
                    onSort,
                    onFilter,
                    onCancel,
                    onRetry,
                    onScroll,
                    onExpand,
                    loadingState.value,
                    { confirmState.show() },
                    { errorState.show() },
                    { preferences.checkForUpdate(repository, context, key, title, dialogState, loadingState) },
                    onShare,
                    onOpen,
                    onBack,
                    onNavigateUp,
                    onSave,
                    onReset,
                    contentLambda
                )
            }

            // Update dialog, shown only while an update is pending and the dialog is visible
            val update = dialogState.content.value as UpdateInfo?
            if (update != null) {
                // An update alone does not show the dialog; dialogState must also report itself
                // visible.
                if (dialogState.isVisible()) {
                    UpdateAvailableDialog(
                        update,
                        title,
                        dialogState::dismiss,
                        dialogState::dismiss,
                        {
                            // The download starts before the dialog closes.
                            preferences.downloadUpdate(context, update)
                            dialogState.dismiss()
                        },
                        {
                            // The skip action hands the same update to skipVersion and closes the
                            // dialog only after that call returns.
                            preferences.skipVersion(context, update)
                            dialogState.dismiss()
                        }
                    )
                }
            }

            // The overlay shows while contentState is non-null. It grows in from 35% scale and
            // leaves by growing to 180% while fading, drawn over the column.
            AnimatedVisibility(
                visible = contentState.value != null,
                modifier = Modifier.fillMaxSize(1.0f),
                enter = scaleIn(initialScale = 0.35f) + fadeIn(),
                exit = scaleOut(targetScale = 1.8f) + fadeOut()
            ) {
                ContentItemOverlay(contentState)
            }

            if (confirmState.isVisible()) {
                // The confirmation dialog has four actions: a plain dismiss, accept, opening
                // settings, and decline, and the last three each need the context.
                ConfirmationDialog(
                    confirmState::dismiss,
                    { confirmState.accept(context) },
                    { openSettings(context) },
                    { confirmState.decline(context) }
                )
            }

            if (errorState.isVisible()) {
                // This state lives only while the error branch is composed. Once errorState hides,
                // it is discarded, so the next showing loads the message again.
                val message = remember { mutableStateOf<String?>(null) }
                // The Unit key makes the load run once each time the branch enters composition,
                // not on every recomposition.
                LaunchedEffect(Unit) {
                    message.value = loadErrorMessage(context, title)
                }
                val text = message.value
                // Nothing is drawn until the message arrives. If the loader yields null, no dialog
                // appears even though errorState stays visible.
                if (text != null) {
                    MessageDialog(title, text, errorState::dismiss)
                }
            }
        }
    }
}
