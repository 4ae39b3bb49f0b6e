/*
 * Replays one of three composables that take a title and two callbacks: kind 0 calls
 * folderDeleteConfirmation, kind 1 calls IconPackBrowseDialog, and any other kind calls
 * chooserSheetHeader. It receives the Composer as its first argument and passes the saved flags
 * with bit 0 set, so the replayed call recomposes.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import canvas.ui.ArtChooserSheetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class StringActionComposable implements Function2 {
   public String title;
   public Function0 onClick;
   public Function0 onCancel;
   /**
    * Holds the $changed flags handed to whichever composable the kind selects.
    */
   public int chooser;
   public final int kind;

   public StringActionComposable(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0:
            FolderContentsDialogKt.folderDeleteConfirmation(this.title, this.onClick, this.onCancel, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(this.chooser | 1));
            break;
         case 1:
            IconPackBrowseDialogKt.IconPackBrowseDialog(this.title, this.onClick, this.onCancel, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(this.chooser | 1));
            break;
         default:
            ArtChooserSheetKt.chooserSheetHeader(this.title, this.onClick, this.onCancel, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(this.chooser | 1));
            break;
      }
      return Unit.INSTANCE;
   }
}
