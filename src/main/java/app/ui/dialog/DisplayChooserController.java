/*
 * Decides whether an app launch goes straight to a display or waits for a display chooser.
 * requestDisplay starts the activity on the given target, or, when the controller is enabled and
 * the repository says this package should choose, stores a PendingLaunch in pendingRequest
 * instead. dialogIfNeeded is the composable that reads that state: while a request is pending it
 * shows DisplayChooserDialog, whose select callback captures the request and whose dismiss
 * callback clears it. launch forwards to requestDisplay.
 */
package app.ui.dialog;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import display.DisplayLaunchKt;
import app.launcher.model2.AppInfo;
import app.launcher4.AppRepository;
import app.launcher4.DisplayTarget;
import app.settings2.ActionDispatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;

public final class DisplayChooserController {
   /**
    * Asked through shouldChoose, once per request, whether a package should go through the
    * chooser.
    */
   public AppRepository chooser;
   /**
    * When false, requestDisplay always launches directly, whatever the repository says.
    */
   public boolean enabled;
   /**
    * Compose state holding the PendingLaunch that awaits a choice, or null. dialogIfNeeded reads
    * it, so setting or clearing it shows or hides the dialog.
    */
   public MutableState pendingRequest;

   public final void dialogIfNeeded(Composer $composer, int $changed) {
      Composer composer = $composer.startRestartGroup(-670240215);
      int dirty;
      // Bits 1-2 of $changed carry the receiver's change state. When the caller left them at 0,
      // the composer compares this instance itself and records 4 for changed or 2 for same.
      if (($changed & 6) == 0) {
         dirty = (composer.changedInstance(this) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      ScopeUpdateScope scope;
      DialogIfNeededUpdate update;
      restart: {
         // The body runs when the receiver may have changed or bit 0 forces it, and is skipped
         // when the receiver is known to be the same ((dirty & 3) == 2).
         if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-670240215, dirty, -1, "com.example.home.ui.components.dialog.DisplayChooserController.DialogIfNeeded (DisplayChooserDialog.kt:79)");
            }

            PendingLaunch request = (PendingLaunch) this.pendingRequest.getValue();
            if (request == null) {
               // Nothing pending: no dialog, only the restart scope is registered
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
               scope = composer.endRestartGroup();
               if (scope != null) {
                  update = new DialogIfNeededUpdate(0);
                  break restart;
               }
               return;
            }

            // The select callback is rebuilt only when the request or the controller instance
            // changes, so each new PendingLaunch gets a callback that captures it.
            boolean changed = composer.changedInstance(request) | composer.changedInstance(this);
            Object onSelect = composer.rememberedValue();
            if (changed || onSelect == Composer.Companion.getEmpty()) {
               ActionDispatcher dispatcher = new ActionDispatcher(26);
               onSelect = dispatcher;
               dispatcher.state = request;
               dispatcher.context = this;
               // The fence publishes the captured fields before the remembered callback can be
               // read elsewhere.
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(onSelect);
            }
            Function1 selectAction = (Function1) onSelect;

            boolean thisChanged = composer.changedInstance(this);
            Object onDismiss = composer.rememberedValue();
            if (thisChanged || onDismiss == Composer.Companion.getEmpty()) {
               // Dismissing drops the request, so nothing is launched.
               Function0 dismiss = () -> { this.pendingRequest.setValue(null); return kotlin.Unit.INSTANCE; };
               onDismiss = dismiss;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(onDismiss);
            }

            // Passing 0 as the changed flags leaves the dialog to compare both callbacks itself.
            DisplayChooserDialog.DisplayChooser((Function0) onDismiss, selectAction, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         // A null scope means the runtime keeps nothing to restart, so no update is attached.
         scope = composer.endRestartGroup();
         if (scope == null) {
            return;
         }
         update = new DialogIfNeededUpdate(1);
      }

      // Both branches end here: the update gets this controller and the original $changed, and the
      // runtime uses it to recompose this group.
      update.controller = this;
      update.changed = $changed;
      VarHandle.storeStoreFence();
      scope.updateScope(update);
   }

   public static void requestDisplay(DisplayChooserController controller, Context context, String packageName, DisplayTarget target) {
      // Both checks must pass. For example, enabled true with shouldChoose false still launches
      // directly on target, and a disabled controller never asks the repository.
      if (controller.enabled && controller.chooser.shouldChoose(packageName)) {
         // The request keeps only the context and the package; target is not stored in it.
         PendingLaunch request = new PendingLaunch(context, packageName);
         VarHandle.storeStoreFence();
         controller.pendingRequest.setValue(request);
         return;
      }
      DisplayLaunchKt.startActivityOnDisplay(context, packageName, target, null);
   }

   /**
    * Launches [app] on [target], through the chooser when it is enabled (a second display) and the
    * repository asks each launch for this package.
    */
   public final void launch(Context context, AppInfo app, DisplayTarget target, boolean hasExternalDisplay) {
      requestDisplay(this, context, app.getPackageName(), target);
   }
}
