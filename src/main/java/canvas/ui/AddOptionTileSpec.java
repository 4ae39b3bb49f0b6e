/*
 * Holds one tile of an add-option picker: the chosen option, its icon and a label resource id,
 * with value equality over all three.
 */
package canvas.ui;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class AddOptionTileSpec {
   public final CanvasAddOptionType choice;
   public final ImageVector icon;
   public final int labelRes;

   public AddOptionTileSpec(CanvasAddOptionType choice, ImageVector icon, int labelRes) {
      this.choice = choice;
      this.icon = icon;
      this.labelRes = labelRes;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         matches: {
            if (other instanceof AddOptionTileSpec) {
               AddOptionTileSpec spec = (AddOptionTileSpec)other;
               // The choice is compared by identity and the icon with equals. A null icon on this
               // side makes equals throw a NullPointerException instead of returning false.
               if (this.choice == spec.choice && this.icon.equals(spec.icon) && this.labelRes == spec.labelRes) {
                  break matches;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public final int hashCode() {
      // Computes (choice * 31 + icon) * 31 + labelRes, so two specs that are equal always get the
      // same hash.
      return Integer.hashCode(this.labelRes) + (this.choice.hashCode() * 31 + this.icon.hashCode()) * 31;
   }

   @Override
   public final String toString() {
      return (new StringBuilder("AddOptionTileSpec(choice=")).append(this.choice).append(", icon=").append(this.icon).append(", labelRes=").append(this.labelRes).append(")").toString();
   }
}
