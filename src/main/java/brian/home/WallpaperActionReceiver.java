package brian.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver WallpaperReceiverEntryPoint is generated for. No file tells what it does on receive:
 * no file sends it a broadcast or injects it a member, and the manifest does not register it, so
 * it does nothing with what it receives.
 */
public final class WallpaperActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
