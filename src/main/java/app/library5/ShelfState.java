/*
 * Bundles a layout metric lambda with a scroll-state getter; TileOffsetLambda invokes both.
 */
package app.library5;

import app.editor.MetricLambda;

public final class ShelfState {
   public MetricLambda layout;
   public FloatStateGetter scrollState;
}
