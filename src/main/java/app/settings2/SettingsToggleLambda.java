/*
 * Turns UI callback values into settings changes on a SettingsStore. invoke reads the stored state
 * once and then branches on $id. Most ids unbox the argument, wrap it in a BooleanSettingLambda,
 * FloatSettingLambda or FlagToggleLambda that carries its own id, and pass that object to
 * updateTileSettings. Id 23 instead installs an id-24 instance of this class as the SpotlightState
 * host-state listener. Every id without its own case, including 22, treats the argument as a
 * JarnLook and sets the look id.
 */
package app.settings2;

import java.lang.invoke.VarHandle;

import app.settings3.SettingsStore;
import app.flags.FlagToggleLambda;
import app.spotlight.SpotlightState;
import app.ui.DisposeEffect;
import app.ixtelor.theme.JarnLook;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SettingsToggleLambda implements Function1 {
   /**
    * Must be set before invoke for every id except 23, which only copies it, and 24, which checks
    * it for null; the other branches dereference it directly and throw NullPointerException when
    * it is null.
    */
   public SettingsStore state;
   public final int $id;

   public SettingsToggleLambda(int i) {
      this.$id = i;
   }

   @Override
   public final Object invoke(Object o) {
      // Every branch except 23 returns this Unit. state is read once here, so all branches work
      // with the same reference.
      int id = this.$id;
      Unit unit = Unit.INSTANCE;
      SettingsStore state = this.state;
      switch (id) {
         case 0: {
            // The cast unboxes the argument, so a null or non-Boolean value throws before any
            // update is built.
            boolean value = (Boolean) o;
            // The wrapper id is not the case id. Case 0 happens to use 0, but invoke(true) on case
            // 4 builds BooleanSettingLambda(10) with value true, and case 8 builds id 5. Changing
            // a number here sends the value to a different wrapper id.
            BooleanSettingLambda update = new BooleanSettingLambda(0);
            update.value = value;
            // The fence keeps the write of value ordered before the stores that follow, so code
            // that gets the update object through updateTileSettings sees the assigned value
            // rather than the field's default.
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 1: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(1);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 2: {
            // Cases 2 and 3 take a Float rather than a Boolean. Both build FloatSettingLambda, with ids 2 and
            // 1 respectively.
            float value = (Float) o;
            FloatSettingLambda update = new FloatSettingLambda(2);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 3: {
            float value = (Float) o;
            FloatSettingLambda update = new FloatSettingLambda(1);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         // From here on the case ids and wrapper ids diverge further: case 20 builds id 20 but
         // case 21 builds id 19. Read each pair on its own.
         case 4: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(10);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 5: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(9);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 6: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(6);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 7: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(8);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 8: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(5);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 9: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(4);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 10: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(3);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 11: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(2);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 12: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(7);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 13: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(12);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 14: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(11);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 15: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(13);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 16: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(14);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 17: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(16);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 18: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(17);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 19: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(18);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 20: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(20);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         case 21: {
            boolean value = (Boolean) o;
            BooleanSettingLambda update = new BooleanSettingLambda(19);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         // Id 22 has no case and falls through to the JarnLook branch at the bottom. This branch
         // never reads its argument.
         case 23: {
            SpotlightState spotlight = SpotlightState.INSTANCE;
            // Registers a host-state listener that forwards into this store while the effect is active
            SettingsToggleLambda listener = new SettingsToggleLambda(24);
            // The listener shares this instance's store, so values reported to it reach the same
            // SettingsStore as the other branches.
            listener.state = state;
            VarHandle.storeStoreFence();
            spotlight.setHostState(listener);
            // Unlike every other branch, this returns a new DisposeEffect(4) instead of Unit, so a
            // caller using id 23 gets that object back.
            return new DisposeEffect(4);
         }
         case 24: {
            boolean value = (Boolean) o;
            // The unboxing above runs first, so a null argument throws even when state is null. A
            // null state only skips the update.
            if (state != null) {
               // Values that arrive through the spotlight host-state listener are wrapped with
               // BooleanSettingLambda id 24 and go through the same updateTileSettings call as the
               // toggles.
               BooleanSettingLambda update = new BooleanSettingLambda(24);
               update.value = value;
               VarHandle.storeStoreFence();
               state.updateTileSettings(update);
            }
            return unit;
         }
         case 25: {
            boolean value = (Boolean) o;
            // This is the only branch that uses FlagToggleLambda, here with id 1.
            FlagToggleLambda update = new FlagToggleLambda(1);
            update.value = value;
            VarHandle.storeStoreFence();
            state.updateTileSettings(update);
            return unit;
         }
         default: {
            // Reached by id 22 and by any id above 25 or below 0. The argument must be a JarnLook,
            // or the cast throws ClassCastException.
            JarnLook look = (JarnLook) o;
            state.setLookId(look.getLookId());
            return unit;
         }
      }
   }
}
