/*
 * Coroutine body that turns the distance between a press start position and the current drag
 * position into a normalized two-axis value. It sends that value to Singleton's forward or reverse
 * handler. The current mode picks the handler: ordinal 0 uses forward, 1 uses reverse, and 2 uses
 * forward or reverse depending on the inverted flag. create copies the captured states and start
 * offset onto a new instance, and invoke runs it straight away. The body never suspends.
 */
package app.ui.screens;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import app.control.Singleton;
import app.core.CompanionHolder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.display.FocusUtilsKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.launcher.PressDragMode;

public final class PressDragEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds null until a drag position exists. While null, every mode sends nothing.
    */
   public final MutableState<Offset> dragOffset;
   public final MutableState<Boolean> inverted;
   public final State<PressDragMode> mode;
   /**
    * Packed Offset of the press origin, with x in the high 32 bits.
    */
   public final long startOffset;

   public PressDragEffect(State mode, MutableState dragOffset, long startOffset, MutableState inverted, Continuation $completion) {
      super(2, $completion);
      this.mode = mode;
      this.dragOffset = dragOffset;
      this.startOffset = startOffset;
      this.inverted = inverted;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      // The mode is read once per run. An ordinal outside 0 to 2 throws
      // NoWhenBranchMatchedException.
      switch (((PressDragMode)this.mode.getValue()).ordinal()) {
         case 0:
            Offset forwardOffset = (Offset)this.dragOffset.getValue();
            if (forwardOffset != null) {
               // An Offset packs x into the high 32 bits and y into the low 32 bits
               long dragOffset = forwardOffset.unbox_impl();
               // Start minus current, so dragging left or up gives positive values.
               float dragX = Float.intBitsToFloat((int)(this.startOffset >> 32)) - Float.intBitsToFloat((int)(dragOffset >> 32));
               float dragY = Float.intBitsToFloat((int)(this.startOffset & 4294967295L)) - Float.intBitsToFloat((int)(dragOffset & 4294967295L));
               // Each axis is divided by 100 so that 100 units span the full range, then clamped.
               // Start (300, 500) with current (250, 620) gives 50 / 100 = 0.5 and -120 / 100 =
               // -1.2, which clamps to -1.
               float normX = FocusUtilsKt.coerceIn(dragX / 100.0F, -1.0F, 1.0F);
               float normY = FocusUtilsKt.coerceIn(dragY / 100.0F, -1.0F, 1.0F);
               CompanionHolder holder = Singleton.holder;
               Singleton.applyForward(normX, normY);
            }
            break;
         case 1:
            // Same delta and clamping as mode 0, but the result goes to the reverse handler.
            Offset reverseOffset = (Offset)this.dragOffset.getValue();
            if (reverseOffset != null) {
               long dragOffset = reverseOffset.unbox_impl();
               float dragX = Float.intBitsToFloat((int)(this.startOffset >> 32)) - Float.intBitsToFloat((int)(dragOffset >> 32));
               float dragY = Float.intBitsToFloat((int)(this.startOffset & 4294967295L)) - Float.intBitsToFloat((int)(dragOffset & 4294967295L));
               float normX = FocusUtilsKt.coerceIn(dragX / 100.0F, -1.0F, 1.0F);
               float normY = FocusUtilsKt.coerceIn(dragY / 100.0F, -1.0F, 1.0F);
               CompanionHolder holder = Singleton.holder;
               Singleton.applyReverse(normX, normY);
            }
            break;
         case 2:
            // With inverted set, this mode behaves like mode 0. Otherwise it behaves like mode 1.
            if ((Boolean)this.inverted.getValue()) {
               Offset invertedOffset = (Offset)this.dragOffset.getValue();
               if (invertedOffset != null) {
                  long dragOffset = invertedOffset.unbox_impl();
                  float dragX = Float.intBitsToFloat((int)(this.startOffset >> 32)) - Float.intBitsToFloat((int)(dragOffset >> 32));
                  float dragY = Float.intBitsToFloat((int)(this.startOffset & 4294967295L)) - Float.intBitsToFloat((int)(dragOffset & 4294967295L));
                  float normX = FocusUtilsKt.coerceIn(dragX / 100.0F, -1.0F, 1.0F);
                  float normY = FocusUtilsKt.coerceIn(dragY / 100.0F, -1.0F, 1.0F);
                  CompanionHolder holder = Singleton.holder;
                  Singleton.applyForward(normX, normY);
               }
            } else {
               Offset directOffset = (Offset)this.dragOffset.getValue();
               if (directOffset != null) {
                  long dragOffset = directOffset.unbox_impl();
                  float dragX = Float.intBitsToFloat((int)(this.startOffset >> 32)) - Float.intBitsToFloat((int)(dragOffset >> 32));
                  float dragY = Float.intBitsToFloat((int)(this.startOffset & 4294967295L)) - Float.intBitsToFloat((int)(dragOffset & 4294967295L));
                  float normX = FocusUtilsKt.coerceIn(dragX / 100.0F, -1.0F, 1.0F);
                  float normY = FocusUtilsKt.coerceIn(dragY / 100.0F, -1.0F, 1.0F);
                  CompanionHolder holder = Singleton.holder;
                  Singleton.applyReverse(normX, normY);
               }
            }
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation $completion) {
      // Returns a fresh copy with the same states and start offset. The incoming value is not
      // used.
      return new PressDragEffect(this.mode, this.dragOffset, this.startOffset, this.inverted, $completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a new instance through create and runs it at once. Unit is returned whatever the
      // body does.
      PressDragEffect effect = (PressDragEffect)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      effect.invokeSuspend(unit);
      return unit;
   }
}
