/*
 * Item content for two sections of a theme-share list, chosen by id. Id 0 passes the current
 * wallpaper map to ReceivedWallpapersSection with a remembered SwitchFunction callback; any other
 * id passes it to MapSection with a remembered ThemeEntryLambda. In both cases the callback
 * captures the view model and is rebuilt only when the composer reports a different model instance
 * or the slot is empty, so recompositions reuse it. The map is read from mapState inside the body,
 * so this content recomposes when that state changes.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import app.coroutines.WallpaperPrefsViewModel;
import app.library.SwitchFunction;
import app.list.ListContent;
import ui.themeshare.ReceivedWallpapersSectionKt;

import java.lang.invoke.VarHandle;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ThemeShareLambda implements Function3 {
   /**
    * The creator sets model and mapState after construction, and both must be non-null before the
    * first invoke.
    */
   public WallpaperPrefsViewModel model;
   public State mapState;
   public final int id;

   public ThemeShareLambda(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object itemScope, Object composerArg, Object changedArg) {
      switch(this.id) {
      case 0: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // The body runs only when the changed bits or the force bit require it; otherwise
         // skipToGroupEnd keeps the previous output.
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1578641345, changed, -1, "com.example.home.ui.screens.ThemeShareScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ThemeShareScreen.kt:181)");
            }

            Map wallpapers = (Map)this.mapState.getValue();
            WallpaperPrefsViewModel model = this.model;
            // changedInstance compares the model with the instance seen by the previous
            // composition, so swapping view models yields a new callback instead of one that still
            // holds the old model.
            boolean invalid = composer.changedInstance(model);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               SwitchFunction callback = new SwitchFunction(5);
               remembered = callback;
               callback.captured = model;
               // the captured field is written after construction, so publish it before sharing
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(remembered);
            }

            ReceivedWallpapersSectionKt.ReceivedWallpapersSection(wallpapers, (Function1)remembered, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(25362528, changed, -1, "com.example.home.ui.screens.ThemeShareScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ThemeShareScreen.kt:172)");
            }

            Map wallpapers = (Map)this.mapState.getValue();
            WallpaperPrefsViewModel model = this.model;
            boolean invalid = composer.changedInstance(model);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               // This follows the same pattern as id 0, but MapSection needs a two-argument
               // callback, so a ThemeEntryLambda holding the model is remembered instead.
               ThemeEntryLambda callback = new ThemeEntryLambda(0);
               remembered = callback;
               callback.viewModel = model;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(remembered);
            }

            ListContent.MapSection(wallpapers, (Function2)remembered, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
