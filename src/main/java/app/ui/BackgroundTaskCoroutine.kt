package app.ui

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import jr.brian.home.esde.ui.PriteNexResultsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/**
 * One suspend lambda class whose fixed `kind` picks the body. Kinds 2, 3 and 5 are run with a
 * CoroutineScope, and any other kind with MutablePreferences. Written as Kotlin calls a suspend
 * lambda: the coroutine machinery makes the continuation, so the `completion` that the
 * constructors take is not kept.
 */
class BackgroundTaskCoroutine : suspend (Any?) -> Unit {
    val kind: Int
    var label: Int = 0
    var argument: Int = 0
    var target: Any? = null

    /**
     * Used for the preferences kind (6). `label` holds the highest page index and `argument` holds
     * the page being removed.
     */
    constructor(label: Int, argument: Int, completion: Continuation<Any?>?) {
        this.kind = 6
        this.label = label
        this.argument = argument
    }

    constructor(argument: Int, activity: PriteNexResultsActivity, completion: Continuation<Any?>?) {
        this.kind = 3
        this.argument = argument
        this.target = activity
    }

    constructor(target: Any?, argument: Int, completion: Continuation<Any?>?, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    constructor(target: app.launcher4.PlayerController, completion: Continuation<Any?>?) {
        this.kind = 5
        this.target = target
    }

    /**
     * For the default kind the value passed in is the preferences target.
     */
    override suspend fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                // The item is removed 700 ms after this starts. A new list is assigned instead
                // of mutating the old one, so the state's value changes. If no item has the
                // id, an equal copy is still assigned.
                delay(700L)
                @Suppress("UNCHECKED_CAST")
                val items = target as MutableState<Any?>
                val value = items.value as List<*>
                val id = argument
                val list = ArrayList<Any?>()
                for (item in value) {
                    if ((item as app.floating.BubbleBurst).id == id) {
                        continue
                    }
                    list.add(item)
                }
                items.value = list
            }
            3 -> {
                val delayMillis = argument.toLong()
                delay(delayMillis)
                (target as PriteNexResultsActivity).finish()
            }
            5 -> {
                val controller = target as app.launcher4.PlayerController
                val positionState = controller.positionFlow
                // `ticks` counts the polls of the session controller between full refreshes.
                var ticks = 0
                while (true) {
                    val usingSystemSession = controller.usingSystemSession
                    var value = 0L
                    if (usingSystemSession) {
                        val systemController = controller.systemController
                        if (systemController != null) {
                            val playbackState = systemController.playbackState
                            if (playbackState != null) {
                                val position = playbackState.position
                                // A negative position, a null playback state or a null
                                // controller's state are all published as 0.
                                if (position >= 0L) {
                                    value = position
                                }
                            }
                            // The system-session path updates position only. It never advances
                            // `ticks`, so the full refresh below runs only for the session
                            // controller.
                            positionState.value = value
                        }
                    } else {
                        val sessionController = controller.mediaController
                        if (sessionController != null) {
                            var currentPosition = sessionController.currentPosition
                            if (currentPosition < 0L) {
                                currentPosition = 0L
                            }
                            positionState.value = currentPosition
                            val durationState = controller.durationFlow
                            // That sentinel duration is published as 0 instead of passing the raw
                            // value through.
                            if (sessionController.duration != -9223372036854775807L) {
                                value = sessionController.duration
                            }
                            durationState.value = value
                        }
                        // The resume position is saved on every second tick only.
                        if (++ticks >= 2) {
                            controller.savePosition()
                            ticks = 0
                        }
                    }
                    // The loop has no exit of its own. It polls every 500 ms until its job is
                    // cancelled (stopPositionUpdates), which ends it at the delay.
                    delay(500L)
                }
            }
            else -> {
                val preferences = value as app.datastore.MutablePreferences
                val pages = LinkedHashMap<Int, Pair<String, Boolean>>()
                // Pages run from 0 to `label` inclusive, so a label of 3 reads pages 0 to 3.
                val pageCount = label + 1
                for (page in 0 until pageCount) {
                    var title = preferences.get(stringPreferencesKey("visible_apps_page_$page")) as String?
                    if (title == null) {
                        title = ""
                    }
                    val appsFirst = preferences.get(booleanPreferencesKey("apps_first_page_$page")) as Boolean?
                    val isAppsFirst: Boolean
                    if (appsFirst != null) {
                        isAppsFirst = appsFirst
                    } else {
                        isAppsFirst = false
                    }
                    // A page with an empty title and no apps-first flag is dropped. It is not
                    // written back after the shift.
                    if (title.length > 0 || isAppsFirst) {
                        pages[page] = Pair(title, isAppsFirst)
                    }
                }
                // Every old key is cleared before rewriting. Otherwise, removing page 1 of pages 0
                // to 3 would leave stale keys at index 3 after pages 2 and 3 move to 1 and 2.
                for (page in 0 until pageCount) {
                    preferences.remove(stringPreferencesKey("visible_apps_page_$page"))
                    preferences.remove(booleanPreferencesKey("apps_first_page_$page"))
                }
                val removedPage = argument
                // Pages after the removed one move down by one.
                for ((page, value) in pages) {
                    val newPage: Int
                    if (page > removedPage) {
                        newPage = page - 1
                    } else {
                        newPage = page
                    }
                    // The removed page's own entry is skipped. Pages below it keep their index.
                    if (page != removedPage) {
                        val key = stringPreferencesKey("visible_apps_page_$newPage")
                        val title = value.first
                        preferences.set(key, title)
                        preferences.set(booleanPreferencesKey("apps_first_page_$newPage"), value.second)
                    }
                }
            }
        }
    }
}
