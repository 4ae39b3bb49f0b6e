/*
 * Packs many small Compose and Android handlers into one callable class that picks its behaviour
 * from an integer kind. The two mutable slots, first and second, hold values fixed when the
 * callback is built, and p1 is the value of each call. Each branch casts these three to the types
 * it expects, so whoever builds the callback must pair each kind with matching values or the cast
 * throws. The handlers cover app launching and focus, audio pack and repository settings, theme
 * and chip editing, and canvas dragging with edge scrolling and page turns. A branch either
 * returns its own result or falls through to Unit.
 */
package app.options

import android.app.Activity
import android.content.Intent
import android.graphics.Picture
import android.net.Uri
import android.view.View
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.boundsInWindow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.m_2
import app.actions.AppRepository
import app.actions.PlaybackController
import app.audio.AudioGateStore
import app.audio.JarnMusicSettings as MusicSettings
import app.audio.RepoNames
import app.canvas.AppDisplayRow
import app.canvas.ArtReset
import app.canvas.CanvasGrab
import app.canvas.CanvasMoveGuides
import app.canvas.CanvasRomPick
import app.canvas.CanvasSelection
import app.canvas.DashedFrame
import app.launcher4.DisplayTarget
import app.keyboard.EffectDisposer
import app.canvas.EsdeArtScreenState
import app.canvas.FolderAdder
import app.canvas.GrabSource
import app.canvas.HintAction
import app.canvas.JarnCanvasRom
import app.canvas.JarnCanvasSnapshot
import app.canvas.LastPlayedItem
import app.canvas.PageLoader
import app.canvas.SelectionController
import app.canvas.scaleFor
import app.canvas2.LauncherRepository
import app.colors.ColorConfig
import app.colors.ColorEntryUpdate
import app.colors.ColorPreferenceStore
import app.effects.ViewDisposeEffect
import app.input.ActionType
import app.input.KeyBindingTable
import app.ixtelor.theme.ColorScheme
import app.ixtelor.theme.JarnLook
import app.launcher.FrontendUtils
import app.launcher.SettingsLoader
import app.launcher.model.CanvasItem
import app.launcher.model.CanvasSlot
import app.launcher.model.EntryMatcher
import app.launcher.model.EsdeArtItem
import app.launcher2.GameImageType
import app.layout.ChipState
import app.layout.EsdeNamedOption as NamedOption
import app.layout.ReadResult
import app.layout.ThemeModel
import app.layout.colorSchemeFor
import app.layout.themePalette
import app.prefs.SystemCustomization
import app.scroll.edgeProximity
import app.shell.NoticePoster
import app.systems2.AddChoose
import app.systems2.AddNoGamesPage
import app.systems2.ChoiceState
import app.systems2.EditorPage
import app.systems2.EditorSection
import app.library5.LibrarySystem
import app.systems2.SystemsNav
import app.landatro.SuspendTask
import app.ui.DisposeDispatcher
import dock.DockOwner
import brian.home.R
import kotlin.enums.EnumEntries
import kotlin.jvm.internal.Ref
import kotlin.random.Random

/**
 * Generic callback; the kind selects the behaviour.
 */
class ActionCallback(
    val kind: Int,
    var first: Any?,
    var second: Any?,
) : (Any?) -> Any? {
    /**
     * Leaves both slots null, so a kind that casts first or second to a non-null type only works
     * once those vars are assigned.
     */
    constructor(kind: Int) : this(kind, null, null)

    /**
     * Branches that produce a value return it at once. Every other branch ends at the shared
     * return of Unit at the bottom.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // A null activity turns this into a no-op, so the package is launched only while an
            // activity is attached.
            0 -> {
                val activity = first as Activity?
                val repository = second as AppRepository
                val packageName = p1 as String
                if (activity != null) repository.launchActivity(activity, packageName)
            }
            // Only gaining focus writes the owner's package name, to both the observable state and
            // the plain field. Losing focus changes neither, so the last focused key stays in
            // place.
            1 -> {
                val registry = first as FocusRegistry
                val owner = second as DockOwner
                val state = p1 as FocusState
                if (state.isFocused) {
                    val key = owner.packageName
                    registry.focusedState.value = key
                    registry.focusedKey = key
                }
            }
            // When shouldAsk accepts the stored options for this package, the package is parked in
            // pendingPackage instead of being launched. Otherwise it launches straight through
            // core.
            2 -> {
                val core = first as AppCore
                val pendingPackage = second as MutableState<String>
                val packageName = p1 as String
                if (shouldAsk(core.prefs.store.optionsFor(packageName))) pendingPackage.value = packageName
                else core.launch(packageName)
            }
            3 -> {
                val loader = first as SettingsLoader
                val key = second as String
                val customization = p1 as SystemCustomization
                FrontendUtils.putLayoutOverride(loader, key, customization)
            }
            // p1 is the current value, and the toggle receives its negation with the key from
            // second. For example, p1 true calls onToggle(key, false).
            4 -> {
                val onToggle = first as (String, Boolean) -> Unit
                onToggle(second as String, !(p1 as Boolean))
            }
            // Asks for persistable read and write access to the picked URI. runCatching absorbs
            // any exception from that call, so a failed grant does not end the branch.
            5 -> {
                val controller = first as PlaybackController
                val onPack = second as (String) -> Unit
                val uri = p1 as Uri
                val uriString = uri.toString()
                val granted = runCatching {
                    controller.context.contentResolver.takePersistableUriPermission(
                        Uri.parse(uriString),
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                    )
                }
                // The URI is stored only when the grant succeeded. The pack lookup below runs in
                // both cases.
                if (granted.isSuccess) {
                    val editor = controller.getPreferences().edit()
                    editor.putString("landatro_pack_parent_uri", uriString)
                    editor.apply()
                }
                // A null pack URI shows the failure notice instead of calling onPack.
                val packUri = controller.getPackUri()
                if (packUri != null) onPack(packUri)
                else NoticePoster.show(R.string.calvivio_audio_pack_failed)
            }
            // onSubmit runs before any check, so it fires even for blank input. Blank input then
            // ends the branch without a notice.
            6 -> {
                val onSubmit = first as () -> Unit
                val controller = second as PlaybackController
                val input = p1 as String
                onSubmit()
                if (!input.isBlank()) {
                    val normalized = RepoNames.normalize(input)
                    // A null result from the first normalize means the input was rejected, and the
                    // invalid notice is chosen.
                    val message = if (normalized == null) {
                        R.string.calvivio_audio_repo_invalid
                    } else {
                        val repo = RepoNames.normalize(normalized)
                        if (repo == null) {
                            R.string.calvivio_audio_repo_duplicate
                        } else {
                            val repos = controller.stringSet("jingle_repos")
                            // The match ignores case, so "Abc" and "abc" count as the same
                            // repository and get the duplicate notice.
                            if (repos.any { it.equals(repo, ignoreCase = true) }) {
                                R.string.calvivio_audio_repo_duplicate
                            } else {
                                val editor = controller.getPreferences().edit()
                                // Writes a new set made of the stored set plus the repository
                                // rather than changing the set it read. The sync is refreshed only
                                // after the edit is applied.
                                editor.putStringSet("jingle_repos", repos + repo)
                                editor.apply()
                                controller.repoSync.get().refresh()
                                R.string.calvivio_audio_repo_added
                            }
                        }
                    }
                    NoticePoster.show(message)
                }
            }
            // p1 is the previous state, so the stored value becomes its negation. The UI state is
            // updated first, then the setting is saved, then AudioGateStore is asked to release if
            // idle.
            7 -> {
                val controller = first as PlaybackController
                val enabledState = second as MutableState<Boolean>
                val enabled = !(p1 as Boolean)
                enabledState.value = enabled
                controller.settings.get().setEnabled(enabled)
                AudioGateStore.releaseIfIdle()
            }
            8 -> {
                val settings = first as MusicSettings
                val controller = second as PlaybackController
                val volume = p1 as Float
                // Read before setVolume changes it, so releaseIfIdle runs only when the old volume
                // was exactly 0f, whatever the new volume is.
                val wasMuted = settings.volume == 0f
                controller.settings.get().setVolume(volume)
                if (wasMuted) AudioGateStore.releaseIfIdle()
            }
            // copy keeps every other navigation field and swaps only the page. choice must be an
            // AddChoose to supply the tree URI.
            9 -> {
                val choice = first as ChoiceState
                val nav = second as MutableState<SystemsNav>
                val systemId = p1 as String
                val current = nav.value
                val treeUri = (choice as AddChoose).treeUri
                nav.value = current.copy(page = AddNoGamesPage(treeUri, systemId))
            }
            // A null config is passed into the update as is, next to the key.
            10 -> {
                val store = first as ColorPreferenceStore
                val key = second as String
                val config = p1 as ColorConfig?
                store.update(ColorEntryUpdate(0).apply {
                    this.key = key
                    this.config = config
                })
            }
            // p1 is an index into entries. An index outside the entries throws instead of reaching
            // onSelect.
            11 -> {
                val onSelect = first as (Any?) -> Unit
                val entries = second as EnumEntries<*>
                onSelect(entries[p1 as Int])
            }
            12 -> {
                val onOpen = first as (EditorPage) -> Unit
                val system = second as LibrarySystem
                val section = p1 as EditorSection
                onOpen(EditorPage(system.id, section))
            }
            // Returns the option's label, or its name when the label is null, paired with the
            // resolved scheme. It returns null when colorSchemeFor gives no scheme.
            13 -> {
                val modelFor = first as (String) -> ThemeModel
                val look = second as JarnLook
                val option = p1 as NamedOption
                val name = option.name
                val scheme = colorSchemeFor(themePalette(modelFor(name)), look)
                return if (scheme != null) Pair(option.label ?: name, scheme) else null
            }
            // Saves with only the label's text replaced, keeping source and systems from the read
            // result, and returns whatever save returns.
            14 -> {
                val chips = first as ChipState
                val result = second as ReadResult
                val text = p1 as String
                return chips.store.save(result.source, result.systems, result.model.label.copy(text = text))
            }
            // hasFocus is also true when a child holds focus, so focus inside the item reports its
            // image type as well.
            15 -> {
                val onFocus = first as (GameImageType) -> Unit
                val type = second as GameImageType
                val state = p1 as FocusState
                if (state.hasFocus) onFocus(type)
            }
            // Runs once per tick with p1 as the current time. It drags the touched item along,
            // scrolls near an edge, and turns the page after a steady rest at a horizontal edge.
            // Elapsed time is capped at 32 in the same units as the 550 dwell.
            16 -> {
                val controller = first as SelectionController
                val lastTick = second as Ref.LongRef
                val now = p1 as Long
                var elapsed = now - lastTick.element
                // Cap the step so a long frame does not jump the scroll
                if (elapsed > 32L) elapsed = 32L
                val density = controller.density
                val dwell = controller.edgeDwell
                val grabs = controller.grabs
                // The labelled block lets each missing precondition leave early while still
                // reaching the lastTick update at the end, so the next tick measures from this
                // one.
                run edge@{
                    // Only a touch grab counts, and only one that is moving rather than resizing
                    // from a corner.
                    val grab = grabs.current()
                        ?.takeIf { it.source == GrabSource.Touch && it.resizeCorner == null }
                        ?: return@edge
                    val callbacks = controller.callbacks ?: return@edge
                    val scroll = controller.scrollConfig ?: return@edge
                    val horizontal = scroll.horizontal
                    val coordinates = controller.containerCoordinates?.takeIf { it.isAttached } ?: return@edge
                    val bounds = coordinates.boundsInWindow()
                    val pointer = controller.lastPointer
                    if (pointer.isUnspecified) return@edge
                    // While the drag tracker is locked, the dwell state is fully cleared, so a
                    // later rest at the edge starts timing from zero.
                    if (controller.dragTracker.isLocked()) {
                        dwell.direction = 0
                        dwell.startedAt = null
                        dwell.latched = false
                        return@edge
                    }
                    // The edge zone is 36 density-scaled pixels. On the scroll axis, proximity
                    // comes from the pointer's position against the container bounds.
                    val edgeZone = 36f * density
                    val xProximity = edgeProximity(pointer.x, bounds.left, bounds.right, edgeZone, 0.15f)
                    val proximity = if (horizontal) {
                        xProximity
                    } else {
                        edgeProximity(pointer.y, bounds.top, bounds.bottom, edgeZone, 0.15f)
                    }
                    // The scroll amount is proximity × 0.64 × density × elapsed. For example,
                    // proximity 0.5, density 2 and a capped elapsed of 32 give scrollBy(20.48).
                    // Zero proximity skips the scroll call.
                    val scrolled = if (proximity == 0f) {
                        0f
                    } else {
                        scroll.listState.scrollable.scrollBy(proximity * 0.64f * density * elapsed)
                    }
                    // The dragged item moves to the pointer's content position plus what was just
                    // scrolled along the list axis, so it keeps pace with the content under it.
                    val contentPosition = controller.toContentPosition(pointer)
                    if (contentPosition.isSpecified) {
                        val delta = if (horizontal) Offset(scrolled, 0f) else Offset(0f, scrolled)
                        controller.moveDragTo(contentPosition + delta)
                    }
                    // The page direction comes from the horizontal proximity alone, even in a
                    // vertical list.
                    var direction = if (xProximity > 0f) 1 else if (xProximity < 0f) -1 else 0
                    // A page turn is held back only while a horizontal list has actually scrolled
                    // on this tick.
                    val scrollIdle = !(horizontal && scrolled != 0f)
                    val canTurn = controller.pressTracker.activePress() == null && callbacks.canTurnPage(direction)
                    // A change of direction, or leaving the edge, resets the dwell, so the rest
                    // has to happen on one side.
                    if (direction == 0 || direction != dwell.direction) {
                        dwell.direction = direction
                        dwell.startedAt = null
                        dwell.latched = false
                    }
                    // The first qualifying tick records startedAt. For example, a start at 1000
                    // turns the page at 1550 but not at 1549. The latch then blocks more turns
                    // until the direction changes or becomes 0.
                    if (direction != 0 && !dwell.latched && scrollIdle && canTurn) {
                        val startedAt = dwell.startedAt as Long? ?: now.also { dwell.startedAt = now }
                        // Turn the page only after the pointer has rested at the edge long enough
                        if (now - startedAt >= 550L) {
                            dwell.startedAt = null
                            dwell.latched = true
                        } else {
                            direction = 0
                        }
                    } else {
                        // Any blocking condition clears the start time, so the rest at the edge
                        // must be unbroken.
                        dwell.startedAt = null
                        direction = 0
                    }
                    if (direction != 0) {
                        // The page turns only if the same grab is still current and turnPage
                        // reports success. Only then is the step committed and the anchor moved.
                        if (grabs.current()?.id == grab.id && callbacks.turnPage(direction)) {
                            controller.pageStep = direction
                            controller.commitPageStep()
                            val current = grabs.current()
                            if (current != null) {
                                val gridBounds = current.bounds()
                                // The anchor is taken from the current grab's grid bounds after
                                // the turn, not from the grab read at the start of the tick.
                                controller.anchorColumn = gridBounds.column
                                controller.anchorRow = gridBounds.row
                            }
                            callbacks.onPageTurned()
                        }
                    }
                }
                // Updated on every tick, including early exits, because the labelled block returns
                // to this point.
                lastTick.element = now
            }
            // The confirm hint is always registered. The left and right moves are bound, without
            // repeat, only for the disposers that are present.
            17 -> {
                val left = first as EffectDisposer?
                val right = second as EffectDisposer?
                val bindings = p1 as KeyBindingTable
                bindings.hint(ActionType.Confirm, R.string.calvivio_hint_confirm)
                if (left != null) {
                    bindings.bind(ActionType.MoveLeft, repeatable = false, onPress = HintAction(0).apply { target = left })
                }
                if (right != null) {
                    bindings.bind(ActionType.MoveRight, repeatable = false, onPress = HintAction(1).apply { target = right })
                }
            }
            // Hands the row's key to onPick together with the chosen display.
            18 -> {
                val onPick = first as (Any?, DisplayTarget) -> Unit
                val row = second as AppDisplayRow
                val display = p1 as DisplayTarget
                onPick(row.key, display)
            }
            // Builds the strokes once per cache pass. Dash and gap lengths both equal chipInset in
            // pixels, the outer stroke width is guideSpacing and the inner one is smallSpacing,
            // all turned into pixels with the scope's density.
            19 -> {
                val shape = first as Shape
                val colors = second as ColorScheme
                val scope = p1 as CacheDrawScope
                val dash = with(scope) { CanvasMoveGuides.chipInset.toPx() }
                val effect = PathEffect.dashPathEffect(floatArrayOf(dash, dash))
                val stroke = Stroke(width = with(scope) { CanvasMoveGuides.guideSpacing.toPx() }, pathEffect = effect)
                val innerStroke = Stroke(width = with(scope) { CanvasMoveGuides.smallSpacing.toPx() }, pathEffect = effect)
                val outline = shape.createOutline(scope.size, scope.layoutDirection, scope)
                return scope.onDrawBehind(DashedFrame(0).apply {
                    this.outline = outline
                    this.colors = colors
                    this.stroke = stroke
                    this.innerStroke = innerStroke
                })
            }
            // Wraps the screen state and the received items into a SuspendTask and passes it to
            // onTask.
            20 -> {
                val onTask = first as (Any?) -> Unit
                val screen = second as EsdeArtScreenState
                val items = p1 as List<*>
                onTask(SuspendTask(screen, items, null, 9))
            }
            // The row is closed before onDismiss is called.
            21 -> {
                val row = first as CanvasRomPick
                val onDismiss = second as () -> Unit
                row.onClose()
                onDismiss()
            }
            22 -> {
                val row = first as CanvasRomPick
                val item = second as EsdeArtItem
                val type = p1 as GameImageType
                row.onOpenArt(ArtReset(item.itemId, type))
            }
            // Shows the rom's title unless its id is in keys, in which case the fallback string is
            // returned.
            23 -> {
                val keys = first as Set<*>
                val fallback = second as String
                val rom = (p1 as LastPlayedItem).rom
                return if (!keys.contains(rom.id)) rom.title else fallback
            }
            // Picks at random among only the first item.roms() snapshot roms. If that range is
            // empty, no rom is picked and onRom is not called.
            24 -> {
                val snapshot = first as JarnCanvasSnapshot
                val onRom = second as (JarnCanvasRom) -> Unit
                val item = p1 as CanvasItem
                val rom = snapshot.roms.take(item.roms()).randomOrNull(Random) as JarnCanvasRom?
                if (rom != null) onRom(rom)
            }
            25 -> {
                val loader = first as PageLoader
                val adder = second as FolderAdder
                val grab = p1 as CanvasGrab
                loader.place(adder, grab.item.id, grab.id)
            }
            26 -> {
                val repository = first as LauncherRepository
                val scale = second as MutableFloatState
                val slot = p1 as CanvasSlot
                return scaleFor(repository, slot, scale.floatValue)
            }
            27 -> {
                val bounds = first as EntryMatcher
                val selection = second as CanvasSelection
                val grab = p1 as CanvasGrab
                // Spans stay within the grab's minimum and the 12-cell grid
                val minColumns = grab.minColumns
                // coerceIn throws when its minimum is above its maximum, so the lower bound is
                // capped at 12. For example, minColumns 15 forces 12, minColumns 3 with a span of
                // 1 gives 3, and a span of 20 gives 12.
                val columns = bounds.columnSpan.coerceIn(if (minColumns > 12) 12 else minColumns, 12)
                val minRows = grab.minRows
                val rows = bounds.rowSpan.coerceIn(if (minRows > 12) 12 else minRows, 12)
                // The clamped bounds are applied through withBounds, merged back into the grab,
                // and the given selection is copied in.
                return grab.mergedWith(grab.withBounds(bounds.copy(columnSpan = columns, rowSpan = rows)))
                    .copy(selection = selection)
            }
            // Registers an observer that holds the loader on the owner's lifecycle. It then
            // returns a DisposeDispatcher holding the owner, the observer and the loader.
            28 -> {
                val owner = first as LifecycleOwner
                val loader = second as PageLoader
                val observer = m_2(5).apply { c = loader }
                owner.lifecycle.addObserver(observer)
                return DisposeDispatcher(1).apply {
                    this.owner = owner
                    this.observer = observer
                    this.loader = loader
                }
            }
            else -> {
                // Covers every kind not matched above. The view is hidden only when both a picture
                // and a view are present, and the returned effect holds the view, which may be
                // null.
                val picture = first as Picture?
                val view = second as View?
                if (picture != null && view != null) view.alpha = 0f
                return ViewDisposeEffect(18).apply { this.view = view }
            }
        }
        return Unit
    }
}
