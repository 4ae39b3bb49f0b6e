/*
 * Broadcast receiver that, for every intent it gets, calls WallpaperStateStore.refreshPowerState
 * with the context.
 */
package wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class WallpaperReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        WallpaperStateStore.refreshPowerState(context);
    }
}
