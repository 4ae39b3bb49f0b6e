/*
 * Reference-counted owner of the command panel fonts. The first start sets the FontsProvider
 * refresh callback, registers its broadcast receiver and launches a refresh task on lock. The last
 * stop undoes those steps, cancels that task and launches a FontSyncJob that turns off content
 * observation if the controller is still unused. Every start also calls resume, which signals
 * refreshChannel only while some holder remains.
 */
package app.commandpanel;

import app.esde2.AppUtils;
import app.launcher3.ThemeStore;
import tasks.SuspendTask;
import app.ui.CallbackInvoker;

import brirevan.helpers.HomeUtils;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.EmptySet;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;

public final class FontThemeController implements StartStopListener {
    public FontsProvider fontsProvider;
    public ThemeFileHolder fileHolder;
    public ThemeStore store;
    public MutableStateFlow scope;
    public StateFlow dispatcher;
    public CoroutineScope lock;
    public Channel refreshChannel;
    public Job refreshJob;
    public boolean started;
    public volatile CommandPanelFonts cachedFonts;
    /**
     * Counts outstanding start calls. It is volatile so that coroutine jobs see the latest value.
     */
    public volatile int refCount;

    @Override
    public final void resume() {
        if (this.refCount > 0) {
            // trySend never suspends, so if the channel cannot take the signal, the signal is
            // dropped.
            this.refreshChannel.trySend(Unit.INSTANCE);
        }
    }

    /**
     * Resets the state flow, deletes the theme file, prunes stored fonts against an empty set and
     * drops the cached copy, in that order.
     */
    public final void clearFonts() {
        this.scope.setValue(null);
        ThemeFileHolder fileHolder = this.fileHolder;
        try {
            // A delete failure is caught and passed to wrapFailure, so the remaining steps still
            // run.
            fileHolder.file.delete();
        } catch (Throwable th) {
            HomeUtils.wrapFailure(th);
        }
        this.store.pruneFonts(EmptySet.INSTANCE);
        this.cachedFonts = null;
    }

    @Override
    public final void start() {
        this.refCount++;
        // Setup happens only on the 0-to-1 transition, so nested starts share one receiver and one
        // refresh job.
        if (this.refCount == 1) {
            FontsProvider fontsProvider = this.fontsProvider;
            fontsProvider.refreshCallback = new CallbackInvoker(0, this, FontThemeController.class, "refresh", "refresh()V", 0, 11);
            fontsProvider.context.registerReceiver(fontsProvider.reloadObserver, AppUtils.themeProviderPackageFilter(), null, null, 4);
            this.refreshJob = BuildersKt.launch(this.lock, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(7, this, null));
        }
        // Every start, not only the first, asks for a refresh.
        resume();
    }

    @Override
    public final void stop() {
        // A stop while the count is already zero is ignored, so the count never goes negative.
        if (this.refCount != 0) {
            this.refCount--;
            if (this.refCount <= 0) {
                FontsProvider fontsProvider = this.fontsProvider;
                fontsProvider.refreshCallback = null;
                fontsProvider.context.unregisterReceiver(fontsProvider.reloadObserver);
                Job job = this.refreshJob;
                if (job != null) {
                    job.cancel(null);
                }
                // refreshJob is cleared so that the next first start launches a new refresh task.
                this.refreshJob = null;
                // Observation is switched off inside a job that re-checks refCount, so a quick
                // restart keeps the observer registered.
                BuildersKt.launch(this.lock, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FontSyncJob(this, null, 1));
            }
        }
    }
}
