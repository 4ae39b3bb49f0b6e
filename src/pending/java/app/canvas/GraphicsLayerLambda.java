/*
 * Two callbacks over one SwipeState. Kind 0 copies an animated value into the owner's offset, and
 * any other kind sets the layer's horizontal translation from that offset.
 */
package app.canvas;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import app.animation3.AnimatedValueScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerLambda implements Function1 {
  public final int kind;

  public SwipeState owner;

  public GraphicsLayerLambda(int kind) { this.kind = kind; }

  @Override public final Object invoke(Object p0) {
    switch (kind) {
      case 0: {
      AnimatedValueScope animated = (AnimatedValueScope) p0;
      owner.offset.setFloatValue(((Number) animated.getValue()).floatValue());
      return Unit.INSTANCE;
    }
      default: {
      GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) p0;
      graphicsLayerScope.getClass();
      // Snapped gives zero; otherwise the translation is 45% of the offset, so offset 100 gives
      // 45.
      graphicsLayerScope.setTranslationX(owner.isSnapped ? 0.0f : owner.offset.getFloatValue() * 0.45f);
      return Unit.INSTANCE;
    }
    }
  }
}
