/*
 * Callback over a CardFileDrawerView with two uses chosen by lambdaId. Id 0 reports whether the
 * section label at an index has an entry in the view's letter index map. Any other id scales a
 * graphics layer horizontally to show list progress.
 */
package app.library5;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TileLambda implements Function1 {
   public CardFileDrawerView state;
   public final int lambdaId;

   public TileLambda(int lambdaId) {
      this.lambdaId = lambdaId;
   }

   @Override
   public final Object invoke(Object p1) {
      int lambdaId = this.lambdaId;
      CardFileDrawerView state = this.state;
      switch (lambdaId) {
      case 0: {
         int index = (Integer) p1;
         SectionIndex letters = state.getLetters();
         // ArrayList.get throws when the index is outside sectionLabels.
         String label = (String) SectionIndexHelper.sectionLabels.get(index);
         return letters.getIndexMap().containsKey(label);
      }
      default: {
         GraphicsLayerScope scope = (GraphicsLayerScope) p1;
         // An origin of (0, 0.5) pins the left edge at mid-height, so the scale grows out from the
         // left.
         scope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(0.0F, 0.5F));
         // The index counts from zero, so adding 1 makes the last item fill the bar. For example,
         // index 9 of 10 gives 1.0 and index 4 gives 0.5.
         float currentIndex = state.currentIndex;
         int listSize = state.listSize;
         ArrayList labels = SectionIndexHelper.sectionLabels;
         // Progress bar grows from the left edge; empty when there is nothing to show.
         scope.setScaleX(listSize > 0 ? RangesKt.coerceIn((currentIndex + 1.0F) / listSize, 0.0F, 1.0F) : 0.0F);
         return Unit.INSTANCE;
      }
      }
   }
}
