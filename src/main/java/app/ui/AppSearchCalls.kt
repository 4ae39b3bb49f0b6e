package app.ui

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.launcher4.AppRepository
import app.launcher4.DisplayTarget
import app.locals.isPinned as asksForDisplay
import app.locals.setPinned as setAsksForDisplay
import app.options.drawableIcon
import app.ui.dialog.DisplayChooserController

// The app search's calls on its repository (LocalAppRepository, the display preference manager):
// an app's display preference is its display target; pinned is the drawer's (asks each launch).

fun AppRepository.getDisplayPreference(packageName: String): DisplayTarget = getDisplayTarget(packageName)

fun AppRepository.setDisplayPreference(packageName: String, preference: DisplayTarget) = setDisplayTarget(packageName, preference)

fun AppRepository.isPinned(packageName: String): Boolean = asksForDisplay(packageName)

fun AppRepository.setPinned(packageName: String, pinned: Boolean) = setAsksForDisplay(packageName, pinned)

/** The search's display chooser (DisplayChooserController) in its Kotlin call form: shown while a launch waits for a display. */
@Composable
fun DisplayChooserController.dialogIfNeeded() = dialogIfNeeded(currentComposer, 0)

/** An app tile's icon: the app's own drawable (the custom-icon store of ui.components.apps.AppIconImage is not yet compiled). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AppIconImage(drawable: Drawable, key: String, contentDescription: String, modifier: Modifier, iconSettings: Any?) =
    drawableIcon(drawable, modifier.semantics { this.contentDescription = contentDescription })
