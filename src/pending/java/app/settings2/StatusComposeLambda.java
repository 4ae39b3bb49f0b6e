/*
 * Replays a theme-entry composable with a stored JarnThemeEntry and change flags. invoke takes the
 * Composer as its first argument and ignores the second.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.filecache.JarnThemeEntry;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Only id 0 renders thumbnailBackdrop. Id 1 and every higher id render JarnBuildLayoutRow.
 */
public final class StatusComposeLambda implements Function2 {
   /**
    * Must be assigned before invoke. Both target composables receive it as their only data
    * argument.
    */
   public JarnThemeEntry status;
   /**
    * Flags from the original call. Bit 0 is ORed in and the result is normalized by
    * updateChangedFlags before it is passed on.
    */
   public int changedFlags;
   public final int $id;

   public StatusComposeLambda(int i) {
      this.$id = i;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.$id) {
         case 0: {
            JarnThemeEntry status = this.status;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            EsdeThemeThumbnailKt.thumbnailBackdrop(status, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
         // Case 1 makes the same call as the default branch.
         case 1: {
            JarnThemeEntry status = this.status;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            JarnThemeBuildRows.JarnBuildLayoutRow(status, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
         default: {
            JarnThemeEntry status = this.status;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            JarnThemeBuildRows.JarnBuildLayoutRow(status, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
