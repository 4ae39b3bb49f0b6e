/*
 * Packs many unrelated suspend bodies into one SuspendLambda subclass: caseId picks the body, and
 * valueD, valueE and valueF hold what each body captured or was handed. invoke first calls create,
 * which copies the captured values into a fresh instance tied to the given completion and, for
 * most cases, stores the invoke argument too; invokeSuspend then runs with a successful Unit.
 * Inside invokeSuspend each body sets state before every suspending call and returns
 * COROUTINE_SUSPENDED when the callee suspends, so the next resume enters the branch for that
 * state and continues after the call. Values a later step still needs are kept in valueD across a
 * suspension and set to null once no later step reads them. The bodies include calls forwarded to
 * other suspend functions, a staged backup restore, deferred focus, media and game loading, launch
 * checks, back-navigation seeking, animations and image loading.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.obsanix

import androidx.compose.runtime.MonotonicFrameClockKt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize
import apps.AppEntity
import apps.ReplaceAppsTask
import backup.BackupRestorer
import backup.BackupSnapshot
import backup.SnapshotProducer
import app.ui2.j7_2
import catalog.LoadGamesTask
import app.ui.MultiActionCollector
import feedback.UserMessages
import flows.ValueCollector
import frames.FrameCallback
import app.keyboard.q2_2
import brian.home.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.roundToInt
import app.links.p1_2
import launch.FocusTarget
import launch.GameLauncher
import launch.LaunchRequest
import app.game.flow.LaunchState
import launch.LaunchStatus
import launch.LaunchStatusChecker
import app.launcher.model.PhotoItem
import app.launcher.model.WidgetItem
import mapping.LaunchRequestMapper
import model.GameSettings
import app.prefs.SystemFolderMapping
import motion.MotionScheme
import motion.MotionSpec
import org.json.JSONArray
import positions.PositionEntity
import prefs.PreferenceUtils
import roms.RomEntity
import settings.ForwardingCollector
import storage.StoreRestores
import tasks.ReplacePositionsTask
import transforms.FlowTransform
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.Job
import ui.AnimatedTarget
import ui.DefaultSizedImageLoader
import ui.GameItem
import ui.ListController
import ui.MediaIdKey
import ui.MediaKey
import ui.MediaPathKey
import ui.MediaRepository
import ui.MotionAnimator
import ui.MotionMath
import ui.SizedImageLoader
import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.flow.FlowCollector
import xc.m_2
import app.obsanix.a3_2
import app.obsanix.c2_2
import app.obsanix.p_2
import app.obsanix.s0_2
import androidx.compose.foundation.gestures.Orientation
import app.obsanix.w0_2
import app.obsanix.y1_2
import app.obsanix.y_2
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Suspend lambda bodies sharing one class; [caseId] picks the body and [state] is the point to resume from.
 */
public class BelneRiaCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * 0 means the body has not started yet. Each body sets the next state before a suspending
     * call, so a resume picks the matching branch. An unexpected state throws
     * IllegalStateException.
     */
    @JvmField
    public var state: Int = 0

    /**
     * Chooses the body in both create and invokeSuspend; 0 through 17 each have a branch, and any
     * other value runs the final branch, which create rebuilds with caseId 18.
     */
    @JvmField
    public val caseId: Int

    /**
     * For caseIds 1, 2, 3, 5, 7, 8, 11, 12, 13 and the final branch, create puts the invoke
     * argument here; the three-value constructor and the case 10 constructor put their first value
     * here instead. Several bodies also reuse it to carry a value over a suspension, such as the
     * snapshot in case 6 or the LaunchState in case 9.
     */
    @JvmField
    public var valueD: Any? = null

    /**
     * Second captured value for most bodies; case 9 instead receives the invoke argument here and
     * sets it to null once loading starts.
     */
    @JvmField
    public var valueE: Any? = null

    /**
     * Third captured value; no body reassigns it, so a resumed body reads the same object it
     * started with.
     */
    @JvmField
    public val valueF: Any?

    public constructor(
        launcher: GameLauncher,
        item: GameItem,
        onLaunch: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        // Case 10 captures a launcher, an item and the callback run with the resolved request;
        // because of the cast, onLaunch must be a SuspendLambda or construction throws
        // ClassCastException.
        caseId = 10
        valueD = launcher
        valueE = item
        valueF = onLaunch as SuspendLambda
    }

    /**
     * Leaves valueD null so create can fill it with the invoke argument; case 6 also uses this
     * form but takes no argument, so its valueD starts null.
     */
    public constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        valueE = first
        valueF = second
    }

    /**
     * Case 5 captures a Job to call first and a block to run afterwards; as in case 10, the block
     * must be a SuspendLambda.
     */
    public constructor(job: Job, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 5
        valueE = job
        valueF = block as SuspendLambda
    }

    /**
     * Case 7 captures the focus target that must still be pending when the body starts, and the
     * requester to focus.
     */
    public constructor(target: FocusTarget, requester: FocusRequester, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 7
        valueE = target
        valueF = requester
    }

    /**
     * Used by cases 0, 4, 14, 15, 16 and 17, whose bodies read all three fields and take no invoke
     * argument, so create drops the value it is given.
     */
    public constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        caseId: Int,
    ) : super(2, completion) {
        this.caseId = caseId
        valueD = first
        valueE = second
        valueF = third
    }

    /**
     * Case 9 keeps only the launcher; valueD and valueE start null.
     */
    public constructor(launcher: GameLauncher, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 9
        valueF = launcher
    }

    /**
     * Each invoke builds a new instance here, so two runs of the same lambda never share state or
     * carried values. Example: an instance with caseId 3 holding a node in valueE and a block in
     * valueF, asked for create(x, c), yields a new caseId 3 instance with the same node and block,
     * valueD = x and c as its completion.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val owner = completion as Continuation<Any?>
        val created: BelneRiaCoroutine = when (caseId) {
            0 -> BelneRiaCoroutine(valueD, valueE, valueF, owner, 0)
            1 -> BelneRiaCoroutine(valueE, valueF, owner, 1).also { it.valueD = value }
            2 -> BelneRiaCoroutine(valueE, valueF, owner, 2).also { it.valueD = value }
            3 -> BelneRiaCoroutine(valueE, valueF, owner, 3).also { it.valueD = value }
            4 -> BelneRiaCoroutine(valueD, valueE, valueF, owner, 4)
            5 -> BelneRiaCoroutine(valueE as Job, valueF as Function2<Any?, Any?, Any?>, owner).also { it.valueD = value }
            6 -> BelneRiaCoroutine(valueE, valueF, owner, 6)
            7 -> BelneRiaCoroutine(valueE as FocusTarget, valueF as FocusRequester, owner).also { it.valueD = value }
            8 -> BelneRiaCoroutine(valueE, valueF, owner, 8).also { it.valueD = value }
            // Case 9 stores the argument in valueE rather than valueD, because its body uses
            // valueD for the LaunchState it carries over the load.
            9 -> BelneRiaCoroutine(valueF as GameLauncher, owner).also { it.valueE = value }
            10 -> BelneRiaCoroutine(
                valueD as GameLauncher,
                valueE as GameItem,
                valueF as Function2<Any?, Any?, Any?>,
                owner,
            )
            11 -> BelneRiaCoroutine(valueE, valueF, owner, 11).also { it.valueD = value }
            12 -> BelneRiaCoroutine(valueE, valueF, owner, 12).also { it.valueD = value }
            13 -> BelneRiaCoroutine(valueE, valueF, owner, 13).also { it.valueD = value }
            14 -> BelneRiaCoroutine(valueD, valueE, valueF, owner, 14)
            15 -> BelneRiaCoroutine(valueD, valueE, valueF, owner, 15)
            16 -> BelneRiaCoroutine(valueD, valueE, valueF, owner, 16)
            17 -> BelneRiaCoroutine(valueD, valueE, valueF, owner, 17)
            else -> BelneRiaCoroutine(valueE, valueF, owner, 18).also { it.valueD = value }
        }
        return created as Continuation<Unit>
    }

    /**
     * The second argument must be a Continuation; the body starts with a successful Unit, so the
     * getOrThrow on the state 0 path does not throw.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as BelneRiaCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * A returned COROUTINE_SUSPENDED means a callee suspended and will later resume this object
     * with its result or failure in input; getOrThrow rethrows such a failure into the body. Any
     * other return is the body's result: Unit for most cases, a LaunchStatus for case 11 and the
     * loader's value for the final branch.
     */
    public override fun invokeSuspend(input: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                var outcome: Any? = Unit
                // State 1 means the scoped call has already finished, so a resume only surfaces
                // its failure, if any, and the body ends with Unit; most of the following
                // single-step bodies resume the same way.
                if (state != 0) {
                    if (state == 1) {
                        input.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    input.getOrThrow()
                    // valueD must be a p_2; its c and b fields, the MutatePriority from valueE and
                    // a y_2 built from the owner and the block in valueF go into the q2_2 that
                    // runs under coroutineScope.
                    val owner = valueD as p_2
                    val target = owner.c
                    val config = owner.b
                    val source = valueE as MutatePriority?
                    val block = valueF as Function2<Any?, Any?, Any?>?
                    val callback = ob.y_2(owner, block, null, 29)
                    state = 1
                    // coroutineScope returns only after its body and every child launched inside
                    // it have completed, so this body cannot finish while any of that work is
                    // still running.
                    if (coroutineScope(q2_2(source, target, callback, config, null), this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            1 -> {
                var outcome: Any? = Unit
                if (state != 0) {
                    if (state == 1) {
                        input.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    input.getOrThrow()
                    // valueD holds the invoke argument; it and the w0_2 from valueF are placed
                    // into the p1_2 action, which the s0_2 in valueE then receives.
                    val scope = valueD as j7_2?
                    val drag = valueE as s0_2
                    val node = valueF as w0_2?
                    val action = u7.p1_2(14)
                    action.c = scope
                    action.d = node
                    state = 1
                    if (drag.invoke(action, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            2 -> {
                val node = valueE as w0_2
                var outcome: Any? = Unit
                if (state != 0) {
                    if (state == 1) {
                        input.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    input.getOrThrow()
                    val scope = valueD
                    val onStopped = node.x
                    // The velocity from valueF is multiplied by -1.0f when node.y_3 is true, and
                    // node.u chooses the vertical or horizontal component. Example: with y_3 true
                    // and Vertical orientation, a y component of -90 is passed on as 90.
                    val velocity = (valueF as y_2).a * (if (node.y_3) -1.0f else 1.0f)
                    val amount = if (node.u == Orientation.Vertical) velocity.y else velocity.x
                    state = 1
                    // node.x receives the invoke argument from valueD and that single component;
                    // on resume, state 1 only rethrows a failure.
                    if (onStopped.invoke(scope, amount, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            3 -> {
                var outcome: Any? = Unit
                if (state != 0) {
                    if (state == 1) {
                        input.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    input.getOrThrow()
                    val scopeValue = valueD as c2_2?
                    val node = valueE as a3_2
                    // The invoke argument is stored in node.k before the block runs, so it is
                    // already in place when the block receives node.l.
                    node.k = scopeValue
                    val block = valueF as Function2<Any?, Any?, Any?>
                    val target = node.l
                    state = 1
                    if (block.invoke(target, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            4 -> {
                var outcome: Any? = Unit
                if (state != 0) {
                    if (state == 1) {
                        input.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    input.getOrThrow()
                    // Only the position of the PointerInputChange is forwarded, along with the
                    // y1_2 from valueE, to the p1_2 in valueD.
                    val onPress = valueD as p1_2
                    val pressScope = valueE as y1_2?
                    val offset = (valueF as PointerInputChange).position
                    state = 1
                    if (onPress.invoke(pressScope, offset, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            // Runs two steps in order: it calls job.x first and invokes the block with the invoke
            // argument only after that call returns, so the block never starts early.
            5 -> {
                val scope: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            input.getOrThrow()
                            return Unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A resume from state 1 takes the argument back out of valueD, because the
                    // locals of the first run are gone after a suspension.
                    scope = valueD
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    scope = valueD
                    val job = valueE as Job
                    // The argument is written back to valueD so it survives a suspension inside
                    // job.x.
                    valueD = scope
                    state = 1
                    if (job.x(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val block = valueF as SuspendLambda
                // Cleared before the block runs because no later step reads it; a resume at state
                // 2 only rethrows a failure or returns Unit.
                valueD = null
                state = 2
                if ((block as Function2<Any?, Any?, Any?>).invoke(scope, this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            6 -> {
                // Restores a backup in stages: general, home, layout, then extras with game
                // settings and apps, then positions, then environment.complete. resumedAt keeps
                // the state on entry, and each later stage runs only when resumedAt is at or below
                // the state of the stage before it, so a resume skips stages already done.
                // Example: resumed at 3 after restoreLayout, the checks for 1 and 2 fail and the
                // extras stage runs next; resumed at 5, only the final call remains.
                val restorer = valueE as BackupRestorer
                val environment = restorer.environment
                val resumedAt = state
                val snapshot: BackupSnapshot
                when (resumedAt) {
                    0 -> {
                        input.getOrThrow()
                        val original = valueF as BackupSnapshot
                        val layout = original.layout
                        val pages = layout.pages
                        val widgetProviders = layout.widgetProviders
                        val providerOf = environment::providerOf
                        val canOpenPhoto = environment::canOpenPhoto
                        // Widgets whose provider is gone or changed lose their id; photos that cannot be opened lose their uri.
                        val restoredPages = pages.mapValues { (_, page) ->
                            page.copy(items = page.items.map { item ->
                                when (item) {
                                    is WidgetItem -> {
                                        val widgetId = item.widgetId
                                        // A widgetId of 0 is never looked up and counts as having
                                        // no provider, so such an item is also rebuilt with id 0.
                                        val provider = if (widgetId != 0) providerOf(widgetId) else null
                                        // When widgetProviders is null, only the provider's
                                        // presence is checked; otherwise the provider stored under
                                        // the id's decimal string must equal the current one.
                                        // Example: stored "12" maps to A but the current provider
                                        // for 12 is B, so the item becomes WidgetItem(key, 0).
                                        if (provider == null ||
                                            widgetProviders != null && widgetProviders[widgetId.toString()] != provider
                                        ) {
                                            WidgetItem(item.key, 0)
                                        } else {
                                            item
                                        }
                                    }
                                    is PhotoItem -> {
                                        val uri = item.photoUri
                                        // A photo without a uri is kept as it is; only a uri that
                                        // canOpenPhoto rejects is cleared.
                                        if (uri != null && !canOpenPhoto(uri)) {
                                            PhotoItem.withPhotoUri(item, null)
                                        } else {
                                            item
                                        }
                                    }
                                    else -> item
                                }
                            })
                        }
                        // Only the pages change; the rest of the snapshot and layout is copied as
                        // it was, and this copy is what every later stage and environment.complete
                        // receive.
                        snapshot = original.copy(layout = layout.copy(pages = restoredPages))
                        val general = snapshot.general
                        // The snapshot is put in valueD before each suspending call, because after
                        // a resume the body can read it only from there, as the 1 to 5 branch
                        // does.
                        valueD = snapshot
                        state = 1
                        if (BackupRestorer.restoreGeneral(restorer, general, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // A resume at any of the states 1 to 5 only needs the snapshot back and the
                    // failure check; the resumedAt checks below decide which stage comes next.
                    1, 2, 3, 4, 5 -> {
                        snapshot = valueD as BackupSnapshot
                        input.getOrThrow()
                    }
                    // State 6 means environment.complete has already returned, so nothing is left
                    // to do.
                    6 -> {
                        input.getOrThrow()
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (resumedAt <= 1) {
                    val home = snapshot.home
                    valueD = snapshot
                    state = 2
                    if (BackupRestorer.restoreHome(restorer, home, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (resumedAt <= 2) {
                    val layout = snapshot.layout
                    valueD = snapshot
                    state = 3
                    if (BackupRestorer.restoreLayout(restorer, layout, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (resumedAt <= 3) {
                    // restoreExtras is called without a continuation, so it runs inside the same
                    // stage as the game settings and apps.
                    BackupRestorer.restoreExtras(restorer, snapshot.extras)
                    val games = snapshot.games
                    val settings = restorer.settings
                    val library = settings.library
                    val gameSettings = settings.games
                    val viewMode = library.viewMode
                    // toggle flips the mode, so it runs only when the current setting differs from
                    // the backup; calling it every time would invert a mode that already matches.
                    if (viewMode.isEnabled() != games.viewModeEnabled) {
                        viewMode.toggle()
                    }
                    viewMode.setOption(games.viewOption)
                    val store = gameSettings.store
                    StoreRestores.restoreEmulators(store, games.emulators)
                    val hiddenGames = games.hiddenGames
                    val prefs = store.prefs
                    val settingsState = store.state
                    // A null hiddenGames leaves both the state and the stored "hidden_games" entry
                    // untouched, while an empty list clears both.
                    if (hiddenGames != null) {
                        // toSet drops duplicates, so ["a", "b", "a"] is kept and stored as the two
                        // entries a and b.
                        val hiddenSet = hiddenGames.toSet()
                        // Each pass reads settingsState.value again and builds the copy from that
                        // read; the loop ends only when settingsState.i returns true.
                        while (true) {
                            val current = settingsState.value
                            if (settingsState.i(current, (current as GameSettings).copy(hiddenGames = hiddenSet))) {
                                break
                            }
                        }
                        val editor = prefs.edit()
                        if (hiddenSet.isEmpty()) {
                            editor.remove("hidden_games")
                        } else {
                            val list = hiddenSet.toList()
                            editor.putString("hidden_games", JSONArray(list).toString())
                        }
                        editor.apply()
                    }
                    val folderMappings = games.folderMappings
                    // Unlike hidden games, the folder mappings are always written, even as an
                    // empty list, by passing the copy to settingsState.k.
                    settingsState.k(
                        null,
                        (settingsState.value as GameSettings).copy(systemFolderMappings = folderMappings),
                    )
                    // An empty list removes the "system_folder_mappings" key instead of storing an
                    // empty array.
                    if (folderMappings.isEmpty()) {
                        PreferenceUtils.removeKey(prefs, "system_folder_mappings")
                    } else {
                        val editor = prefs.edit()
                        val json = store.json
                        val serializer = SystemFolderMapping.serializer()
                        // The list is encoded through store.json's c with a ListSerializer of
                        // SystemFolderMapping.
                        editor.putString("system_folder_mappings", json.c(ListSerializer(serializer), folderMappings))
                        editor.apply()
                    }
                    library.filters.restore(games.filters)
                    val apps = snapshot.extras.apps
                    if (apps != null) {
                        val appStore = restorer.appStore
                        // A null or blank alias, such as "  ", is stored as null; every other
                        // field is copied unchanged.
                        val entities = apps.map { app ->
                            val alias = app.alias
                            AppEntity(
                                app.id,
                                app.name,
                                app.path,
                                if (alias != null && !alias.isBlank()) alias else null,
                                app.visible,
                            )
                        }
                        valueD = snapshot
                        state = 4
                        // The stored apps are replaced only when the backup has an app list; with
                        // none, the stage ends without touching the app store and the positions
                        // stage follows.
                        if (appStore.runOrDefault(0, ReplaceAppsTask(appStore, entities, null), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                if (resumedAt <= 4) {
                    val positions = snapshot.extras.positions
                    if (positions != null) {
                        val positionStore = restorer.positionStore
                        // Positions are also replaced only when present, each copied field by
                        // field into a PositionEntity.
                        val entities = positions.map { position ->
                            PositionEntity(position.row, position.column, position.key, position.label)
                        }
                        valueD = snapshot
                        state = 5
                        val written = positionStore.runOrDefault(
                            Unit,
                            ReplacePositionsTask(positionStore, entities, null, 1),
                            this,
                        )
                        if (written === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // The snapshot is still passed to complete but is no longer read from valueD, so
                // it is released before the last suspension.
                valueD = null
                state = 6
                if (environment.complete(snapshot, this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            7 -> {
                val scope = valueD
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    // If another target has become pending since this started, the body ends at
                    // once without waiting or focusing.
                    if (LaunchState.pendingFocus.value !== valueE) {
                        return Unit
                    }
                    val callback = FrameCallback(25)
                    valueD = scope
                    state = 1
                    // Focus is requested only after one frame has passed via withFrameNanos; a
                    // resume at state 1 continues straight to the request.
                    if (MonotonicFrameClockKt.withFrameNanos(callback, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val requester = valueF as FocusRequester
                // Any exception from requestFocus is swallowed, and pendingFocus is set to null
                // whether or not the attempt succeeded.
                runCatching { requester.requestFocus() }
                LaunchState.pendingFocus.value = null
                return Unit
            }
            8 -> {
                val scope = valueD as ProduceStateScope<*>?
                if (state == 0) {
                    input.getOrThrow()
                    val repository = valueE as MediaRepository
                    val key = valueF as MediaKey
                    // The key's type picks the id-based or the path-based stream from the
                    // repository.
                    val source = if (key is MediaIdKey) {
                        repository.observeById(key.value)
                    } else {
                        // Only MediaIdKey and MediaPathKey are handled. Any other key throws
                        // NoWhenBranchMatchedException.
                        if (key !is MediaPathKey) {
                            throw NoWhenBranchMatchedException()
                            return null
                        }
                        repository.observeByPath(key.value)
                    }
                    // The stream is wrapped with catch and a FlowTransform before collection, and
                    // each value goes to a ValueCollector whose target is the ProduceStateScope
                    // passed to invoke.
                    val guarded = source.catch(FlowTransform(3, 2, null))
                    val collector = ValueCollector(4)
                    collector.target = scope
                    // valueD is cleared because the scope now lives in the collector; collect
                    // suspends for as long as the stream keeps emitting.
                    valueD = null
                    state = 1
                    if (guarded.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                }
                if (state == 1) {
                    input.getOrThrow()
                    return Unit
                }
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            9 -> {
                // Loads the game list and stores it in launchState.games, on both the direct path
                // and the resumed path.
                val launchState: LaunchState
                val loaded: Result<List<*>>
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    launchState = valueD as LaunchState
                    // On resume, the loader's result or failure arrives in input, so runCatching
                    // gives the same Result shape as the try block on the first run.
                    loaded = runCatching { input.getOrThrow() as List<*> }
                } else {
                    input.getOrThrow()
                    val launcher = valueF as GameLauncher
                    launchState = launcher.launchState
                    loaded = try {
                        val repository = launcher.repository
                        valueE = null
                        valueD = launchState
                        state = 1
                        // LoadGamesTask runs through withContext on Dispatchers.IO; LaunchState is
                        // kept in valueD so the resume path can reach it.
                        val games = withContext(Dispatchers.IO, LoadGamesTask(repository, null, 0), this)
                        if (games === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Result.success(games as List<*>)
                    } catch (t: Throwable) {
                        Result.failure(t)
                    }
                }
                // Any failure ends as an empty list rather than an exception. Example: if
                // LoadGamesTask throws, games.value becomes emptyList().
                val list = loaded.getOrDefault(emptyList<Any?>())
                launchState.games.value = list
                return Unit
            }
            10 -> {
                val resolved: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            input.getOrThrow()
                            return Unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    resolved = input.getOrThrow()
                } else {
                    input.getOrThrow()
                    val launcher = valueD as GameLauncher
                    val item = valueE as GameItem
                    state = 1
                    // resolveLaunch may finish without suspending, and then its value is used at
                    // once; a resume at state 1 takes the value from input instead.
                    resolved = GameLauncher.resolveLaunch(launcher, item, this)
                    if (resolved === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val request = resolved as LaunchRequest?
                if (request == null) {
                    UserMessages.show(R.string.calvivio_launch_missing_rom)
                    return Unit
                }
                val onLaunch = valueF as SuspendLambda
                state = 2
                // onLaunch receives the request; a resume at state 2 only rethrows a failure.
                if ((onLaunch as Function2<Any?, Any?, Any?>).invoke(request, this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            11 -> {
                // Returns a LaunchStatus: Missing when there is no ROM row for item.id or the
                // prepared request is null, Unknown when the status resolver throws, and the
                // resolver's answer otherwise.
                val item = valueF as GameItem
                val checker = valueE as LaunchStatusChecker
                val scope = valueD
                val prepared: Any?
                if (state == 2) {
                    prepared = input.getOrThrow()
                } else {
                    val found: Any?
                    if (state == 1) {
                        found = input.getOrThrow()
                    } else if (state == 0) {
                        input.getOrThrow()
                        val roms = checker.romRepository
                        val gameId = item.id
                        valueD = scope
                        state = 1
                        found = roms.findById(gameId, this)
                        if (found === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val rom = found as RomEntity? ?: return LaunchStatus.Missing
                    // The ROM is mapped with the item's launchConfig before prepareRequest sees
                    // it.
                    val request = LaunchRequestMapper.toLaunchRequest(rom, item.launchConfig)
                    val gameId = item.id
                    valueD = scope
                    state = 2
                    prepared = LaunchStatusChecker.prepareRequest(checker, request, gameId, this)
                    if (prepared === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val request = prepared as LaunchRequest?
                if (request != null) {
                    // runCatching turns any exception from statusResolver.resolve into
                    // LaunchStatus.Unknown instead of a failed result.
                    return runCatching { checker.statusResolver.resolve(request) }.getOrDefault(LaunchStatus.Unknown)
                }
                return LaunchStatus.Missing
            }
            12 -> {
                var outcome: Any? = Unit
                if (state != 0) {
                    if (state == 1) {
                        input.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    input.getOrThrow()
                    val scope = valueD as CoroutineScope
                    val collector = valueE as FlowCollector<Any?>
                    // produceImpl opens the ChannelFlow's channel in the CoroutineScope passed to
                    // invoke; the channel and the collector then go to xc.s0_2.r with true.
                    val channel = (valueF as ChannelFlow<Any?>).produceImpl(scope)
                    state = 1
                    val emitted = xc.s0_2.r(collector, channel, true, this)
                    if (emitted === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            13 -> {
                var outcome: Any? = Unit
                if (state != 0) {
                    if (state == 1) {
                        input.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    input.getOrThrow()
                    val scope = valueD as CoroutineScope?
                    val block = valueE as m_2
                    val collector = valueF as FlowCollector<Any?>?
                    state = 1
                    // The m_2 block receives the invoke argument as its scope and the collector
                    // from valueF.
                    if (block.invoke(scope, collector, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            14 -> {
                val backStack = valueE as State<*>
                var outcome: Any? = Unit
                if (state != 0) {
                    if (state == 1) {
                        input.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    input.getOrThrow()
                    // Needs at least two back stack entries; with fewer, the body ends at once
                    // without touching the transition.
                    if ((backStack.value as List<*>).size > 1) {
                        // Takes the entry just below the top. Example: a stack of size 3 gives
                        // index 1.
                        val entry = (backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as NavBackStackEntry?
                        val transition = valueD as SeekableTransitionState<*>
                        // The float is read once here and passed with that entry to the
                        // transition's o.
                        val progress = (valueF as MutableFloatState).floatValue
                        state = 1
                        if (transition.o(progress, entry, this) === COROUTINE_SUSPENDED) {
                            outcome = COROUTINE_SUSPENDED
                        }
                    }
                }
                return outcome
            }
            15 -> {
                var outcome: Any? = Unit
                if (state != 0) {
                    if (state == 1) {
                        input.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    input.getOrThrow()
                    // A snapshotFlow built from SnapshotProducer(29) is collected through a
                    // ForwardingCollector whose delegate is a MultiActionCollector holding the
                    // ids, controller and state from the three fields.
                    val changes = SnapshotStateKt.snapshotFlow(SnapshotProducer(29))
                    val ids = valueD as LongArray?
                    val controller = valueE as ListController?
                    val source = valueF as State<*>?
                    val action = MultiActionCollector(12)
                    action.primary = ids
                    action.secondary = controller
                    action.tertiary = source
                    state = 1
                    val collector = ForwardingCollector(3)
                    collector.delegate = action
                    // A snapshotFlow does not complete by itself, so this body stays suspended at
                    // state 1 until it is cancelled.
                    val collected = changes.collect(collector, this)
                    if (collected === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            16 -> {
                // The target's motion chooses the path: with null, the value animates with a spec
                // from the MotionScheme in valueF; otherwise MotionAnimator runs that motion over
                // computed steps. A resume at state 1 or 2 only rethrows a failure.
                val target = valueD as AnimatedTarget
                var outcome: Any? = Unit
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        input.getOrThrow()
                    }
                } else {
                    input.getOrThrow()
                    val motion = target.motion
                    val value = target.value
                    val animatable = valueE as Animatable<*, *>
                    if (motion == null) {
                        val destination = value.toFloat()
                        // The scheme is read from the State once at the start, so a later change
                        // of scheme does not affect this run.
                        val spec = ((valueF as State<*>).value as MotionScheme).specWithThreshold(0.001f)
                        state = 1
                        if (b_2.c(animatable, destination, spec, null, this, 12) !== COROUTINE_SUSPENDED) {
                            return Unit
                        }
                    } else {
                        // The current value is rounded to the nearest integer before the steps are
                        // computed. Example: an animatable at 2.6 rounds to 3, so the steps run
                        // from 3 to the target value.
                        val steps = MotionMath.steps((animatable.value as Number).toFloat().roundToInt(), value)
                        state = 2
                        if (MotionAnimator.animate(animatable, value, motion, steps, this) !== COROUTINE_SUSPENDED) {
                            return Unit
                        }
                    }
                    outcome = COROUTINE_SUSPENDED
                }
                return outcome
            }
            17 -> {
                val motion = valueD as MotionSpec
                var outcome: Any? = Unit
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        input.getOrThrow()
                    }
                } else {
                    input.getOrThrow()
                    // Nothing happens while the MutableState holds false; when it holds true, the
                    // animatable is taken to 1.0f.
                    if ((valueF as MutableState<*>).value as Boolean) {
                        val duration = motion.durationMillis
                        val animatable = valueE as Animatable<*, *>
                        // A positive duration animates with the MotionSpec's animation spec; zero
                        // or a negative value calls f(1.0f) on the animatable instead. Example:
                        // durationMillis 0 takes the state 2 path.
                        if (duration > 0) {
                            val spec = MotionSpec.toAnimationSpec(motion)
                            state = 1
                            if (b_2.c(animatable, 1.0f, spec, null, this, 12) !== COROUTINE_SUSPENDED) {
                                return Unit
                            }
                        } else {
                            state = 2
                            if (animatable.f(1.0f, this) !== COROUTINE_SUSPENDED) {
                                return Unit
                            }
                        }
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            else -> {
                // Runs for any caseId outside 0 to 17; path is the invoke argument that create
                // stored in valueD.
                val path = valueD as String?
                val outcome: Any?
                if (state != 0) {
                    if (state == 1) {
                        outcome = input.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    input.getOrThrow()
                    val loader = valueE as SizedImageLoader
                    val size = valueF as IntSize
                    // valueD is cleared because the path is already in a local; the load's result,
                    // COROUTINE_SUSPENDED included, is returned as it is, and a resume at state 1
                    // returns the value carried in input.
                    valueD = null
                    state = 1
                    outcome = (loader as DefaultSizedImageLoader).load(size.packedValue, this, path)
                }
                return outcome
            }
        }
    }
}
