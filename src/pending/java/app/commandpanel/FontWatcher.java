/*
 * Reference-counts start and stop calls so font refreshing runs only while at least one caller
 * holds it started. The first start installs the provider's refresh callback, configuration
 * listener and broadcast receiver and launches a coroutine in scope; every start then offers an
 * update to updater. The last matching stop removes those registrations, cancels that job and
 * launches a stop task; releaseResources sets fontLoader to null, deletes the font file and drops
 * the cached palette.
 */
package app.commandpanel;

import app.esde2.AppUtils;
import brirevan.helpers.HomeUtils;
import app.launcher2.CommandPanelPalette;
import app.library.StopTask;
import tasks.SuspendTask;
import app.ui.CallbackInvoker;

import kotlin.Unit;

import coroutines.CoroutineJob;
import coroutines.CoroutineLauncher;
import coroutines.JingleJob;

public final class FontWatcher implements StartStopListener {
    public PaletteProvider lookupRegistry;
    public ThemeFileHolder fontStore;
    public flow.MutableStateFlow fontLoader;
    public flow.BooleanFlow loaderScope;
    public scopes.CoroutineScopeHolder scope;
    public channels.ObservedStateSet updater;
    public CoroutineJob refreshJob;
    public boolean active;
    public volatile CommandPanelPalette pendingCache;
    public volatile int startCount;

    @Override
    public final void resume() {
        // Updates are only signalled while started.
        if (startCount > 0) {
            updater.offer(Unit.INSTANCE);
        }
    }

    public final void releaseResources() {
        fontLoader.set(null);
        ThemeFileHolder loadFonts = fontStore;
        try {
            loadFonts.file.delete();
        } catch (Throwable failure) {
            HomeUtils.wrapFailure(failure);
        }
        pendingCache = null;
    }

    @Override
    public final void start() {
        startCount++;
        // Only the first start registers, so nothing is registered twice.
        if (startCount == 1) {
            PaletteProvider registry = lookupRegistry;

            registry.refreshCallback = new CallbackInvoker(0, this, FontWatcher.class, "refresh", "refresh()V", 0, 12);
            registry.context.registerComponentCallbacks(registry.configListener);
            // Flag 4: the receiver is not exported.
            registry.context.registerReceiver(registry.reloadObserver, AppUtils.themeProviderPackageFilter(), null, null, 4);
            refreshJob = CoroutineLauncher.launch(scope, null, null, new SuspendTask(8, this, null), 3);
        }
        resume();
    }

    @Override
    public final void stop() {
        // Unmatched stops are ignored, keeping the count from going negative.
        if (startCount == 0) {
            return;
        }
        startCount--;
        if (startCount > 0) {
            return;
        }
        PaletteProvider registry = lookupRegistry;
        registry.refreshCallback = null;
        registry.context.unregisterComponentCallbacks(registry.configListener);
        registry.context.unregisterReceiver(registry.reloadObserver);
        JingleJob coroutineJob = refreshJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        refreshJob = null;
        CoroutineLauncher.launch(scope, null, null, new StopTask(1, this, null), 3);
    }
}
