/*
 * Packs many small UI and lifecycle callbacks into one Function0. The kind field picks the branch,
 * and the first and second fields carry the captured values, which are cast back to the expected
 * types on each call. The branches unregister preference and content observers, launch coroutines,
 * write Compose state, and update browse selections and pinned apps. Others handle settings and
 * setup-wizard steps, home-role requests, launches on displays, back-stack trimming and artwork
 * navigation. Most branches return Unit; kind 19 returns an Int, kind 21 an Offset and kind 23
 * true. A kind paired with fields of the wrong types can fail with ClassCastException at invoke
 * time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.actions

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.IntSize
import app.art.ArtAsset
import app.art.ArtTarget
import app.artwork.ArtworkScreen
import app.artwork.ArtworkViewModel
import app.artwork.EmulatorRow
import app.background.BackgroundTasks
import app.browse.BrowseController
import app.browse.BrowseFilter
import app.browse.CollectionSelector
import app.browse.SystemSelector
import app.catalog.Catalog
import app.catalog.CatalogCollection
import app.catalog.CatalogSystem
import app.displays.DisplayMode
import app.displays.DisplayTarget
import app.displays.ScreenLayout
import app.esde.EsdeImportModel
import app.esde.ImportRunning
import app.events.EventSink
import app.events.UiEvent
import app.hints.Hint
import app.hints.HintState
import app.home.HomeLaunchModel
import app.home.PinnedAppsModel
import app.home.PinnedEntry
import app.importer.ImportRepository
import app.lists.Lists
import app.menus.MenuAction
import app.menus.MenuToggle
import app.notices.Notices
import app.observers.ChangeObserver
import app.options.Choice
import app.overlay.OverlayPage
import app.settingsstate.SettingsOption
import app.settingsstate.SettingsUiState
import app.settingsui.SettingsModel
import app.setup.SetupWizard
import app.status.HomeStatus
import app.system.DisplayUtils
import app.targets.TargetPlanner
import app.tasks.ScrollTasks
import brian.home.R
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import androidx.compose.foundation.ScrollState
import androidx.navigation.NavBackStackEntry

/**
 * first and second are var and default to null; branches that cast them to non-null types need
 * both assigned before invoke.
 */
class LambdaAction(
    val kind: Int,
    var first: Any? = null,
    var second: Any? = null,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 detaches a preferences listener; the same listener instance that was
                // registered must be passed for the unregister to match.
                val source = first as PreferencesSource
                val listener = second as PrefsListener
                source.preferences().unregisterOnSharedPreferenceChangeListener(listener)
                Unit
            }
            1 -> {
                val source = first as ContentChangeSource
                val observer = second as ChangeObserver
                // Kind 1 removes the ChangeObserver from the context's content resolver.
                source.context.contentResolver.unregisterContentObserver(observer)
                Unit
            }
            2 -> {
                val scope = first as CoroutineScope
                val state = second as ScrollState
                // Fire-and-forget: the scroll runs in scope's coroutine, and invoke returns Unit
                // before it completes.
                scope.launch { ScrollTasks.scrollToStart(state) }
                Unit
            }
            3 -> {
                // Kind 3 writes first into the state held in second, so readers of that state see
                // the new filter.
                val filter = first as BrowseFilter
                (second as MutableState<BrowseFilter>).value = filter
                Unit
            }
            4 -> {
                val scope = first as CoroutineScope
                val onDone = second as () -> Any?
                scope.launch { BackgroundTasks.run() }
                // onDone runs right after launch, not after BackgroundTasks.run() finishes,
                // because launch does not wait for the job.
                onDone.invoke()
                Unit
            }
            5 -> {
                // Kind 5 rebuilds the browse state with the system selection redone over the
                // catalog's systems; a null system passes a null id to select.
                val catalog = first as Catalog
                val system = second as CatalogSystem?
                val current = BrowseController.currentState()
                val updated = current.copy(
                    systems = BrowseController.select(catalog.systems.items, system?.id, SystemSelector),
                )
                // Replaces the whole state value with the copy instead of mutating the current
                // one.
                BrowseController.state.value = updated
                Unit
            }
            6 -> {
                // Kind 6 mirrors kind 5 for collections, using CollectionSelector and the
                // collections field.
                val catalog = first as Catalog
                val collection = second as CatalogCollection?
                val current = BrowseController.currentState()
                val updated = current.copy(
                    collections = BrowseController.select(catalog.collections.items, collection?.id, CollectionSelector),
                )
                BrowseController.state.value = updated
                Unit
            }
            7 -> {
                // Kind 7 stores the page into the overlay state held in second.
                val page = first as OverlayPage
                (second as MutableState<OverlayPage>).value = page
                Unit
            }
            // trySend does not suspend; if the channel is full or closed the value is dropped and
            // the result is ignored.
            8 -> {
                (first as SendChannel<Any?>).trySend(second)
                Unit
            }
            // Passes the choice's value, not the Choice itself, to the callback.
            9 -> {
                (first as (Any?) -> Any?).invoke((second as Choice).value)
                Unit
            }
            10 -> {
                val model = first as PinnedAppsModel
                // Kind 10 unpins every entry whose app id matches, not just the first.
                val id = (second as PinnedEntry).app.id
                val pinned = model.pinned
                val remaining = pinned.value.filter { it.app.id != id }
                // Equal sizes mean nothing matched, so state and storage are left alone; e.g.
                // removing an id absent from a list of 4 keeps 4 entries and skips persist.
                if (remaining.size != pinned.value.size) {
                    pinned.value = remaining
                    model.persist(remaining)
                }
                Unit
            }
            // Kind 11 forwards the chosen option's value to the settings model.
            11 -> {
                (first as SettingsModel).select((second as SettingsOption).value)
                Unit
            }
            // Kind 12 toggles: it reads the current enabled flag from the UI state and writes its
            // negation, so two calls restore the original value.
            12 -> {
                (first as SettingsModel).setEnabled(!(second as State<SettingsUiState>).value.settings.enabled)
                Unit
            }
            13 -> {
                // Kind 13 skips the import step of the setup wizard when import is enabled but
                // idle.
                val importModel = first as EsdeImportModel?
                val wizard = second as SetupWizard?
                if (importModel != null && wizard != null && !wizard.finished.value) {
                    // Reached only with both arguments non-null and the wizard unfinished; a null
                    // status counts as disabled.
                    val status = importModel.status.value
                    val importEnabled = status != null && status.enabled
                    // Import counts as busy if the repository tracker holds an active job or the
                    // current step is ImportRunning; either one blocks the skip.
                    val importBusy =
                        (importModel.source.repository as ImportRepository).tracker.active.job.value != null ||
                            importModel.currentStep() is ImportRunning
                    if (importEnabled && !importBusy) {
                        // The notice is shown before skipStep is called.
                        Notices.show(R.string.calvivio_esde_import_skip_notice)
                        wizard.skipStep()
                    }
                }
                Unit
            }
            14 -> {
                // Kind 14 sets the visible flag when a hint is present and clears it for null;
                // with no HintState it does nothing.
                val hints = first as HintState?
                val hint = second as Hint?
                if (hints != null) {
                    hints.visible.value = hint != null
                }
                Unit
            }
            15 -> {
                val status = first as HomeStatus
                // Kind 15 copies the current default-home check into status.
                val isDefault = (second as DefaultHomeChecker).isDefaultHome()
                status.isDefault.value = isDefault
                Unit
            }
            16 -> {
                val launcher = first as ActivityResultLauncher<Intent>
                val checker = second as DefaultHomeChecker
                // Kind 16: any exception from the service lookup, the role query or the launch is
                // caught by runCatching and dropped, and invoke still returns Unit.
                runCatching {
                    val roleManager = checker.context.getSystemService(RoleManager::class.java)
                    // Uses the role request intent when RoleManager reports the home role
                    // available; otherwise it opens the system home settings screen.
                    val intent = if (roleManager != null && roleManager.isRoleAvailable("android.app.role.HOME")) {
                        roleManager.createRequestRoleIntent("android.app.role.HOME")
                    } else {
                        Intent("android.settings.HOME_SETTINGS")
                    }
                    launcher.launch(intent)
                }
                Unit
            }
            17 -> {
                val node = first as w.m_2
                val scope = second as ContentDrawScope
                // Kind 17 recomputes node.j on each call from node.e, the draw scope's current
                // size and layout direction, with the scope passed as density.
                node.j = node.e.createOutline(scope.size, scope.layoutDirection, scope)
                Unit
            }
            // Kind 18 reads LocalPinnableContainer through the node and hands the value out via
            // the ObjectRef's element.
            18 -> {
                (first as Ref.ObjectRef<Any?>).element =
                    (second as w.r0_2).currentValueOf(LocalPinnableContainer)
                Unit
            }
            19 -> {
                val node = second as w.q1_2
                node.requireDensity()
                node.f.intValue
                // Kind 19 returns that third rounded to an Int; e.g. 300 gives 100, and 100 gives
                // 33 (33.33 rounded).
                val containerWidth = node.g.intValue
                // a third of the container width as spacing
                (0.33333334f * containerWidth).roundToInt()
            }
            20 -> {
                val scope = first as CoroutineScope
                val block = second as suspend () -> Unit
                // UNDISPATCHED runs block at once on the caller's thread until its first
                // suspension, instead of queuing it on the dispatcher.
                scope.launch(start = CoroutineStart.UNDISPATCHED) { block() }
                Unit
            }
            21 -> {
                // Kind 21 works out where the text-field magnifier should be centred; every
                // missing input on the way yields Offset.Unspecified.
                val manager = first as TextFieldSelectionManager
                val magnifierSize = (second as MutableState<IntSize>).value
                val dragPosition = manager.j()
                val center: Offset
                if (dragPosition != null) {
                    val text = manager.n()
                    if (text != null && text.length != 0) {
                        val handle = manager.s.value as Handle?
                        val branch = if (handle == null) -1 else w0.v0_2.`$SwitchMap$l0$i0_2`[handle.ordinal]
                        // Table branches 1 and 2 anchor on the selection start and 3 on its end;
                        // -1 (no handle) gives Unspecified.
                        if (branch != -1) {
                            val rawOffset: Int
                            if (branch != 1 && branch != 2) {
                                if (branch != 3) {
                                    throw NoWhenBranchMatchedException()
                                    return null
                                }
                                rawOffset = manager.o().selection.end
                            } else {
                                rawOffset = manager.o().selection.start
                            }
                            val layoutProxy = manager.d?.d()
                            if (layoutProxy != null) {
                                val fieldState = manager.d
                                val annotated = if (fieldState != null) fieldState.a.a else null
                                if (annotated != null) {
                                    // Maps the raw offset into transformed text and clamps it to
                                    // 0..length, so getLineForOffset always gets a valid offset.
                                    val textOffset = manager.b.originalToTransformed(rawOffset).coerceIn(
                                        0,
                                        annotated.length,
                                    )
                                    val dragX = layoutProxy.d(dragPosition).x
                                    val textLayout = layoutProxy.a
                                    val line = textLayout.getLineForOffset(textOffset)
                                    val lineLeft = textLayout.getLineLeft(line)
                                    val lineRight = textLayout.getLineRight(line)
                                    // Clamps drag x into the line's horizontal span, and min/max
                                    // tolerate lineLeft > lineRight; e.g. a line from 10 to 200
                                    // with a drag at 250 gives 200.
                                    val centerX = dragX.coerceIn(
                                        min(lineLeft, lineRight),
                                        max(lineLeft, lineRight),
                                    )
                                    // Hides the magnifier once the drag is more than half its
                                    // width past the line; e.g. width 100 with dragX 260 and
                                    // centreX 200 gives 60 > 50, so Unspecified. A zero size skips
                                    // this test.
                                    if (magnifierSize != IntSize.Zero &&
                                        abs(dragX - centerX) > magnifierSize.width / 2
                                    ) {
                                        center = Offset.Unspecified
                                    } else {
                                        val lineTop = textLayout.getLineTop(line)
                                        // The vertical centre is the midpoint between the line's
                                        // top and bottom.
                                        val centerY = (textLayout.getLineBottom(line) - lineTop) / 2 + lineTop
                                        center = Offset(centerX, centerY)
                                    }
                                } else {
                                    center = Offset.Unspecified
                                }
                            } else {
                                center = Offset.Unspecified
                            }
                        } else {
                            center = Offset.Unspecified
                        }
                    } else {
                        center = Offset.Unspecified
                    }
                } else {
                    center = Offset.Unspecified
                }
                center
            }
            // Kind 22 forwards the event to the sink.
            22 -> {
                (first as EventSink).send(second as UiEvent)
                Unit
            }
            23 -> {
                val model = first as HomeLaunchModel
                val context = second as Context
                // Kind 23 plays feedback first, then picks display targets, launches on them, and
                // returns true.
                model.feedback.play()
                val bothScreens = model.settingsRepository.store.settings.value.launchOnBothScreens
                val displayId = DisplayUtils.secondaryDisplayId(context)
                // With no secondary display there is one MAIN target with a null display; with one
                // and launchOnBothScreens set, TargetPlanner's plan for that id is used; otherwise
                // there is one MAIN target on the secondary id.
                val targets = if (displayId == null) {
                    Lists.singleton(DisplayTarget(DisplayMode.MAIN, null))
                } else if (bothScreens) {
                    TargetPlanner.plan(displayId, true, ScreenLayout.DEFAULT)
                } else {
                    Lists.singleton(DisplayTarget(DisplayMode.MAIN, displayId))
                }
                DisplayUtils.launchOn(context, targets)
                true
            }
            // Kinds 24 and 25 pass the menu item straight to the handler in first.
            24 -> {
                (first as (MenuAction) -> Any?).invoke(second as MenuAction)
                Unit
            }
            25 -> {
                (first as (MenuToggle) -> Any?).invoke(second as MenuToggle)
                Unit
            }
            26 -> {
                val navState = first as y2.k
                val entry = second as NavBackStackEntry
                // Kind 26 trims the back stack under navState.a's lock, keeping only entries
                // before the first one equal to entry. E.g. [A,B,C,D] with entry C gives [A,B]; an
                // absent entry leaves all four.
                synchronized(navState.a) {
                    val backStack = navState.b
                    val kept = backStack.value.takeWhile { it != entry }
                    backStack.value = kept
                }
                Unit
            }
            27 -> {
                // Kinds 27 to 29 write the selection into the navigator before calling open for
                // the matching artwork screen.
                val viewModel = first as ArtworkViewModel
                val emulatorId = (second as EmulatorRow).emulatorId
                viewModel.navigator.selectedEmulator.value = emulatorId
                viewModel.navigator.open(ArtworkScreen.EmulatorScope)
                Unit
            }
            28 -> {
                val viewModel = first as ArtworkViewModel
                val target = second as ArtTarget?
                viewModel.navigator.selectedTarget.value = target
                viewModel.navigator.open(ArtworkScreen.ArtScope)
                Unit
            }
            else -> {
                // Every kind not matched above, including negatives, lands here and opens EditArt
                // with the asset.
                val viewModel = first as ArtworkViewModel
                val asset = second as ArtAsset?
                viewModel.navigator.editedAsset.value = asset
                viewModel.navigator.open(ArtworkScreen.EditArt)
                Unit
            }
        }
    }
}
