/*
 * Replays a SettingsRoute composable with a stored SliderModel, a float value and change flags.
 * invoke takes the Composer as its first argument and ignores the second. Id 1 calls
 * SettingsSectionTabs, while ids 0, 2 and every other id call JarnSettingsControls, each with bit
 * 0 added to the flags through updateChangedFlags.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.sliders.SliderModel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SliderComposeLambda implements Function2 {
   public SliderModel model;
   /**
    * Passed unchanged as the second argument to whichever composable runs; no range is checked
    * here.
    */
   public float value;
   public int changedFlags;
   public final int $id;

   public SliderComposeLambda(int i) {
      this.$id = i;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // Only id 1 differs. Ids 0 and 2 make the same call as the default branch, so a new id needs
      // its own case to avoid falling to JarnSettingsControls.
      switch (this.$id) {
         case 0: {
            SliderModel model = this.model;
            float value = this.value;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            SettingsRoute.JarnSettingsControls(model, value, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
         case 1: {
            SliderModel model = this.model;
            float value = this.value;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            SettingsRoute.SettingsSectionTabs(model, value, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
         case 2: {
            SliderModel model = this.model;
            float value = this.value;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            SettingsRoute.JarnSettingsControls(model, value, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
         default: {
            SliderModel model = this.model;
            float value = this.value;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            SettingsRoute.JarnSettingsControls(model, value, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
