/*
 * invoke casts its first argument to Composer and ignores the second, and the variant passed to
 * the constructor is only stored.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.IntOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that replays CanvasDragSettle with the captured item, label and offset.
 */
public final class CanvasItemContent implements Function2 {
   public GestureState item;
   public String label;
   public IntOffset offset;
   public int changedFlags;
   public final int variant;

   public CanvasItemContent(int variant) {
      this.variant = variant;
   }

   @Override
   public Object invoke(Object composerArg, Object forceArg) {
      Composer composer = (Composer) composerArg;
      // The value 1 is OR-ed into the saved flags to mark the repeated call as forced before they
      // go through updateChangedFlags.
      CanvasDragLayer.CanvasDragSettle(this.item, this.label, this.offset, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
      return Unit.INSTANCE;
   }
}
