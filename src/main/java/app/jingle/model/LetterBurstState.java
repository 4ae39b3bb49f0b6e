/*
 * Mutable value object describing one letter burst: a character, its color list, a confetti
 * preset, formation and hold timings and a particle count, with field-by-field equality, a
 * matching hash and a readable string form.
 */
package app.jingle.model;

import app.animation3.LayoutModifiers;
import app.glyph.KonfettiType;
import app.text.HashCombinerKt;
import app.library.ComposeHelpers;

import java.util.List;

public final class LetterBurstState {
   public char char01;
   public List colors;
   public KonfettiType burstPreset;
   public int formationMs;
   public long holdMs;
   public int particleCount;

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LetterBurstState) {
            LetterBurstState state = (LetterBurstState)other;
            // All six fields must match; colors uses List.equals, so element order and element
            // equality both count, burstPreset is compared by identity, and a null colors on this
            // side throws NullPointerException.
            if (this.char01 != state.char01 || !this.colors.equals(state.colors) || this.burstPreset != state.burstPreset || this.formationMs != state.formationMs || this.holdMs != state.holdMs || this.particleCount != state.particleCount) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Starts from the char's hash times 31, mixes in colors, then adds burstPreset's hash,
      // passes 31 to each combine helper for formationMs and holdMs, and adds particleCount's hash
      // last, so every field equals checks feeds in; burstPreset must be non-null.
      return Integer.hashCode(this.particleCount)
         + HashCombinerKt.combineLongHash(
            this.holdMs,
            LayoutModifiers.combineIntHash(this.formationMs, (this.burstPreset.hashCode() + ComposeHelpers.hashWithList(Character.hashCode(this.char01) * 31, 31, this.colors)) * 31, 31),
            31
         );
   }

   @Override
   public String toString() {
      // Copies every field to a local, then appends them in declaration order, with the char field
      // shown under the label char rather than char01.
      char character = this.char01;
      List colors = this.colors;
      KonfettiType burstPreset = this.burstPreset;
      int formationMs = this.formationMs;
      long holdMs = this.holdMs;
      int particleCount = this.particleCount;
      StringBuilder builder = new StringBuilder("LetterBurstState(char=");
      builder.append(character);
      builder.append(", colors=");
      builder.append(colors);
      builder.append(", burstPreset=");
      builder.append(burstPreset);
      builder.append(", formationMs=");
      builder.append(formationMs);
      builder.append(", holdMs=");
      builder.append(holdMs);
      builder.append(", particleCount=");
      builder.append(particleCount);
      builder.append(")");
      return builder.toString();
   }
}
