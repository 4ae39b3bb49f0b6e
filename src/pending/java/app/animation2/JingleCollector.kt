/*
 * Routes every value that a flow emits to one of eighteen numbered behaviours, or to a fallback,
 * chosen by kind. The fields first and second hold the objects that behaviour works on, and their
 * types depend on kind. Each call to emit casts the value and both fields, then does one of four
 * things: updates Compose state, forwards a derived value to another collector, launches an
 * animation, or stops the flow. Both fields must be set to the right types before the first emit,
 * because each cast fails otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.animation2

import android.content.Context
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import app.canvas.CanvasArtLookup
import app.controls.SwitchThumbNode
import app.coroutines.CoroutineHolder
import app.interaction.InteractionFlagsState
import app.library.ChipCatalog
import app.library.KeyedRequest
import app.library5.LibraryFeed
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.LibraryState
import app.library.LibraryStateHolder
import app.library.MetadataOverlay
import app.launcher4.TimestampFormat
import app.library2.GameInfoRow
import deck.NowPlayingGame
import app.lookup.KeyedLookup
import app.metadata.UserMetadataOverride
import app.metadata.UserMetadataStore
import app.prefs.FilterSettings
import app.prefs.GameInfo
import app.prefs.ResultEvent
import app.prefs.ResultPairEvent
import app.prefs.ResultValueEvent
import app.query.KeyedSource
import app.pritenex.PriteNexViewModel
import app.launcher.ButtonState
import app.store.ValueSnapshot
import app.ui.ResetController
import app.ui.ResultHandler
import app.viewmodel.PanelViewModel
import java.io.File
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

/**
 * The kind value is fixed at construction. Values 0 to 17 select a branch in emit, and any other
 * value uses the library-state reducer branch.
 */
class JingleCollector(val kind: Int) : FlowCollector<Any?> {
  // Values captured by the variant selected by [kind]
  var first: Any? = null
  var second: Any? = null

  /**
   * START is emitted at most once, when the count first rises above zero, and the boolean ref
   * records that it happened. For counts 0, 1, 2, 0, 1, only the first 1 emits. Later counts,
   * including a drop back to zero, do nothing.
   */
  suspend fun onSubscriptionCount(count: Int) {
    if (count > 0) {
      val started = first as Ref.BooleanRef
      if (!started.element) {
        started.element = true
        (second as FlowCollector<Any?>).emit(SharingCommand.START)
      }
    }
  }

  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        val interaction = value as Interaction
        val node = first as ButtonState
        if (interaction is PressInteraction) {
          // A press cannot be handled until the node has a size, so it is held in
          // pendingInteractions instead of being dropped.
          if (node.hasValidSize) {
            node.handlePressInteraction(interaction)
          } else {
            node.pendingInteractions.add(interaction)
          }
        } else {
          val scope = second as CoroutineScope
          // The state layer is created on the first non-press interaction. Draw is invalidated as
          // it is created, so the new layer is drawn.
          val layer = node.stateLayer
              ?: StateLayer(node.bounded, node.rippleAlpha, Animatable(0f), ArrayList()).also {
                node.invalidateDraw()
                node.stateLayer = it
              }
          val interactions = layer.interactions
          // Each end event removes the start event it refers to, so the list holds only
          // interactions still in progress. Other types return at once and leave the layer
          // unchanged.
          when (interaction) {
            is HoverInteraction.Enter -> interactions.add(interaction)
            is HoverInteraction.Exit -> interactions.remove(interaction.enter)
            is FocusInteraction.Focus -> interactions.add(interaction)
            is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
            is DragInteraction.Start -> interactions.add(interaction)
            is DragInteraction.Stop -> interactions.remove(interaction.start)
            is DragInteraction.Cancel -> interactions.remove(interaction.start)
            else -> return
          }
          // The newest active interaction wins. After hover then focus, focus drives the alpha.
          // When focus ends, the layer falls back to hover.
          val newInteraction = interactions.lastOrNull()
          if (layer.currentInteraction != newInteraction) {
            if (newInteraction != null) {
              val rippleAlpha = layer.rippleAlpha.invoke()
              val targetAlpha =
                  when (newInteraction) {
                    is HoverInteraction.Enter -> rippleAlpha.hoveredAlpha
                    is FocusInteraction.Focus -> rippleAlpha.focusedAlpha
                    is DragInteraction.Start -> rippleAlpha.draggedAlpha
                    else -> 0f
                  }
              // Focus and drag fade in over 45 ms with linear easing, while hover uses
              // DefaultTweenSpec.
              val spec: AnimationSpec<Float> =
                  when (newInteraction) {
                    is HoverInteraction.Enter -> DefaultTweenSpec
                    is FocusInteraction.Focus -> TweenSpec(45, 0, LinearEasing)
                    is DragInteraction.Start -> TweenSpec(45, 0, LinearEasing)
                    else -> DefaultTweenSpec
                  }
              scope.launch { layer.animatedAlpha.animateTo(targetAlpha, spec) }
            } else {
              // Fading to zero after a drag takes 150 ms with linear easing. Every other ending
              // uses DefaultTweenSpec.
              val spec: AnimationSpec<Float> =
                  if (layer.currentInteraction is DragInteraction.Start) TweenSpec(150, 0, LinearEasing)
                  else DefaultTweenSpec
              scope.launch { layer.animatedAlpha.animateTo(0f, spec) }
            }
            // The new current interaction is recorded at once, while the launched animation runs
            // on its own. The next event therefore compares against the new state, not the
            // animation's progress.
            layer.currentInteraction = newInteraction
          }
        }
      }
      1 -> {
        val it = value as Interaction
        // The counter tracks presses that have not yet been released or cancelled. Other
        // interaction types leave it unchanged.
        val pressCount = first as Ref.IntRef
        when (it) {
          is PressInteraction.Press -> pressCount.element++
          is PressInteraction.Release -> pressCount.element--
          is PressInteraction.Cancel -> pressCount.element--
        }
        // Two presses and one release leave the counter at 1, so the thumb stays pressed.
        val pressed = pressCount.element > 0
        val thumb = second as SwitchThumbNode
        // Measurement is invalidated only when the pressed state actually flips, so repeated
        // events do not trigger a remeasure.
        if (thumb.isPressed != pressed) {
          thumb.isPressed = pressed
          thumb.invalidateMeasurement()
        }
      }
      2 -> {
        // The constraint state is passed unchanged to the listener, together with the captured
        // WorkSpec.
        val w = value as ConstraintsState
        (first as OnConstraintsStateChangedListener).onConstraintsStateChanged(second as WorkSpec, w)
      }
      3 -> {
        val handler = second as ResultHandler
        // A null event is ignored. A value event clears the query before the handler receives the
        // value.
        when (val event = value as ResultEvent?) {
          is ResultValueEvent -> {
            (first as PriteNexViewModel).clearQuery()
            handler.onValue(event.value)
          }
          is ResultPairEvent -> handler.onPair(event.first, event.second)
          null -> Unit
        }
      }
      4 -> {
        val expanded = second as MutableState<Boolean>
        // Each event toggles expansion. Collapsing leaves the panel flag alone, while expanding
        // also sets panelOpen to true.
        if (expanded.value) {
          expanded.value = false
        } else {
          (first as PanelViewModel).panelOpen.value = true
          expanded.value = true
        }
      }
      5 -> {
        (first as ResetController).reset()
        (second as () -> Any?).invoke()
      }
      6 -> {
        val collector = first as FlowCollector<Any?>
        val byFolder = value as Map<String, String>
        // The folder set is read fresh from shared preferences on every emission, and a missing
        // set becomes empty.
        val prefs = (second as CoroutineHolder).context.getSharedPreferences("landatro_prefs", Context.MODE_PRIVATE)
        val folders = prefs.getStringSet("jingle_local_folders", emptySet()) ?: emptySet()
        collector.emit(
            folders
                .map { path ->
                  val label = byFolder[path] ?: path.substringAfterLast("/")
                  Pair(label, path)
                }
                .filter { !it.second.isBlank() })
      }
      7 -> {
        val it = value as Interaction
        val flagsState = second as InteractionFlagsState
        val interactions = first as MutableObjectList<Interaction>
        // Start events are added and their matching end events remove them, so the list reflects
        // only active interactions.
        if (it is HoverInteraction.Enter || it is FocusInteraction.Focus || it is PressInteraction.Press) {
          interactions.add(it)
        } else {
          when (it) {
            is HoverInteraction.Exit -> interactions.remove(it.enter)
            is FocusInteraction.Unfocus -> interactions.remove(it.focus)
            is PressInteraction.Release -> interactions.remove(it.press)
            is PressInteraction.Cancel -> interactions.remove(it.press)
          }
        }
        // Bit flags: 1 focused, 2 hovered, 4 pressed
        var flags = 0
        // Flags are rebuilt from the whole list on every event. An active hover plus an active
        // press gives 2 or 4 = 6.
        interactions.forEach { active ->
          when (active) {
            is HoverInteraction.Enter -> flags = flags or 2
            is FocusInteraction.Focus -> flags = flags or 1
            is PressInteraction.Press -> flags = flags or 4
          }
        }
        flagsState.flags.intValue = flags
      }
      8 -> {
        val snapshot = value as ValueSnapshot
        val scope = first as ProduceStateScope<KeyedLookup>
        val key = second as String
        // The produced lookup pairs the captured key with each item's content, keyed as in the
        // snapshot.
        scope.value = KeyedLookup(key, snapshot.items.mapValues { it.value.content })
      }
      9 -> {
        val it = value as ValueSnapshot
        val canvasEntry = second as MutableState<Any?>
        val key = first as String
        // This mirrors kind 8, but stores a CanvasArtLookup in a MutableState.
        canvasEntry.value = CanvasArtLookup(key, it.items.mapValues { e -> e.value.content })
      }
      10 -> {
        val scope = first as ProduceStateScope<LibraryGame?>
        val nowPlaying = second as NowPlayingGame
        // The result is the first library entry matching the now-playing game, or null if none
        // matches.
        scope.value =
            (value as LibraryFeed<LibraryGame>).items.firstOrNull { entry: LibraryGame ->
              val path = nowPlaying.path
              if (entry.systemId == nowPlaying.systemId) {
                // With limit 3, any further colons stay in the third part. An id "a:b:roms/x.zip"
                // gives "roms/x.zip", which matches the path "/sdcard/roms/x.zip" by suffix.
                val part = entry.id.split(":", limit = 3).getOrNull(2)
                // When the id has no usable third part, the match falls back to comparing titles
                // within the same system.
                if (part == null || part.isBlank()) {
                  entry.title == nowPlaying.title
                } else {
                  path == part || path.endsWith("/" + part)
                }
              } else {
                false
              }
            }
      }
      11 -> {
        val target = value as Offset
        val animatable = first as Animatable<Offset, AnimationVector2D>
        // The offset animates only when both old and new values are specified and the y coordinate
        // changes. Moving from (0, 10) to (50, 10) snaps instead of animating.
        if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
          (second as CoroutineScope).launch { animatable.animateTo(target) }
        } else {
          animatable.snapTo(target)
        }
      }
      12 -> {
        val collector = first as FlowCollector<Any?>
        // The key from the captured request selects which value of the incoming source is
        // forwarded.
        collector.emit((value as KeyedSource).valueFor((second as KeyedRequest).key))
      }
      13 -> {
        val collector = first as FlowCollector<Any?>
        val t = value as List<GameInfoRow>
        val root = (second as MetadataOverlay).settings.metadataRoot()
        var overrides: Map<Long, UserMetadataOverride> = emptyMap()
        // A blank metadata root skips every override lookup, so the rows are emitted with their
        // own data.
        if (!root.isBlank()) {
          // Overrides are loaded once per distinct system rather than once per row.
          val bySystem = t.map { it.system }.distinct().associateWith { UserMetadataStore.overridesFor(root, it) }
          // If every system's overrides are empty, no per-row matching is done.
          if (bySystem.values.any { !it.isEmpty() }) {
            val found = HashMap<Long, UserMetadataOverride>()
            for (w in t) {
              val forSystem = bySystem[w.system]
              if (forSystem == null || forSystem.isEmpty()) continue
              // Overrides are matched by file name without extension, taken from filePath when
              // present and from path otherwise.
              val override = forSystem[File(w.filePath ?: w.path).nameWithoutExtension]
              if (override != null) found[w.id] = override
            }
            overrides = found
          }
        }
        collector.emit(
            t.map { w ->
              val override = overrides[w.id]
              // Override fields take precedence over the row's values. Rating falls back to 0f
              // when neither has one, and altTitle, coverPath and notes come only from the
              // override.
              GameInfo(
                  w.filePath ?: w.path,
                  override?.title ?: w.title,
                  override?.altTitle,
                  override?.rating ?: w.rating ?: 0f,
                  override?.coverPath,
                  override?.description ?: w.description,
                  override?.developer ?: w.developer,
                  override?.publisher ?: w.publisher,
                  override?.notes,
                  w.favorite,
                  w.playCount,
                  w.playTime,
                  w.lastPlayed?.let { TimestampFormat.dateFormat.format(Date(it.toLong())) },
                  w.system,
                  override?.genre ?: w.genre,
                  w.region,
                  override?.releaseDate ?: w.releaseDate,
                  override?.players ?: w.players,
                  override?.series ?: w.series,
                  w.language,
                  w.version,
                  w.coverUri,
                  w.filePath,
                  w.screenshotUri)
            })
      }
      // The emitted set joins the chip labels, custom chip labels and catalog labels. The set
      // removes duplicates and blank labels are filtered out last.
      14 -> {
        val collector = first as FlowCollector<Any?>
        val settings = value as FilterSettings
        val labels = settings.chipLabels.toMutableSet()
        for (chip in settings.customChips) labels.add(chip.label)
        for (label in (second as ChipCatalog).store.labelsById().values) labels.add(label)
        collector.emit(labels.filter { !it.isBlank() }.toSet())
      }
      15 -> {
        // Skips the first value, then forwards the rest
        val skipped = first as Ref.IntRef
        // The counter stops at 1, so every value after the first is forwarded.
        val count = skipped.element
        if (count >= 1) (second as FlowCollector<Any?>).emit(value) else skipped.element = count + 1
      }
      16 -> {
        val predicate = first as suspend (Any?) -> Boolean
        // On the first matching value, the value is stored in the ref. AbortFlowException,
        // carrying this collector, is then thrown to stop collecting upstream.
        if (predicate(value)) {
          (second as Ref.ObjectRef<Any?>).element = value
          throw AbortFlowException(this)
        }
      }
      // The number is converted to Int before the START check.
      17 -> onSubscriptionCount((value as Number).toInt())
      else -> {
        val feed = value as LibraryFeed<*>
        val holder = first as LibraryStateHolder
        // The captured reducer combines the holder's current state with the new feed. Its result
        // must be a LibraryState, and it replaces the holder's state.
        holder.update((second as (Any?, LibraryFeed<*>) -> Any?).invoke(holder.current(), feed) as LibraryState)
      }
    }
  }
}
