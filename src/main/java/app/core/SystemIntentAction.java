/*
 * Groups several no-argument callbacks, with kind choosing which one runs. Kinds 3 and 4 build
 * Coil image caches and return them. The other kinds start a screen from the shared context field
 * and return Unit. That screen is the results activity, an issue-report link, or a system settings
 * page. context must be set before invoke(). Any kind without its own case, such as 0 or 8, opens
 * the install-unknown-apps setting.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;

import coil.disk.DiskCache;
import coil.memory.MemoryCache;

import java.io.File;

import jr.brian.home.R;
import jr.brian.home.esde.ui.PriteNexResultsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SystemIntentAction implements Function0 {
    /**
     * Read once at the top of invoke(), so it must be assigned before the call.
     */
    public Context context;
    public final int kind;

    public SystemIntentAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (kind) {
            case 3:
                // Limits the memory cache to 30% of the memory Coil treats as available to the
                // app.
                return new MemoryCache.Builder(context).maxSizePercent(0.3d).build();
            case 4:
                // 100 MiB disk cache for images
                DiskCache.Builder builder = new DiskCache.Builder();
                // Places the image cache in a subfolder of the app's cache directory, which the
                // system may clear when storage runs low.
                File cacheDir = context.getCacheDir();
                cacheDir.getClass();
                return builder.directory(kotlin.io.FilesKt.resolve(cacheDir, "esde_image_cache")).maxSizeBytes(104857600L).build();
            case 5:
                // Targets the results activity explicitly by class, so no other app can receive
                // this intent.
                Intent intent = new Intent(context, PriteNexResultsActivity.class);
                // a new task; a results screen already open is brought to the front
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                ActivityOptions makeBasic = ActivityOptions.makeBasic();
                // open on the default display
                makeBasic.setLaunchDisplayId(Display.DEFAULT_DISPLAY);
                // The options bundle carries the display choice made just above; without it the
                // system picks the display.
                context.startActivity(intent, makeBasic.toBundle());
                return unit;
            case 6:
                // Opens the issue-report address from a string resource in whichever app handles
                // VIEW for it; unlike kinds 10 to 12, no new-task flag is added.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(context.getString(R.string.crash_logs_report_issue_url))));
                return unit;
            case 7:
                // Opens the system list of apps that can be granted usage access.
                context.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                return unit;
            case 10:
                // Kind 10 opens the Wi-Fi settings panel; kind 11 opens Bluetooth settings and
                // kind 12 opens the main settings, all in a new task.
                context.startActivity(new Intent("android.settings.panel.action.WIFI").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return unit;
            case 11:
                context.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return unit;
            case 12:
                context.startActivity(new Intent("android.settings.SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return unit;
            default:
                context.getClass();
                Intent intent2 = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                // The package: URI points the settings screen at this app's own entry.
                intent2.setData(Uri.parse("package:" + context.getPackageName()));
                // setFlags replaces any existing flags rather than adding to them.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
                return unit;
        }
    }
}
