/*
 * Applies one navigation step to the grab session of a CanvasTouchState. The variant chooses a
 * one-step moveBy in one of four directions, a -1 or 1 shiftAlongAxis, or a swap between the Width
 * and Height axes. Each branch reads the session once, may replace it, and always passes the
 * result back to setSession, including a null session.
 */
package app.canvas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CanvasNavigationAction implements Function0 {
   public CanvasTouchState canvas;
   public final int variant;

   public CanvasNavigationAction(int variant) {
      this.variant = variant;
   }

   @Override
   public Object invoke() {
      CanvasTouchState touchState = this.canvas;
      // Only sessions driven by the controller are changed; others are written back unchanged.
      switch (this.variant) {
         // Variants 0 to 3 move by (0, -1), (0, 1), (-1, 0) and (1, 0), in that order.
         case 0: {
            // The controller is read on each call, and the session's driver is compared to it by
            // reference.
            EsdeImporter controller = EsdeImporter.Controller;
            CanvasGrab session = touchState.getSession();
            if (session != null) {
               if (session.driver == controller) {
                  session = session.moveBy(0, -1);
               }
            } else {
               // This assignment leaves session as it was, so a missing session reaches setSession
               // as null.
               session = null;
            }
            touchState.setSession(session);
            break;
         }
         case 1: {
            EsdeImporter controller = EsdeImporter.Controller;
            CanvasGrab session = touchState.getSession();
            if (session != null) {
               if (session.driver == controller) {
                  session = session.moveBy(0, 1);
               }
            } else {
               session = null;
            }
            touchState.setSession(session);
            break;
         }
         case 2: {
            EsdeImporter controller = EsdeImporter.Controller;
            CanvasGrab session = touchState.getSession();
            if (session != null) {
               if (session.driver == controller) {
                  session = session.moveBy(-1, 0);
               }
            } else {
               session = null;
            }
            touchState.setSession(session);
            break;
         }
         case 3: {
            EsdeImporter controller = EsdeImporter.Controller;
            CanvasGrab session = touchState.getSession();
            if (session != null) {
               if (session.driver == controller) {
                  session = session.moveBy(1, 0);
               }
            } else {
               session = null;
            }
            touchState.setSession(session);
            break;
         }
         // Variants 4 and 5 pass one signed step, -1 or 1, to shiftAlongAxis rather than an (x, y)
         // pair.
         case 4: {
            EsdeImporter controller = EsdeImporter.Controller;
            CanvasGrab session = touchState.getSession();
            if (session != null) {
               if (session.driver == controller) {
                  session = session.shiftAlongAxis(-1);
               }
            } else {
               session = null;
            }
            touchState.setSession(session);
            break;
         }
         case 5: {
            EsdeImporter controller = EsdeImporter.Controller;
            CanvasGrab session = touchState.getSession();
            if (session != null) {
               if (session.driver == controller) {
                  session = session.shiftAlongAxis(1);
               }
            } else {
               session = null;
            }
            touchState.setSession(session);
            break;
         }
         // Any variant other than 0 to 5 lands here, so an unexpected value toggles the axis
         // instead of being ignored.
         default: {
            EsdeImporter controller = EsdeImporter.Controller;
            CanvasGrab session = touchState.getSession();
            if (session != null) {
               if (session.driver == controller) {
                  // Toggle the grab axis between width and height.
                  GrabAxis axis = session.axis;
                  GrabAxis width = GrabAxis.Width;
                  // Example: Width becomes Height, and any other axis, Height included, becomes
                  // Width; only the axis argument carries a value, and the rest are null, 0 or
                  // false.
                  session = CanvasGrab.copy(session, null, null, null, 0, axis == width ? GrabAxis.Height : width, null, 0, false, null, null, 65519);
               }
            } else {
               session = null;
            }
            touchState.setSession(session);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
