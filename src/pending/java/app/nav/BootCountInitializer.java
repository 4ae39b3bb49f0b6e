package app.nav;

import android.content.Context;
import android.provider.Settings;

import androidx.media3.common.util.g_2;

import java.lang.invoke.VarHandle;
import java.util.concurrent.ThreadPoolExecutor;

import brirevan.helpers.HomeUtils;
import app.util3.AppUtils;

import config.LoaderCallback;

import core.FailureResult;

import emoji.EmojiLoader;

public final class BootCountInitializer implements EmojiLoader {
    public Context context;

    @Override
    public void load(LoaderCallback param) {
        // The work runs on this separate executor, so load() returns without waiting for it.
        ThreadPoolExecutor ex = AppUtils.createExecutor("EmojiCompatInitializer");
        g_2 helper = new g_2(0xA);
        helper.d = this;
        helper.c = param;
        helper.e = ex;
        // Orders the three field stores before execute() hands the object to another thread.
        VarHandle.storeStoreFence();
        ex.execute(helper);
    }

    /**
     * Returns null when the setting is missing or cannot be read; context must be set first.
     */
    public Integer getBootCount() {
        Object boot;
        try {
            boot = Integer.valueOf(Settings.Global.getInt(context.getContentResolver(), "boot_count"));
        } catch (Throwable r) {
            boot = HomeUtils.createFailure(r);
        }
        if (boot instanceof FailureResult) {
            boot = null;
        }
        return (Integer) boot;
    }
}
