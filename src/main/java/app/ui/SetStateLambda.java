/*
 * A zero-argument callback that writes the captured app into the primary state and then clears the
 * secondary state. Each id branch does exactly this, in this order, on every call.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import app.launcher.model2.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateLambda implements Function0 {
   public final int id;
   public AppInfo value;
   public MutableState primaryState;
   public MutableState secondaryState;

   public SetStateLambda(AppInfo app, MutableState selectedAppState, MutableState groupAppsState, int id) {
      this.id = id;
      this.value = app;
      this.primaryState = selectedAppState;
      this.secondaryState = groupAppsState;
   }

   /**
    * This constructor leaves value and both states null, so the creator must assign primaryState
    * and secondaryState before invoke, or the first setValue throws NullPointerException.
    */
   public SetStateLambda(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         // A null app is accepted and simply clears the primary state as well; the secondary state
         // is set to null after the primary write, so both changes come from one call.
         this.primaryState.setValue(this.value);
         this.secondaryState.setValue(null);
         break;
      case 1:
         this.primaryState.setValue(this.value);
         this.secondaryState.setValue(null);
         break;
      case 2:
         this.primaryState.setValue(this.value);
         this.secondaryState.setValue(null);
         break;
      case 3:
         this.primaryState.setValue(this.value);
         this.secondaryState.setValue(null);
         break;
      case 4:
         this.primaryState.setValue(this.value);
         this.secondaryState.setValue(null);
         break;
      default:
         this.primaryState.setValue(this.value);
         this.secondaryState.setValue(null);
         break;
      }

      return Unit.INSTANCE;
   }
}
