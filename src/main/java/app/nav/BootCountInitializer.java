/*
 * Reads the device boot count from global settings and exposes the wall clock. The context field
 * must be set before invoke or getBootCount is called.
 */
package app.nav;

import android.content.Context;
import android.provider.Settings;

import brirevan.helpers.HomeUtils;

import kotlin.Result;

public final class BootCountInitializer {
    public Context context;

    public BootCountInitializer() {
    }

    /** The boot count of [context]'s device, and the wall clock, for the play-session store. */
    public BootCountInitializer(Context context) {
        this.context = context;
    }

    public Integer invoke() {
        return getBootCount();
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public Integer getBootCount() {
        Object boot;
        try {
            // Without a default value, getInt throws when the setting is absent.
            boot = Integer.valueOf(Settings.Global.getInt(context.getContentResolver(), "boot_count"));
        } catch (Throwable r) {
            boot = HomeUtils.createFailure(r);
        }
        // Any exception is wrapped as a failure and then turned into null, so callers get either
        // the count or null.
        if (boot instanceof Result.Failure) {
            boot = null;
        }
        return (Integer) boot;
    }
}
