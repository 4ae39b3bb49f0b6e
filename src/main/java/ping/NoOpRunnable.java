/*
 * A Runnable whose run does nothing, for places that require a task.
 */
package ping;

public final class NoOpRunnable implements Runnable {
   @Override
   public final void run() {
   }
}
