/*
 * Holds a swipe's offset, alpha and links to selection and touch state. canDismiss decides whether
 * a dismiss may proceed, and resetOffset brings the offset back to zero, either at once or through
 * a coroutine.
 */
package app.canvas;

import androidx.compose.runtime.MutableFloatState;

import app.animation3.AnimatedValueScope;
import app.ui2.SettleContinuation;
import coroutines.CoroutineLauncher;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class SwipeState {
  public float endOffset;

  public float startOffset;

  /**
   * When snapped, the layer gets no translation and a reset jumps straight to zero.
   */
  public boolean isSnapped;

  public Function1 onSettle;

  /**
   * Read by GraphicsLayerLambda for the translation and by ValueProvider for its sign.
   */
  public MutableFloatState offset;

  public AnimatedValueScope dragState;

  public CoroutineScope scope;

  public MutableFloatState alpha;

  public CanvasLayoutConfig settings;

  public boolean hasHint;

  public SelectionController ownerState;

  public CanvasSwipeThresholds haptics;

  public CanvasTouchState bounds;

  public boolean isOpen;

  public boolean isLocked;

  public final boolean canDismiss() {
    SelectionController owner = ownerState;
    CanvasTouchState touch = bounds;
    // Refused only when nothing is held, tracked, pending, selected or being edited.
    if (isLocked && touch.getOwner() == null && !touch.isTracking()) {
      CanvasGrab grab = owner.stateHolder.getSession();
      String key;
      if (grab != null) {
        // The grab's item id counts only for a Touch-driven grab; any other grab, or a null id,
        // falls back to the pending key.
        if (grab.driver != EsdeImporter.Touch) {
          grab = null;
        }
        if (grab != null) {
          key = grab.itemId;
          if (key == null) {
            key = (String) owner.pendingKeyState.getValue();
          }
        } else {
          key = (String) owner.pendingKeyState.getValue();
        }
      } else {
        key = (String) owner.pendingKeyState.getValue();
      }
      if (key == null && !owner.hasSelection && !owner.isEditing) {
        return false;
      }
    }
    return true;
  }

  public final void resetOffset() {
    MutableFloatState current = offset;
    float start = current.getFloatValue();
    // A zero offset needs no reset and launches nothing.
    if (start == 0.0f) {
      return;
    }
    // A snapped offset jumps straight to zero with no animation.
    if (isSnapped) {
      current.setFloatValue(0.0f);
      return;
    }
    // Otherwise settle back to zero in a coroutine.
    CoroutineLauncher.launch(scope, null, null, new SettleContinuation(this, start, null, 1), 3);
  }
}
