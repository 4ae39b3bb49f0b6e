/*
 * Calls CanvasHeaderControls.PagerIndicator with the stored status. Both kinds make the same call,
 * so kind has no effect on what is drawn.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDelegate implements Function2 {
  public final int kind;

  /**
   * Status handed to the indicator on every call.
   */
  public CanvasHeaderStatus state;

  public int changeFlags;

  public ComposableDelegate(int kind) { this.kind = kind; }

  @Override public final Object invoke(Object p0, Object p1) {
    switch (kind) {
      case 0: {
      CanvasHeaderStatus status = state;
      int changedFlags = changeFlags;
      Composer composer = (Composer) p0;
      ((Integer) p1).getClass();
      // The int argument is ignored; the stored flags get the low bit set and go through
      // updateChangedFlags.
      CanvasHeaderControls.PagerIndicator(status, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
      return Unit.INSTANCE;
    }
      default: {
      CanvasHeaderStatus status2 = state;
      int changedFlags2 = changeFlags;
      Composer composer2 = (Composer) p0;
      ((Integer) p1).getClass();
      CanvasHeaderControls.PagerIndicator(status2, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1));
      return Unit.INSTANCE;
    }
    }
  }
}
