/*
 * Component callbacks that forward any configuration change to the owning PaletteProvider's
 * refresh callback, if one is set. Low-memory calls do nothing.
 */
package app.commandpanel;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import app.ui.CallbackInvoker;

public final class ConfigChangeListener implements ComponentCallbacks {
    public PaletteProvider owner;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // The volatile field is read once into a local, so a concurrent clear cannot null it
        // between the check and the call.
        CallbackInvoker callbackInvoker = this.owner.refreshCallback;
        if (callbackInvoker != null) {
            callbackInvoker.invoke();
        }
    }

    @Override
    public final void onLowMemory() {
    }
}
