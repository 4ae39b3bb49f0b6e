/*
 * Receives the outcome of Bluetooth LE advertising for a PingManager. A successful start is only
 * logged. A failed start is logged with its error code, and then an empty task is posted to the
 * owner's handler.
 */
package ping;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.os.Handler;
import android.util.Log;

import java.lang.invoke.VarHandle;

public final class PingAdvertiseCallback extends AdvertiseCallback {
   public final PingManager owner;

   public PingAdvertiseCallback(PingManager owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onStartFailure(int errorCode) {
      Log.e("PingManager", "Advertising failed: " + errorCode);
      Handler handler = this.owner.handler;
      NoOpRunnable task = new NoOpRunnable();
      // The fence makes the writes that built the task visible before the post hands it to the
      // handler's thread.
      VarHandle.storeStoreFence();
      handler.post(task);
   }

   @Override
   public final void onStartSuccess(AdvertiseSettings settingsInEffect) {
      Log.d("PingManager", "Advertising started");
   }
}
