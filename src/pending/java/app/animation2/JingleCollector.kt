@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import app.library5.LibraryFeed
import app.library5.JarnLibraryGame as LibraryGame
import deck.NowPlayingGame
import app.viewmodel.PanelViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

class JingleCollector(val kind: Int) : FlowCollector<Any?> {
  // Values captured by the variant selected by [kind]
  var first: Any? = null
  var second: Any? = null

  /**
   * START is sent at most once, on the first positive count. Later counts, including a drop back
   * to zero, send nothing.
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
      2 -> {
        val w = value as ConstraintsState
        (first as OnConstraintsStateChangedListener).onConstraintsStateChanged(second as WorkSpec, w)
      }
      4 -> {
        val expanded = second as MutableState<Boolean>
        // This toggles the expanded state. The panel is opened only when expanding; collapsing
        // leaves panelOpen unchanged.
        if (expanded.value) {
          expanded.value = false
        } else {
          (first as PanelViewModel).panelOpen.value = true
          expanded.value = true
        }
      }
      10 -> {
        val scope = first as ProduceStateScope<LibraryGame?>
        val nowPlaying = second as NowPlayingGame
        scope.value =
            (value as LibraryFeed<LibraryGame>).items.firstOrNull { entry: LibraryGame ->
              val path = nowPlaying.path
              if (entry.systemId == nowPlaying.systemId) {
                // The limit of 3 keeps everything after the second colon together, so "a:b:c:d"
                // yields "c:d". An id with fewer than three parts, or a blank third part, falls
                // back to matching by title.
                val part = entry.id.split(":", limit = 3).getOrNull(2)
                if (part == null || part.isBlank()) {
                  entry.title == nowPlaying.title
                } else {
                  // Both an exact path and a suffix after a slash match, so part "x.zip" matches
                  // "/roms/x.zip" but not "/roms/ax.zip".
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
        // The offset animates only when both values are specified and y differs. A change in x
        // alone, or an unspecified value, snaps.
        if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
          (second as CoroutineScope).launch { animatable.animateTo(target) }
        } else {
          animatable.snapTo(target)
        }
      }
      // The counter is only raised while it is below 1, so it settles at 1 and every later value
      // is forwarded without further writes.
      15 -> {
        // Skips the first value, then forwards the rest
        val skipped = first as Ref.IntRef
        val count = skipped.element
        if (count >= 1) (second as FlowCollector<Any?>).emit(value) else skipped.element = count + 1
      }
      16 -> {
        val predicate = first as suspend (Any?) -> Boolean
        if (predicate(value)) {
          (second as Ref.ObjectRef<Any?>).element = value
          // The match is stored before throwing so the caller can read it. Aborting with this
          // collector as owner stops upstream collection at the first value the predicate accepts.
          throw AbortFlowException(this)
        }
      }
      17 -> onSubscriptionCount((value as Number).toInt())
      else -> throw IllegalArgumentException("JingleCollector has no kind $kind")
    }
  }
}
