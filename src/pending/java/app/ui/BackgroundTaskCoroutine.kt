package app.ui

import androidx.compose.runtime.MutableState
import jr.brian.home.esde.ui.PriteNexResultsActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

/**
 * One suspend lambda class whose fixed `kind` picks the body. Kinds 0 to 5 are run with a
 * CoroutineScope, and any other kind with MutablePreferences. `create` must rebuild the same kind,
 * or a resumed copy would run a different body.
 */
class BackgroundTaskCoroutine : app.coroutine.SuspendLambda, Function2<Any?, Any?, Any?> {
    val kind: Int
    var label: Int = 0
    var argument: Int = 0
    var target: Any? = null

    /**
     * Used for the preferences kind (6). `label` holds the highest page index and `argument` holds
     * the page being removed. Neither is a state-machine position in this kind.
     */
    constructor(label: Int, argument: Int, completion: Continuation<Any?>) : super(2, completion) {
        this.kind = 6
        this.label = label
        this.argument = argument
    }

    constructor(argument: Int, activity: PriteNexResultsActivity, completion: Continuation<Any?>) : super(2, completion) {
        this.kind = 3
        this.argument = argument
        this.target = activity
    }

    constructor(target: Any?, argument: Int, completion: Continuation<Any?>, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Leaves `argument` at 0, which this kind's loop reads as a first entry rather than a resume.
     */
    constructor(target: app.launcher4.PlayerController, completion: Continuation<Any?>) : super(2, completion) {
        this.kind = 5
        this.target = target
    }

    /**
     * Each run gets a fresh instance carrying the same kind, target and argument. For the default
     * kind the value passed in becomes the preferences target.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = when (kind) {
        0 -> BackgroundTaskCoroutine(target as app.launcher4.AppSearchRepository, argument, completion, 0)
        1 -> BackgroundTaskCoroutine(target as app.ui.compose3.PageController, argument, completion, 1)
        2 -> BackgroundTaskCoroutine(target as MutableState<*>, argument, completion, 2)
        3 -> BackgroundTaskCoroutine(argument, target as PriteNexResultsActivity, completion)
        4 -> BackgroundTaskCoroutine(target as app.coroutines.PageActions, argument, completion, 4)
        5 -> BackgroundTaskCoroutine(target as app.launcher4.PlayerController, completion)
        else -> {
            val result = BackgroundTaskCoroutine(label, argument, completion)
            result.target = value
            result
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0, 1, 2, 3, 4 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as BackgroundTaskCoroutine).invokeSuspend(Unit)
        5 -> {
            (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as BackgroundTaskCoroutine).invokeSuspend(Unit)
            COROUTINE_SUSPENDED
        }
        else -> {
            // This body never suspends, so it runs to the end here and Unit is returned.
            val result = create(p1 as app.datastore.MutablePreferences, p2 as Continuation<Any?>) as BackgroundTaskCoroutine
            val unit = Unit
            result.invokeSuspend(unit)
            unit
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        var unit: Any? = Unit
        var suspended: Any? = null
        when (kind) {
            0 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        brirevan.helpers.HomeUtils.throwIfFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    brirevan.helpers.HomeUtils.throwIfFailure(result)
                    val repository = target as app.launcher4.AppSearchRepository
                    val page = argument
                    // The label is set before the suspending call so that a later resume takes the
                    // label 1 branch instead of starting again.
                    this.label = 1
                    val edited = app.launcher.PreferenceEdits.edit(
                        app.launcher4.AppDataStores.getDataStore(repository.context),
                        app.launcher4.PageIndexEdit(page, 1, null),
                        this
                    )
                    // Only the suspension marker is passed up. Any completed result of the edit is
                    // replaced by Unit.
                    if ((if (edited !== coroutineSuspended) unit else edited) === coroutineSuspended) {
                        unit = coroutineSuspended
                    }
                }
                return unit
            }
            1 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        brirevan.helpers.HomeUtils.throwIfFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    brirevan.helpers.HomeUtils.throwIfFailure(result)
                    val pagerState = (target as app.ui.compose3.PageController).pagerState
                    val page = argument
                    this.label = 1
                    if (pagerState.goToPage(page, this) === coroutineSuspended) {
                        unit = coroutineSuspended
                    }
                }
                return unit
            }
            2 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    brirevan.helpers.HomeUtils.throwIfFailure(result)
                } else {
                    brirevan.helpers.HomeUtils.throwIfFailure(result)
                    this.label = 1
                    // The item is removed 700 ms after this starts. A new list is assigned instead
                    // of mutating the old one, so the state's value changes. If no item has the
                    // id, an equal copy is still assigned.
                    if (delay(700L, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val items = target as MutableState<Any?>
                val value = items.value as List<*>
                val id = argument
                val list = ArrayList<Any?>()
                for (item in value) {
                    if ((item as app.floating.TimedItem).id == id) {
                        continue
                    }
                    list.add(item)
                }
                items.value = list
                return unit
            }
            3 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    brirevan.helpers.HomeUtils.throwIfFailure(result)
                } else {
                    brirevan.helpers.HomeUtils.throwIfFailure(result)
                    val delayMillis = argument.toLong()
                    this.label = 1
                    if (delay(delayMillis, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                (target as PriteNexResultsActivity).finish()
                return unit
            }
            4 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        brirevan.helpers.HomeUtils.throwIfFailure(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    brirevan.helpers.HomeUtils.throwIfFailure(result)
                    val repository = (target as app.coroutines.PageActions).repository
                    val page = argument
                    this.label = 1
                    if (repository.savePage(page, this) === coroutineSuspended) {
                        unit = coroutineSuspended
                    }
                }
                return unit
            }
            5 -> {
                val controller = target as app.launcher4.PlayerController
                val positionState = controller.positionFlow
                val coroutineSuspended = COROUTINE_SUSPENDED
                // In this kind `argument` is the state-machine position (0 for first entry, 1 for
                // resumed). `label` carries the tick counter across suspensions.
                val state = argument
                var ticks: Int
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return suspended
                    }
                    ticks = label
                    brirevan.helpers.HomeUtils.throwIfFailure(result)
                } else {
                    brirevan.helpers.HomeUtils.throwIfFailure(result)
                    ticks = 0
                }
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
                        // The full state is refreshed on every second tick only.
                        if (++ticks >= 2) {
                            controller.refreshState()
                            ticks = 0
                        }
                    }
                    // The counter and resume position are saved before suspending, so the count
                    // survives across delays.
                    this.label = ticks
                    this.argument = 1
                    // The loop has no exit of its own. It leaves only when the delay suspends, and
                    // it keeps polling while the delay returns at once.
                    if (delay(500L, this) === coroutineSuspended) {
                        suspended = coroutineSuspended
                        break
                    }
                }
                return suspended
            }
            else -> {
                val preferences = target as app.datastore.MutablePreferences
                brirevan.helpers.HomeUtils.throwIfFailure(result)
                val pages = LinkedHashMap<Int, Pair<String, Boolean>>()
                // Pages run from 0 to `label` inclusive, so a label of 3 reads pages 0 to 3.
                val pageCount = label + 1
                for (page in 0 until pageCount) {
                    var title = preferences.get(app.shell.util.PreferenceKeys.stringKey("visible_apps_page_$page")) as String?
                    if (title == null) {
                        title = ""
                    }
                    val appsFirst = preferences.get(app.shell.util.PreferenceKeys.booleanKey("apps_first_page_$page")) as Boolean?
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
                    preferences.remove(app.shell.util.PreferenceKeys.stringKey("visible_apps_page_$page"))
                    preferences.remove(app.shell.util.PreferenceKeys.booleanKey("apps_first_page_$page"))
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
                        val key = app.shell.util.PreferenceKeys.stringKey("visible_apps_page_$newPage")
                        val title = value.first
                        preferences.set(key, title)
                        preferences.set(app.shell.util.PreferenceKeys.booleanKey("apps_first_page_$newPage"), value.second)
                    }
                }
                return unit
            }
        }
    }
}
