/*
 * Restart lambda that repeats one CanvasPagesSheetKt.CanvasPageRow call with the stored stage,
 * selection index, four flags, focus requester and four move callbacks; its second invoke argument
 * is ignored.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StageEditorContent implements Function2 {
   public JarnCanvasPage stage;
   public int selectedIndex;
   public boolean isLocked;
   public boolean isVisible;
   public boolean isSelected;
   public boolean isEditing;
   public FocusRequester focusRequester;
   public Function0 onMoveUp;
   public Function0 onMoveDown;
   public Function0 onMoveLeft;
   public Function0 onMoveRight;
   public int $changed;
   public int $changed1;

   @Override
   public Object invoke(Object composerArg, Object forceArg) {
      Composer composer = (Composer) composerArg;
      // Only the first flags word gets the value 1 OR-ed in to force the repeated call; the second
      // word goes through updateChangedFlags without it.
      CanvasPagesSheetKt.CanvasPageRow(this.stage, this.selectedIndex, this.isLocked, this.isVisible, this.isSelected, this.isEditing, this.focusRequester, this.onMoveUp, this.onMoveDown, this.onMoveLeft, this.onMoveRight, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1));
      return Unit.INSTANCE;
   }
}
