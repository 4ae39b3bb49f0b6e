/*
 * A click callback that launches an app and then runs onDone. It picks the target from the
 * repository or uses the current display, and hands off to
 * DisplayChooserController.requestDisplay, which may defer the launch to the chooser.
 */
package app.ui.dialog;

import android.content.Context;

import app.launcher.model2.AppInfo;
import app.launcher4.AppRepository;
import app.launcher4.DisplayTarget;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DisplayChoiceAction implements Function0 {
   public boolean useChooser;
   public AppRepository chooser;
   public AppInfo item;
   public DisplayChooserController controller;
   public Context context;
   public Function0 onDone;

   public DisplayChoiceAction() {
   }

   @Override
   public final Object invoke() {
      AppInfo app = this.item;
      // getDisplayTarget is consulted only when useChooser is set; otherwise the current display is used.
      DisplayTarget selected = this.useChooser ? this.chooser.getDisplayTarget(app.getPackageName()) : DisplayTarget.CURRENT_DISPLAY;
      DisplayChooserController.requestDisplay(this.controller, this.context, app.getPackageName(), selected);
      // onDone runs even when requestDisplay only stored a pending request for the chooser,
      // because requestDisplay returns in both cases.
      this.onDone.invoke();
      return Unit.INSTANCE;
   }
}
