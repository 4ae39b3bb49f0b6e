/*
 * Tracks a vertical drag offset from nested scrolling, and dismisses when the user has dragged far
 * enough upward before a fling. The scroll callbacks change the shared dragOffset state, the
 * pre-fling callback compares it with the threshold, and both fling callbacks reset it to zero.
 */
package app.ui.components;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

public final class DragDismissConnection implements NestedScrollConnection {
  public State onDismissAction;
  public MutableFloatState dragOffset;

  @Override
  public final long onPreScroll_OzD1aCk(long available, int source) {
    // The y component sits in the low 32 bits of the packed offset
    float y = Float.intBitsToFloat((int) (available & 0xFFFFFFFF));
    // All downward scroll is reported as consumed, so the child receives none of it, and the
    // offset is capped at 60. For example, an offset of 50 plus a y of 20 gives 60.
    if (y > 0) {
      float newOffset = dragOffset.getFloatValue() + y;
      dragOffset.setFloatValue(Math.min(newOffset, 60f));
      return available;
    }
    return Offset.Companion.getZero_F1C5BW0();
  }

  @Override
  public final long onPostScroll_DzOQY0M(
      long consumed,
      long available,
      int source) {
    float y = Float.intBitsToFloat((int) (available & 0xFFFFFFFF));
    // Only upward scroll that the child left over moves the offset, with no lower bound. Returning
    // zero reports that none of it was consumed.
    if (y < 0) {
      dragOffset.setFloatValue(dragOffset.getFloatValue() + y);
    }
    return Offset.Companion.getZero_F1C5BW0();
  }

  @Override
  public final Object onPreFling_QWom1Mo(
      long available,
      Continuation continuation) {
      // The dismiss action is read from the State at fling time, so the current callback runs. An
      // offset of -130 triggers it, but -120 does not.
      if (dragOffset.getFloatValue() < -120f) {
        ((Function0) onDismissAction.getValue()).invoke();
      }
      dragOffset.setFloatValue(0f);
      return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
  }

  @Override
  public final Object onPostFling_RZ2iAVY(long consumed, long available, Continuation continuation) {
      dragOffset.setFloatValue(0f);
      return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
  }
}
