/*
 * Wraps a single EmulatorChoice and hands equality, hash and text to it, so a null choice makes
 * hashCode throw, and equals throw against another FoundChoice.
 */
package app.emulator;

import app.game.flow.EmulatorChoice;

public final class FoundChoice implements CanvasGridDefaults {
   public EmulatorChoice choice;

   public int hashCode() {
      return this.choice.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FoundChoice) {
            if (!this.choice.equals(((FoundChoice)other).choice)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public String toString() {
      return "Found(choice=" + this.choice + ")";
   }
}
