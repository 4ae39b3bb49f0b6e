/*
 * Undoes a composition's setup when it leaves: dispose removes the stored lifecycle observer from
 * its owner, then unregisters the broadcast receiver. Context and lifecycleOwner must be set
 * before dispose runs.
 */
package app.folder;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import android.content.BroadcastReceiver;

public final class ReceiverDisposableEffect implements DisposableEffectResult {

    public Context context;
    public BroadcastReceiver receiver;
    public LifecycleOwner lifecycleOwner;
    public LifecycleObserver lifecycleObserver;

    @Override
    public final void dispose() {
        this.lifecycleOwner.getLifecycle().removeObserver(this.lifecycleObserver);
        this.context.unregisterReceiver(this.receiver);
    }
}
