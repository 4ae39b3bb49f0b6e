/*
 * Replays BadgeComposables.pinnedRomSettings with every argument captured at its call, as a
 * restart callback that takes the Composer as its first argument. The sixteen value fields map to
 * the parameters in declaration order, so adding or reordering a parameter on either side needs
 * the other side changed to match.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.model.ContentScale2;
import app.launcher4.DisplayTarget;
import app.pinned.PinnedRomInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ScreenComposable implements Function2 {
   public PinnedRomInfo model;
   public Function0 onAction;
   public Function1 onValueChange;
   public Function0 onStart;
   /**
    * Boxed, so it can carry null through to the call.
    */
   public Float value;
   public Function1 onSelect;
   public boolean visible;
   public DisplayTarget displayTarget;
   public Function1 onSettingChange;
   public ContentScale2 contentScale;
   public Function1 onScaleChange;
   public Function0 onClose;
   public boolean enabled;
   public boolean dismissable;
   public Function1 onExtra;
   public Function0 onBack;
   /**
    * The first $changed word, the only one passed with bit 0 forced. flags2 is the second word,
    * passed through updateChangedFlags unforced, and flags3 is the $default mask, passed as is.
    */
   public int flags1;
   public int flags2;
   public int flags3;

   public ScreenComposable() {
   }

   @Override
   public final Object invoke(Object first, Object second) {
      BadgeComposables.pinnedRomSettings(
         this.model,
         this.onAction,
         this.onValueChange,
         this.onStart,
         this.value,
         this.onSelect,
         this.visible,
         this.displayTarget,
         this.onSettingChange,
         this.contentScale,
         this.onScaleChange,
         this.onClose,
         this.enabled,
         this.dismissable,
         this.onExtra,
         this.onBack,
         (Composer) first,
         RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1),
         RecomposeScopeImplKt.updateChangedFlags(this.flags2),
         this.flags3
      );
      return Unit.INSTANCE;
   }
}
