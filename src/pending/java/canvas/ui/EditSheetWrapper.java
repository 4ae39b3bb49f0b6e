/*
 * Restart lambda for the app options dialog. It holds every argument of one call and, when invoked
 * with a composer, replays that call with the same arguments and change flags. The caller fills
 * all fields before the lambda is invoked.
 */
package canvas.ui;

import app.launcher4.DisplayTarget;
import app.launcher.model2.AppInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class EditSheetWrapper implements Function2 {
   public AppInfo model;
   public DisplayTarget options;
   public boolean isVisible;
   public Function0 onDismiss;
   public Function0 onConfirm;
   public Function1 onSelect;
   public Function0 leadingIcon;
   public Function0 trailingIcon;
   public Function0 header;
   public Function0 footer;
   public Function0 placeholder;
   public boolean isEnabled;
   public Function1 onChange;
   public Function0 content;
   /**
    * The two flag words travel with the stored arguments and are reapplied on each replay.
    */
   public int changedBits;
   public int otherChangedBits;

   @Override
   public final Object invoke(Object composer, Object changed) {
      // ORs 1 into the first flag word, the bit this code's bodies pass to shouldExecute as
      // changed & 1, so a replay runs the dialog body instead of skipping it. The second word is
      // only normalized through updateChangedFlags.
      PhotoPickerUtils.AppOptionsDialog(this.model, this.options, this.isVisible, this.onDismiss, this.onConfirm, this.onSelect, this.leadingIcon, this.trailingIcon, this.header, this.footer, this.placeholder, this.isEnabled, this.onChange, this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(this.otherChangedBits));
      return Unit.INSTANCE;
   }
}
