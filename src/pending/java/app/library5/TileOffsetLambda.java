/*
 * Supplier that computes the wheel state of one tile. It passes the tile's signed distance from
 * the animated scroll position, the item's enabled flag and index, a feedback amount, and the two
 * values read from the item's ShelfState.
 */
package app.library5;

import androidx.compose.animation.core.Animatable;

import kotlin.jvm.functions.Function0;

public final class TileOffsetLambda implements Function0 {
   public int position;
   public Animatable scrollOffset;
   public LayoutItem layoutItem;
   public float feedback;

   @Override
   public final Object invoke() {
      int position = this.position;
      Animatable scrollOffset = this.scrollOffset;
      LayoutItem layoutItem = this.layoutItem;
      float feedback = this.feedback;
      // The distance is positive for tiles past the scroll position. For example, position 5 with
      // the scroll at 3.5 gives 1.5.
      float distance = (float)position - ((Number)scrollOffset.getValue()).floatValue();
      boolean enabled = layoutItem.enabled;
      ShelfState config = layoutItem.config;
      // Both ShelfState lambdas are invoked on every call, so each result reflects their current
      // values.
      return SectionIndexHelper.computeWheelState(distance, enabled, feedback, ((Number)config.layout.invoke()).floatValue(), ((Number)config.scrollState.invoke()).floatValue(), position, layoutItem.index);
   }
}
