/*
 * Graphics-layer callback that reads two animated values, with lambdaId choosing the effect. Id 0
 * translates the layer by the x and y animations. Any other id uses the x animation as a uniform
 * scale and derives alpha from the y animation.
 */
package app.library5;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import androidx.compose.animation.core.Animatable;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class GraphicsLayerLambda implements Function1 {
   public Animatable xOffset;
   public Animatable yOffset;
   public final int lambdaId;

   public GraphicsLayerLambda(int lambdaId) {
      this.lambdaId = lambdaId;
   }

   @Override
   public final Object invoke(Object p1) {
      Animatable xOffset;
      Animatable yOffset;
      GraphicsLayerScope scope;
      switch(this.lambdaId) {
      case 0:
         xOffset = this.xOffset;
         yOffset = this.yOffset;
         scope = (GraphicsLayerScope)p1;
         scope.setTranslationX(((Number)xOffset.getValue()).floatValue());
         scope.setTranslationY(((Number)yOffset.getValue()).floatValue());
         break;
      default:
         xOffset = this.xOffset;
         yOffset = this.yOffset;
         scope = (GraphicsLayerScope)p1;
         // Both axes take the x animation's value, so the scale stays uniform.
         float value = ((Number)xOffset.getValue()).floatValue();
         scope.setScaleX(value);
         scope.setScaleY(((Number)xOffset.getValue()).floatValue());
         // Alpha reaches full at a y value of 0.55 and is capped at 1. For example, 0.275 gives
         // 0.5 and 0.8 gives 1.
         value = ((Number)yOffset.getValue()).floatValue() / 0.55F;
         if (value > 1.0F) {
            value = 1.0F;
         }

         scope.setAlpha(value);
      }

      return Unit.INSTANCE;
   }
}
