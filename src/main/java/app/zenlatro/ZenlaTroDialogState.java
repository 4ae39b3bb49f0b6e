/*
 * Holds three Compose mutable states; getVisible unboxes the visible one as a Boolean.
 */
package app.zenlatro;

import androidx.compose.runtime.MutableState;

public final class ZenlaTroDialogState {
   public MutableState replayOpen;
   public MutableState fadingOpen;
   public MutableState visible;

   public final boolean getVisible() {
      return ((Boolean)this.visible.getValue()).booleanValue();
   }
}
