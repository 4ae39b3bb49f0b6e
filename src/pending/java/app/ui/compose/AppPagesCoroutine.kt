/*
 * Runs one of six coroutine bodies, chosen by variant. They remove a bubble burst after 700 ms,
 * poll now-playing position every 500 ms, renumber apps pages in preferences, scroll a list,
 * scroll a pager, or send a page update to a data store. A constructor fixes variant together with
 * captured and arg. Each start goes through invoke, which calls create to get a fresh instance and
 * then runs invokeSuspend on it. Before each suspension point a body stores a resume label, so the
 * next invokeSuspend call skips past that point; any other label ends in Check.fail.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose

import android.media.session.MediaController
import android.media.session.PlaybackState
import brirevan.helpers.HomeUtils
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.internal.throwIllegalArgumentException
import app.launcher.AppPageUpdate
import app.launcher.DataRepository
import app.launcher.DataSources
import app.launcher.NowPlayingController
import app.check.Check
import g0.ListScrollState
import app.compose.lambdas.PageScrollState
import androidx.datastore.preferences.core.MutablePreferences
import app.coroutine.context.Continuation
import app.coroutine.SuspendState
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.common.util.CommonUtils
import app.common.util.CommonUtils2
import bubbles.BubbleBurst
import kotlin.Function2
import kotlinx.coroutines.delay

/**
 * Coroutine body shared by several suspend lambdas; [variant] selects which one runs,
 * [state] and [arg] hold the lambda's integers (one of them is the resume label) and
 * [captured] holds the captured receiver.
 */
class AppPagesCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction: the three-argument constructor sets 2, the NowPlayingController
     * constructor sets 1, and the four-argument constructor takes it as given.
     */
    @JvmField
    val variant: Int

    /**
     * Resume label for variants 0, 3, 4 and 5, last page index for variant 2, and saved tick
     * counter for variant 1.
     */
    @JvmField
    var state: Int = 0

    /**
     * Burst id, list index, page or update value for most variants, page to remove for variant 2,
     * and resume label for variant 1.
     */
    @JvmField
    var arg: Int = 0

    /**
     * Filled by the constructors for every variant except 2, which receives the preferences being
     * edited through create's value argument.
     */
    @JvmField
    var captured: Any? = null

    /**
     * For variant 2: state carries the last page index, arg carries the page to remove, and
     * captured is set later by create.
     */
    constructor(state: Int, arg: Int, completion: Continuation?) : super(2, completion) {
        this.variant = 2
        this.state = state
        this.arg = arg
    }

    /**
     * Copies variant, captured and arg into a new instance, so every start has its own label.
     * Variant 2 also carries over state and takes value as captured. Variant 1 starts with zero
     * ticks and label 0.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        when (variant) {
            0 -> return AppPagesCoroutine(captured as MutableState<*>, arg, completion, 0)
            1 -> return AppPagesCoroutine(captured as NowPlayingController, completion)
            2 -> {
                val appPagesCoroutine = AppPagesCoroutine(state, arg, completion)
                appPagesCoroutine.captured = value
                return appPagesCoroutine
            }
            3 -> return AppPagesCoroutine(captured as ListScrollState, arg, completion, 3)
            4 -> return AppPagesCoroutine(captured as PageScrollState, arg, completion, 4)
            else -> return AppPagesCoroutine(captured as DataRepository, arg, completion, 5)
        }
    }

    /**
     * Starts the new instance with Unit as the first result. Variant 1 returns COROUTINE_SUSPENDED
     * whatever the body returned, variant 2 returns Unit, and the rest pass on the body's result.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        when (variant) {
            0 -> return (create(scope, continuation as Continuation) as AppPagesCoroutine).invokeSuspend(Unit)
            1 -> {
                (create(scope, continuation as Continuation) as AppPagesCoroutine).invokeSuspend(Unit)
                return SuspendState.COROUTINE_SUSPENDED
            }
            2 -> {
                val appPagesCoroutine = create(scope, continuation as Continuation) as AppPagesCoroutine
                val unit = Unit
                appPagesCoroutine.invokeSuspend(unit)
                return unit
            }
            3 -> return (create(scope, continuation as Continuation) as AppPagesCoroutine).invokeSuspend(Unit)
            4 -> return (create(scope, continuation as Continuation) as AppPagesCoroutine).invokeSuspend(Unit)
            else -> return (create(scope, continuation as Continuation) as AppPagesCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var unit: Any? = Unit
        var suspendResult: Any? = null
        when (variant) {
            0 -> {
                // Removes the burst with the given id after a short delay.
                val suspended = SuspendState.COROUTINE_SUSPENDED
                // Label 0 is the first run: it sets label 1 and then waits. Label 1 means the
                // delay finished, and only the result's failure check remains.
                val label = this.state
                if (label != 0) {
                    if (label != 1) {
                        Check.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    HomeUtils.throwIfFailure(result)
                } else {
                    HomeUtils.throwIfFailure(result)
                    this.state = 1
                    if (delay(700L, this) == suspended) {
                        return suspended
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val bursts = captured as MutableState<Any?>
                // Builds a new list without entries whose id equals arg; for example, ids [3, 5,
                // 3] with arg 3 leave [5]. Assigning a new list to the MutableState, rather than
                // changing the old one, is what lets readers of the state see the change.
                val items = bursts.value as List<*>
                val removedId = this.arg
                val remaining = ArrayList<Any?>()
                for (item in items) {
                    if ((item as BubbleBurst).id == removedId) {
                        continue
                    }
                    remaining.add(item)
                }
                bursts.value = remaining
                return unit
            }
            1 -> {
                // Polls playback position and duration every 500 ms.
                val nowPlayingController = captured as NowPlayingController
                val positionState = nowPlayingController.positionState
                val suspended = SuspendState.COROUTINE_SUSPENDED
                // This variant keeps its label in arg and its tick counter in state, the reverse
                // of the other suspending variants.
                val label = this.arg
                var ticks: Int
                if (label != 0) {
                    if (label != 1) {
                        Check.fail("call to 'resume' before 'invoke' with coroutine")
                        return suspendResult
                    }
                    ticks = this.state
                    HomeUtils.throwIfFailure(result)
                } else {
                    HomeUtils.throwIfFailure(result)
                    ticks = 0
                }
                // Each pass writes the position and, for the media3 controller, the duration. The
                // loop only leaves when delay suspends.
                while (true) {
                    val useExternalSession = nowPlayingController.useExternalSession
                    var time = 0L
                    // With an external session only the position is written: a missing playback
                    // state or a negative position writes 0, and a null controller writes nothing.
                    if (useExternalSession) {
                        val externalController: MediaController? = nowPlayingController.externalController
                        if (externalController != null) {
                            val playbackState: PlaybackState? = externalController.playbackState
                            if (playbackState != null) {
                                val position = playbackState.position
                                if (position >= 0L) {
                                    time = position
                                }
                            }
                            positionState.value = time
                        }
                    } else {
                        val mediaController: androidx.media3.session.MediaController? = nowPlayingController.mediaController
                        if (mediaController != null) {
                            var currentPosition = mediaController.currentPosition
                            if (currentPosition < 0L) {
                                currentPosition = 0L
                            }
                            positionState.value = currentPosition
                            val durationState = nowPlayingController.durationState
                            // When the duration equals this sentinel, durationState gets 0.
                            if (mediaController.duration != -9223372036854775807L) {
                                time = mediaController.duration
                            }
                            durationState.value = time
                        }
                        // Refreshes every second poll.
                        if (++ticks >= 2) {
                            nowPlayingController.refresh()
                            ticks = 0
                        }
                    }
                    // The counter and the label are saved before the delay, so a resume continues
                    // with the same tick count.
                    this.state = ticks
                    this.arg = 1
                    // If delay returns without suspending, the loop simply runs another pass.
                    if (delay(500L, this) == suspended) {
                        suspendResult = suspended
                        break
                    }
                }
                return suspendResult
            }
            2 -> {
                // Drops one apps page and moves the later pages down by one.
                val editor = captured as MutablePreferences
                // This variant never suspends, so it has no label check and the whole body runs in
                // one pass.
                HomeUtils.throwIfFailure(result)
                // Snapshots pages 0 to state. A page is kept when its app string is non-empty or
                // its first-page flag is true; missing keys read as an empty string and false.
                val pages = LinkedHashMap<Int, Pair<*, *>>()
                val pageCount = this.state + 1
                for (page in 0 until pageCount) {
                    var apps = editor.get(CommonUtils.stringKey("visible_apps_page_$page")) as String?
                    if (apps == null) {
                        apps = ""
                    }
                    val firstPage = editor.get(CommonUtils.booleanKey("apps_first_page_$page")) as Boolean?
                    val isFirstPage: Boolean
                    if (firstPage != null) {
                        isFirstPage = firstPage
                    } else {
                        isFirstPage = false
                    }
                    if (apps.length > 0 || isFirstPage) {
                        pages[page] = Pair(apps, isFirstPage)
                    }
                }
                // Every key in the range is removed before rewriting, so the slot freed at the top
                // by the shift stays empty.
                for (page in 0 until pageCount) {
                    editor.remove(CommonUtils.stringKey("visible_apps_page_$page"))
                    editor.remove(CommonUtils.booleanKey("apps_first_page_$page"))
                }
                val removedPage = this.arg
                // Example: pages 0 to 3 with arg 1 drop page 1, move 2 to 1 and 3 to 2, and keep
                // 0, which leaves slot 3 empty. Pages skipped in the snapshot are not written
                // back.
                for (entry in pages.entries) {
                    val index = (entry.key as Number).toInt()
                    val value = entry.value
                    val newIndex: Int
                    if (index > removedPage) {
                        newIndex = index - 1
                    } else {
                        newIndex = index
                    }
                    if (index != removedPage) {
                        editor.set(CommonUtils.stringKey("visible_apps_page_$newIndex"), value.first)
                        editor.set(CommonUtils.booleanKey("apps_first_page_$newIndex"), value.second)
                    }
                }
                return unit
            }
            3 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                // Label 0 scrolls the list's scroller to arg after setting label 1; label 1 means
                // the scroll has already finished.
                val label = this.state
                if (label != 0) {
                    if (label == 1) {
                        HomeUtils.throwIfFailure(result)
                    } else {
                        Check.fail("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    HomeUtils.throwIfFailure(result)
                    val scroller = (captured as ListScrollState).scroller
                    val index = this.arg
                    this.state = 1
                    if (scroller.scrollTo(index, this) == suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            4 -> {
                // Moves the pager to the given page with no offset.
                val pager = captured as PageScrollState
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.state
                if (label != 0) {
                    if (label != 1) {
                        Check.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    HomeUtils.throwIfFailure(result)
                } else {
                    HomeUtils.throwIfFailure(result)
                    this.state = 1
                    // Label 1 is stored first, so a suspended wait for the pager resumes straight
                    // into the scroll below.
                    if (pager.awaitReady(this) == suspended) {
                        return suspended
                    }
                }
                val offset = 0.0
                if (!(-0.5 <= offset) || !(offset <= 0.5)) {
                    throwIllegalArgumentException("pageOffsetFraction 0.0 is not within the range -0.5 to 0.5")
                }
                // The target page arg goes through coercePage before the pager scrolls to it with
                // an offset of 0.
                pager.scrollToPosition(0.0f, pager.coercePage(this.arg), true)
                return unit
            }
            else -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.state
                if (label != 0) {
                    if (label == 1) {
                        HomeUtils.throwIfFailure(result)
                    } else {
                        Check.fail("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    HomeUtils.throwIfFailure(result)
                    val repository = captured as DataRepository
                    val value = this.arg
                    this.state = 1
                    // Sends AppPageUpdate built from arg to the data store of the repository's
                    // source. Label 1 is set first, so a suspended call resumes into the label-1
                    // branch.
                    val updateResult = CommonUtils2.awaitWithScope(DataSources.dataStore(repository.source), AppPageUpdate(value, 1, null), this)
                    // Any result that is not a suspension becomes Unit, so the body returns either
                    // Unit or COROUTINE_SUSPENDED.
                    if ((if (updateResult !== suspended) unit else updateResult) == suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
        }
    }

    /**
     * For variant 1: state and arg start at 0, so the first run begins with label 0 and zero
     * ticks.
     */
    constructor(nowPlayingController: NowPlayingController, completion: Continuation?) : super(2, completion) {
        this.variant = 1
        this.captured = nowPlayingController
    }

    /**
     * create uses this constructor for variants 0, 3, 4 and 5. Any variant other than 0 to 4 runs
     * the data-store branch.
     */
    constructor(captured: Any?, arg: Int, completion: Continuation?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.captured = captured
        this.arg = arg
    }
}
