/*
 * Replays one of eight settings-row composables, chosen by $id, with a stored SettingsStore, an
 * enabled flag and change flags. invoke takes the Composer as its first argument and ignores the
 * second. Every branch forwards the same three fields and adds bit 0 to the flags through
 * updateChangedFlags. The fields must be assigned before invoke, because each branch reads them at
 * call time.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings3.SettingsStore;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeDelegateLambda implements Function2 {
   public SettingsStore state;
   /**
    * Forwarded as the second argument of every row call; this class does not read it in any other
    * way.
    */
   public boolean enabled;
   /**
    * Flags from the original call. Each branch ORs in 1 and then normalizes them with
    * updateChangedFlags.
    */
   public int changedFlags;
   public final int $id;

   public ComposeDelegateLambda(int i) {
      this.$id = i;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // Ids 0 to 6 each map to a different row, in order: app names, collections in systems, idle
      // motion, undo countdown, system names, playing screen off, and playing screen.
      switch (this.$id) {
         case 0: {
            SettingsStore state = this.state;
            boolean enabled = this.enabled;
            int changedFlags = this.changedFlags;
            // The second argument is never read here.
            Composer composer = (Composer) o;
            JarnAppsSettingsSection.ShowAppNamesRow(state, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
         case 1: {
            SettingsStore state = this.state;
            boolean enabled = this.enabled;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            CollectionsInSystemsRowKt.CollectionsInSystemsRow(state, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
         case 2: {
            SettingsStore state = this.state;
            boolean enabled = this.enabled;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            JarnDisplaySection.idleMotionRow(state, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
         case 3: {
            SettingsStore state = this.state;
            boolean enabled = this.enabled;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            JarnDisplaySection.undoCountdownRow(state, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
         case 4: {
            SettingsStore state = this.state;
            boolean enabled = this.enabled;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            JarnDisplaySection.systemNamesRow(state, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
         case 5: {
            SettingsStore state = this.state;
            boolean enabled = this.enabled;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            PlayingSettingsGroup.PlayingScreenOffRow(state, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
         case 6: {
            SettingsStore state = this.state;
            boolean enabled = this.enabled;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            PlayingSettingsGroup.PlayingScreenRow(state, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
         // Id 7 and any other id not listed above, negatives included, render SpotlightVisibleRow.
         default: {
            SettingsStore state = this.state;
            boolean enabled = this.enabled;
            int changedFlags = this.changedFlags;
            Composer composer = (Composer) o;
            SpotlightSettingsScreens.SpotlightVisibleRow(state, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
