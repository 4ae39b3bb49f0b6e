/*
 * Holds the state of one ping exchange: the pending byte chunks, six one-shot results for the
 * connect, write, read, MTU, service discovery and notification steps, and a SessionHandler bound
 * to this session. failAll completes every one of the six results with the same error, so no step
 * is left pending after a failure.
 */
package ping;

import app.coroutines.CoroutineBuilders;
import app.coroutines.PendingResult;

public final class PingSession {
   public byte[][] chunks;
   public final PendingResult connectResult = CoroutineBuilders.completable();
   public final PendingResult writeResult = CoroutineBuilders.completable();
   public final PendingResult readResult = CoroutineBuilders.completable();
   public final PendingResult mtuResult = CoroutineBuilders.completable();
   public final PendingResult discoverResult = CoroutineBuilders.completable();
   public final PendingResult notifyResult = CoroutineBuilders.completable();
   public final SessionHandler handler;

   public PingSession() {
      // Field initializers run before this body, so all six results already exist when the handler
      // receives this session.
      this.handler = new SessionHandler(this);
   }

   public static final void failAll(PingSession session, Exception error) {
      session.connectResult.completeWithError(error);
      session.writeResult.completeWithError(error);
      session.readResult.completeWithError(error);
      session.mtuResult.completeWithError(error);
      session.discoverResult.completeWithError(error);
      session.notifyResult.completeWithError(error);
   }
}
