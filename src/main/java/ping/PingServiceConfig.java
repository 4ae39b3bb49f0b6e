/*
 * Holds the three Bluetooth runtime permissions and builds the Intent that starts PingService for
 * a given profile.
 */
package ping;

import android.content.Context;
import android.content.Intent;

import jr.brian.ping.PingService;

public abstract class PingServiceConfig {
   public static final String[] BLUETOOTH_PERMISSIONS = {"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
         "android.permission.BLUETOOTH_ADVERTISE"};

   public static Intent createServiceIntent(Context context, PingProfile profile) {
      Intent intent = new Intent(context, PingService.class);
      // The profile is stored in its encoded form under the key extra_profile. Anything reading it
      // back has to use that same key.
      intent.putExtra("extra_profile", profile.encode());
      return intent;
   }
}
