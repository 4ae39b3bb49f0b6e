/*
 * Switches between a collapsed wallpaper selector and an expanded list of picking options,
 * following the expanded flag owned by the caller. Each view animates in and out vertically. Three
 * activity-result launchers are registered here, and each one passes its result with the context
 * to the matching handler on the wallpaper manager. All three are handed to the options view.
 * Whenever expanded is true, focus is requested on the shared requester.
 */
package ui.components.settings

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import managers.LocalWallpaperManager
import wallpaper.WallpaperHelper

@Composable
fun WallpaperSelectorItem(
    expanded: Boolean,
    onSelected: (Int) -> Unit,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val backgroundPicker = LocalWallpaperManager.current
    // Built once per composition lifetime from the context and passed to the options view as
    // viewModel.
    val viewModel = remember { WallpaperHelper(context) }

    // Focus flag shared with the collapsed view, which receives it as isFocussed.
    val isFocussed = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    
    // Launchers for the three picking methods
    val photoMediaLauncher = rememberLauncherForActivityResult(
        contract = h.a_2(2),
        onResult = { result -> backgroundPicker.onPhotoMediaResult(context, result) }
    )
    // Results go to onDocumentResult, separate from the photo handlers.
    val documentsLauncher = rememberLauncherForActivityResult(
        contract = h.a_2(2),
        onResult = { result -> backgroundPicker.onDocumentResult(context, result) }
    )
    // Results go to onPhotoPickerResult.
    val photoPickerLauncher = rememberLauncherForActivityResult(
        contract = h.a_2(2),
        onResult = { result -> backgroundPicker.onPhotoPickerResult(context, result) }
    )

    // Keyed on expanded, so the effect restarts on every change. It requests focus when the flag
    // is true, including on the first composition, and does nothing when it is false.
    LaunchedEffect(expanded) {
        if (expanded) {
            focusRequester.requestFocus()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(1f),
        horizontalAlignment = Alignment.Start
    ) {
        // The two visibility blocks use opposite conditions, so only one is the target at a time,
        // though both can be present while an animation runs.
        AnimatedVisibility(
            visible = !expanded,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            WallpaperSelectorCollapsed(
                focusRequester = focusRequester,
                onSelected = onSelected,
                isFocussed = isFocussed
            )
        }
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            // The options view gets the launchers and onClick; only the collapsed view gets the
            // focus requester.
            WallpaperSelectorOptions(
                backgroundPicker = backgroundPicker,
                photoMediaLauncher = photoMediaLauncher,
                documentsLauncher = documentsLauncher,
                photoPickerLauncher = photoPickerLauncher,
                onSelected = onSelected,
                viewModel = viewModel,
                onClick = onClick
            )
        }
    }
}
