package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.prefs.AnimationStyle;
import app.prefs.BackgroundScaleMode;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart block that reruns ComposeItemData.textField with the captured arguments when its scope
 * recomposes.
 */
public final class TextFieldArgs implements Function2 {
   public String text;
   public Modifier modifier;
   public float weight;
   public AnimationStyle alignment;
   public int flags;
   public float spacing;
   public BackgroundScaleMode style;
   public int changedBits;

   @Override
   public final Object invoke(Object composer, Object changed) {
      String text = this.text;
      Modifier modifier = this.modifier;
      float weight = this.weight;
      AnimationStyle alignment = this.alignment;
      int flags = this.flags;
      float spacing = this.spacing;
      BackgroundScaleMode style = this.style;
      int changedBits = this.changedBits;
      Composer $composer = (Composer)composer;
      // Bit 0 ORed into changedBits forces a rerun. The changed argument passed in is ignored.
      ComposeItemData.textField(text, modifier, weight, alignment, flags, spacing, style, $composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
      return Unit.INSTANCE;
   }
}
