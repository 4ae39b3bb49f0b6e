/*
 * A no-argument callback that pairs a click action with haptic feedback. The kind picks the order:
 * kind 1 runs onClick first, and every other kind triggers the haptics first.
 */
package app.ui.dialog;

import app.scroll.HapticSelectionState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SequenceAction2 implements Function0 {
   public Function0 onClick;
   public HapticSelectionState haptics;
   /**
    * Fixed at construction. Both onClick and haptics must be set before invoke, since every kind
    * calls both.
    */
   public final int kind;

   public SequenceAction2(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.haptics.trigger();
            this.onClick.invoke();
            break;
         case 1:
            // Runs the action before the feedback
            this.onClick.invoke();
            this.haptics.trigger();
            break;
         default:
            this.haptics.trigger();
            this.onClick.invoke();
            break;
      }
      return Unit.INSTANCE;
   }
}
