package app.settings2

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetProviderInfo
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.canvas.NeedsPermission
import app.canvas.PageWidget
import app.canvas.WidgetBindFailed
import app.canvas.WidgetProviderInfo
import app.data.PreferencesRepository
import app.canvas2.LauncherRepository
import app.power.ViewModelState
import app.prefs.MusicContext
import app.prefs.ScreensaverBehavior
import app.pritenex.SearchHolder
import app.shell.NoticePoster
import brian.home.MainActivity
import brian.home.R

/**
 * Action whose behaviour is selected by [kind]; the captured values are kept in the untyped fields.
 */
class SwitchedAction(val kind: Int) : () -> Any? {
    /**
     * Each kind reads these six fields as different types, so the values stored must match the
     * casts in that kind's branch or invoke throws ClassCastException.
     */
    var viewModel: Any? = null
    var target: Any? = null
    var scope: Any? = null
    var holder: Any? = null
    var loader: Any? = null
    var extra: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        var result: Any? = null
        val unit = Unit
        when (kind) {
            1 -> {
            val settings = viewModel as PreferencesRepository
            val activity = target as MainActivity
            val onDone = scope as (Any?) -> Unit
            val holderState = holder as SearchHolder
            val onAction = loader as (Any?) -> Unit
            val viewModelLive = extra as ViewModelState
                val current = settings.preferences.value
                val mode = current.screensaverBehavior
                val showAll = ScreensaverBehavior.ShowAll
                if (mode != showAll) {
                    activity.appGraph().managers.presentationHolder.dismissCurrent()
                    activity.appGraph().managers.inputController.release()
                    val yes: Boolean = true
                    onDone.invoke(yes)
                    // The behaviour is read again after onDone, so this second check can differ
                    // from mode.
                    val other = holderState.repository
                    val after = other.preferences.value.screensaverBehavior
                    if (after != showAll) {
                        holderState.prepare()
                        val useAlternate = holderState.useAlternateDim
                        val dist = other.preferences
                        var dim: Float = if (useAlternate) dist.value.alternateDimAmount() else dist.value.dimAmount()
                        // Ordinals 0 and 2 replace the preference dim with 0.7f; ordinals 1 and 3
                        // keep it. Any other ordinal throws.
                        when (after.ordinal) {
                            0 -> dim = 0.7f
                            1 -> {}
                            2 -> dim = 0.7f
                            3 -> {}
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val wallpaperState = holderState.state
                        wallpaperState.value = wallpaperState.value.copy(dimAmount = dim, screensaverActive = true)
                        val music = holderState.musicManager
                        // Music stops when disabled globally or for the screensaver. With no
                        // screensaver track, playback is left unchanged.
                        if (!music.isMusicEnabled()) {
                            Log.d("MusicManager", "Music disabled globally")
                            music.stop()
                        } else if (!music.repository.preferences.value.screensaverMusicEnabled) {
                            Log.d("MusicManager", "Screensaver music disabled")
                            music.stop()
                        } else {
                            val track = music.trackFor(MusicContext.SCREENSAVER)
                            if (track != null) {
                                music.play(track)
                            }
                        }
                    }
                    // Runs for every behaviour other than ShowAll, whether or not the wallpaper
                    // and music were changed.
                    onAction.invoke(false)
                    // Uses mode read before onDone. Once powerOffRequested is true it stays true
                    // on repeated calls.
                    if (mode == ScreensaverBehavior.PowerOff) {
                        val powerOff = viewModelLive.powerOffRequested
                        if (!powerOff.value) {
                            powerOff.value = yes
                        }
                    }
                }
                result = unit
                return result
            }
            5 -> {
                val service = viewModel as LauncherRepository
                val info = target as WidgetProviderInfo
                val requested = scope as Int?
                val onResult = loader as (Any?) -> Unit
                val flag = holder as MutableState<Any?>
                val launcher = extra as ActivityResultLauncher<Intent>
                val widgetManager = service.widgetManager
                val spanY = info.spanY
                val spanX = info.spanX
                // Linear search of the installed providers for one whose flattened component name
                // equals providerName; candidate ends as null when none matches.
                val installedProviders = widgetManager.appWidgetManager().installedProviders
                val iterator = installedProviders.iterator()
                var candidate: Any? = null
                do {
                    if (!iterator.hasNext()) {
                        candidate = null
                        break
                    }
                    candidate = iterator.next()
                } while ((candidate as AppWidgetProviderInfo).provider.flattenToString() != info.providerName)
                val providerInfo = candidate as AppWidgetProviderInfo?
                var outcome: Any? = WidgetBindFailed
                // Bind the widget directly, or prepare the permission request when binding is not allowed.
                run bind@ {
                    if (providerInfo != null) {
                        val host = AppWidgetHost(widgetManager.context, 1024)
                        if (requested != null) {
                            // A caller-supplied id counts as stale when the host no longer lists
                            // it, and also when listing the ids throws, because the default is
                            // true.
                            val stale = runCatching {
                                val ids = host.appWidgetIds
                                !ids.contains(requested)
                            }.getOrDefault(true)
                            if (stale) {
                                outcome = WidgetBindFailed
                                return@bind
                            }
                        }
                        val widgetId: Int
                        if (requested != null) {
                            widgetId = requested
                        } else {
                            val allocated = runCatching { host.allocateAppWidgetId() }.getOrNull()
                            if (allocated == null) {
                                outcome = WidgetBindFailed
                                return@bind
                            }
                            widgetId = allocated
                        }
                        // A true result means the widget is bound now. A false result means the
                        // user must grant binding, so the bind intent is prepared instead. A
                        // thrown exception is a hard failure.
                        val bindAttempt = runCatching {
                            widgetManager.appWidgetManager().bindAppWidgetIdIfAllowed(widgetId, providerInfo.provider)
                        }
                        val bindFailed = bindAttempt.isFailure
                        if (bindAttempt.getOrNull() == true) {
                            outcome = PageWidget(widgetId, spanX, spanY)
                        } else if (!bindFailed) {
                            // Records whether the id was allocated here, so that case can be told
                            // apart when the permission result comes back.
                            val newlyAllocated = requested == null
                            val intent = Intent("android.appwidget.action.APPWIDGET_BIND")
                                .putExtra("appWidgetId", widgetId)
                                .putExtra("appWidgetProvider", providerInfo.provider)
                            outcome = NeedsPermission(widgetId, spanX, spanY, newlyAllocated, intent)
                        } else {
                            // Only an id allocated in this call is released; a caller-supplied id
                            // is kept.
                            if (requested == null) {
                                runCatching { host.deleteAppWidgetId(widgetId) }
                            }
                            outcome = WidgetBindFailed
                        }
                    } else {
                        outcome = WidgetBindFailed
                    }
                }
                val bindOutcome = outcome
                if (bindOutcome is PageWidget) {
                    onResult.invoke(bindOutcome)
                } else if (bindOutcome is NeedsPermission) {
                    // The pending request is stored before launching. If the launch throws, it is
                    // cleared and discarded again, so nothing stays pending.
                    flag.value = bindOutcome
                    val launched = runCatching { launcher.launch(bindOutcome.intent) }
                    if (launched.isFailure) {
                        flag.value = null
                        widgetManager.discardPending(bindOutcome)
                        NoticePoster.show(R.string.calvivio_canvas_notice_widget_failed)
                    }
                } else {
                    // The outcome is always one of the three values set above, so this throw is
                    // not reached.
                    if (bindOutcome != WidgetBindFailed) {
                        throw NoWhenBranchMatchedException()
                    }
                    NoticePoster.show(R.string.calvivio_canvas_notice_widget_failed)
                }
                return unit
            }
            else -> {
                val block = viewModel as (Any?, Any?, Long?, Int?) -> Unit
                val onDone = target as () -> Unit
                val mode = holder as State<Any?>
                val settings = scope as State<Any?>
                val timeState = loader as State<Long?>
                val counter = extra as MutableIntState
                // The counter is passed only when a time is set; otherwise null goes in its place.
                // onDone runs after the block. Every kind other than 1 and 5 ends up here.
                block.invoke(mode.value, settings.value, timeState.value, if (timeState.value != null) counter.intValue else null)
                onDone.invoke()
                return unit
            }
        }
    }
}
