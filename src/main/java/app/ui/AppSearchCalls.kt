package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.launcher.model2.AppInfo
import app.launcher4.AppRepository
import app.launcher4.DisplayTarget
import app.locals.isPinned as asksForDisplay
import app.locals.setPinned as setAsksForDisplay
import app.options.drawableIcon
import apps.ui.AppLaunchHandler

// The app search's calls on its repository (LocalAppRepository, the display preference manager):
// an app's display preference is its display target; pinned is the drawer's (asks each launch).

fun AppRepository.getDisplayPreference(packageName: String): DisplayTarget = getDisplayTarget(packageName)

fun AppRepository.setDisplayPreference(packageName: String, preference: DisplayTarget) = setDisplayTarget(packageName, preference)

fun AppRepository.isPinned(packageName: String): Boolean = asksForDisplay(packageName)

fun AppRepository.setPinned(packageName: String, pinned: Boolean) = setAsksForDisplay(packageName, pinned)

// The search's launches go through the build's launch handler (rememberDisplayChooser): an app starts on its
// display preference, and one that can't start says so. The display chooser that asks each launch
// (app.ui.dialog.DisplayChooserController) waits on another version's ComposeLambda4 and the ES-DE facade.

fun AppLaunchHandler.launch(context: Context, app: AppInfo, target: DisplayTarget, hasExternalDisplay: Boolean) = launch(context, app, target)

@Composable
fun AppLaunchHandler.dialogIfNeeded() = DialogHost()

/** An app tile's icon: the app's own drawable (the custom-icon store of ui.components.apps.AppIconImage waits). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AppIconImage(drawable: Drawable, key: String, contentDescription: String, modifier: Modifier, iconSettings: Any?) =
    drawableIcon(drawable, modifier.semantics { this.contentDescription = contentDescription })
