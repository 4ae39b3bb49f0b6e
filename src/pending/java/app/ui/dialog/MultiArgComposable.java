/*
 * Replays one of two composables from fields captured at the call: kind 0 calls
 * folderContentsDialog, and every other kind calls z2.u_2.a. The untyped fields are cast to a
 * different type for each kind, so what a field means depends on kind. Whoever fills the fields
 * must use the matching types, or the casts throw ClassCastException. The Composer arrives as the
 * first argument, and the second is ignored.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Function;
import kotlin.Unit;

import java.util.List;
import androidx.navigation.NavHostController;

public final class MultiArgComposable implements Function2 {
   public String title;
   public Function1 onChange;
   /**
    * For kind 0 this is an int parameter of folderContentsDialog. For other kinds it is the first
    * $changed word, passed with bit 0 forced.
    */
   public int argument;
   /**
    * Kind 0 passes it with bit 0 set as its only changed word. Other kinds pass it as the second
    * changed word, without forcing.
    */
   public int changed;
   public int defaults;
   public Object source;
   public Object modifier;
   public Object alignment;
   public Object items;
   public Object labels;
   public Object selectedIndex;
   public Function onDismiss;
   public final int kind;

   public MultiArgComposable(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0:
            FolderContentsDialogKt.folderContentsDialog(
               this.title,
               (List) this.items,
               (String) this.source,
               this.argument,
               (List) this.labels,
               (String) this.modifier,
               (Integer) this.selectedIndex,
               (String) this.alignment,
               this.onChange,
               (Function0) this.onDismiss,
               (Composer) first,
               RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
               this.defaults
            );
            break;
         default:
            z2.u_2.a(
               (NavHostController) this.source,
               this.title,
               (Modifier) this.modifier,
               (Alignment) this.alignment,
               this.onChange,
               (Function1) this.items,
               (Function1) this.labels,
               (Function1) this.selectedIndex,
               (Function1) this.onDismiss,
               (Composer) first,
               RecomposeScopeImplKt.updateChangedFlags(this.argument | 1),
               RecomposeScopeImplKt.updateChangedFlags(this.changed),
               this.defaults
            );
            break;
      }
      return Unit.INSTANCE;
   }
}
