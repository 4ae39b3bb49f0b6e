package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.launcher4.AppRepository
import app.launcher4.DisplayTarget
import app.locals.isPinned as asksForDisplay
import app.locals.setPinned as setAsksForDisplay
import app.ui.dialog.DisplayChooserController

// The app search's calls on its repository (LocalAppRepository, the display preference manager):
// an app's display preference is its display target; pinned is the drawer's (asks each launch).

fun AppRepository.getDisplayPreference(packageName: String): DisplayTarget = getDisplayTarget(packageName)

fun AppRepository.setDisplayPreference(packageName: String, preference: DisplayTarget) = setDisplayTarget(packageName, preference)

fun AppRepository.isPinned(packageName: String): Boolean = asksForDisplay(packageName)

fun AppRepository.setPinned(packageName: String, pinned: Boolean) = setAsksForDisplay(packageName, pinned)

/** Shows the display chooser while a launch waits for its display (the compiled controller's dialogIfNeeded). */
@Composable
fun DisplayChooserController.dialogIfNeeded() = dialogIfNeeded(currentComposer, 0)
