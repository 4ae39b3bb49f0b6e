/*
 * Coroutine body that, once widgets are enabled and the layout is ready, turns a measured screen
 * size into six named rectangles and passes them, with the width and height, to the bubble
 * simulation's syncParticles. The constructor captures the two flags, the packed size and the
 * simulation. create copies these onto a new instance bound to a fresh continuation, and invoke
 * runs that copy's invokeSuspend straight away. The body never suspends, so each run finishes
 * within one call and returns Unit.
 */
package app.ui.screens;

import kotlin.ResultKt;
import androidx.compose.ui.unit.IntSize;

import java.util.List;

import animation.AndroidUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.compose.BubbleSimulation;
import bubbles.FloatingAppInit;

public final class WidgetLayoutEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Packed IntSize value. A zero size means nothing has been measured yet, and the body then does
    * nothing.
    */
   public final long $size;
   public final BubbleSimulation $sim;
   public final boolean $widgetsEnabled;
   public final boolean ready;

   public WidgetLayoutEffect(boolean widgetsEnabled, boolean ready, long size, BubbleSimulation sim, Continuation completion) {
      super(2, completion);
      this.$widgetsEnabled = widgetsEnabled;
      this.ready = ready;
      this.$size = size;
      this.$sim = sim;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resume value carries a failure, before any layout work starts.
      ResultKt.throwOnFailure(result);
      Unit unit = Unit.INSTANCE;
      // Both flags must be true. If either is false, no sync happens and the simulation keeps
      // whatever areas it had before.
      if (this.$widgetsEnabled && this.ready) {
         long zero = IntSize.Companion.getZero_YbymL2g();
         long size = this.$size;
         // Skips the zero size so the simulation is never synced against a 0 by 0 area.
         if (!IntSize.equals_impl0(size, zero)) {
            // An IntSize packs the width into the high 32 bits and the height into the low 32 bits
            float width = (int)(size >> 32);
            float height = (int)(4294967295L & size);
            // The center area width is 80% of the screen width. For a 1080 by 2400 screen this
            // gives 864.
            float baseSize = 0.8F * width;
            // After the key, the four numbers act as x, y, width and height, as the arithmetic
            // below shows. The battery area sits near the top-left corner, 16 in and 8 down.
            FloatingAppInit battery = new FloatingAppInit("battery", 16.0F, 8.0F, 180.0F, 56.0F);
            // Centers a 220 wide area. At width 1080 it starts at x = 430.
            FloatingAppInit fps = new FloatingAppInit("fps", (width - 220.0F) / 2.0F, 8.0F, 220.0F, 56.0F);
            // Right-aligns the 180 wide time area with a 16 margin, giving 884 at width 1080. On
            // screens under 196 wide, the clamp below pins it to 0.
            float timeLeft = width - 180.0F - 16.0F;
            if (timeLeft < 0.0F) {
               timeLeft = 0.0F;
            }

            FloatingAppInit time = new FloatingAppInit("time", timeLeft, 8.0F, 180.0F, 56.0F);
            // Centers by baseSize, not by the widened width. On a 200 wide screen, left is (200 -
            // 160) / 2 = 20, while the width used is 220.
            float centerLeft = (width - baseSize) / 2.0F;
            if (centerLeft < 0.0F) {
               centerLeft = 0.0F;
            }

            // Vertically centers the 120 high area. At height 2400 the top is 1140, and screens
            // under 120 high clamp to 0.
            float centerTop = (height - 120.0F) / 2.0F;
            if (centerTop < 0.0F) {
               centerTop = 0.0F;
            }

            // Keeps the center area at least 220 wide.
            float centerWidth = baseSize < 220.0F ? 220.0F : baseSize;
            FloatingAppInit center = new FloatingAppInit("center", centerLeft, centerTop, centerWidth, 120.0F);
            // The 56-square volume buttons sit 72 above the bottom edge, leaving a 16 gap. At
            // height 2400 their top is 2328.
            float volDownTop = height - 72.0F;
            if (volDownTop < 0.0F) {
               volDownTop = 0.0F;
            }

            FloatingAppInit volDown = new FloatingAppInit("volDown", 16.0F, volDownTop, 56.0F, 56.0F);
            // Right edge minus 72 places the up button 16 from the right: 1008 at width 1080.
            float volUpLeft = width - 72.0F;
            if (volUpLeft < 0.0F) {
               volUpLeft = 0.0F;
            }

            float volUpTop = height - 72.0F;
            if (volUpTop < 0.0F) {
               volUpTop = 0.0F;
            }

            FloatingAppInit volUp = new FloatingAppInit("volUp", volUpLeft, volUpTop, 56.0F, 56.0F);
            // The array order sets the order in which the areas reach the simulation.
            FloatingAppInit[] areas = new FloatingAppInit[6];
            areas[0] = battery;
            areas[1] = fps;
            areas[2] = time;
            areas[3] = center;
            areas[4] = volDown;
            areas[5] = volUp;
            List list = AndroidUtils.listOfAll(areas);
            // Passes the float width and height along with the areas, so the simulation works
            // against this exact size.
            this.$sim.syncParticles(width, height, list);
         }
      }

      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Returns a fresh copy with the same captured values. The incoming value is not used.
      return new WidgetLayoutEffect(this.$widgetsEnabled, this.ready, this.$size, this.$sim, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a new instance through create and runs it at once, with Unit as the resume value.
      return ((WidgetLayoutEffect)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
