/*
 * Hosts the deck screen away from the default display and records how each visit ends. On creation
 * it stamps the shared play state with a start time, turns effects on in the shared settings
 * editor, refreshes any pending connection manager, and starts listening for display changes. On
 * destruction it turns effects off, picks an exit reason from the ready and covered flags, and
 * writes a new play state whose retry count depends on that reason and on how long the screen
 * stayed up. onStart and onStop keep the covered flag that onDestroy reads, and finishing after a
 * move to the default display counts as a deliberate exit.
 */
package jr.brian.calvivio.shell;

import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Display;

import app.ui2.FocusRequesterFactory;

import app.util2.ConnectionManager;

import state.ExitReason;
import flags.FeatureFlags;
import flags.PlayState;
import state.SearchStageState;
import state.SettingsEditor;

import app.scroll.DisplayChangeListener;

import app.shell.ToastState;
import app.shell.ScreenActivity;

import java.lang.invoke.VarHandle;

import app.input.CompanionMode;

public final class JarnDeckActivity extends ScreenActivity {
    public final CompanionMode type = CompanionMode.Deck;
    /**
     * Registered in onCreate with a main-looper handler and unregistered in onDestroy, but only
     * when displayId is non-null.
     */
    public final DisplayChangeListener displayListener;
    /**
     * Set only when onCreate runs its setup, and null if getDisplay returned null; onDestroy skips
     * all of its teardown while this is null.
     */
    public Integer displayId;
    /**
     * True only after a stop that was neither a finish nor a configuration change while the
     * display was still on, meaning something else came over the screen; onStart clears it.
     */
    public boolean covered;

    public JarnDeckActivity() {
        DisplayChangeListener listener = new DisplayChangeListener(1);
        listener.owner = this;
        // The fence makes the owner write visible before the listener is published in the final
        // field.
        VarHandle.storeStoreFence();
        this.displayListener = listener;
    }

    @Override
    public final CompanionMode getScreenKind() {
        return this.type;
    }

    // Only runs away from the default display.
    @Override
    public final boolean canRun() {
        Display display = getDisplay();
        // A null display is not treated as the default, so the activity may run when no display is
        // known.
        return !(display != null && display.getDisplayId() == 0);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (!canRun()) {
            // Setting ready before finishing makes onDestroy classify this close as Deliberate
            // rather than Unexpected.
            this.ready = true;
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!isFinishing()) {
            Display display = getDisplay();
            this.displayId = display != null ? Integer.valueOf(display.getDisplayId()) : null;
            PlayState current = ToastState.playState;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The retry count carries over unchanged; the start time recorded here is what
            // onDestroy measures the 30-second rule against.
            ToastState.playState = new PlayState(false, current.retryCount, Long.valueOf(elapsedRealtime), 39);
            SettingsEditor editor = FeatureFlags.editor;
            editor.effectsEnabled = true;
            editor.changed = true;
            // The snapshot is cleared before enabling, so each visit starts from a fresh search
            // stage.
            editor.update(editor.snapshot().cleared().withEnabled(true));
            FocusRequesterFactory.propagate(editor, editor.adapter);
            ConnectionManager connectionManager = ToastState.pending;
            if (connectionManager != null) {
                connectionManager.refresh();
            }
            DisplayManager systemService = getSystemService(DisplayManager.class);
            systemService.registerDisplayListener(this.displayListener, new Handler(Looper.getMainLooper()));
        }
    }

    @Override
    public final void onDestroy() {
        if (this.displayId != null) {
            ExitReason classifyClose;
            // The order matters: ready wins over everything, a configuration change yields null so
            // the play state is left untouched, and covered is checked before falling back to
            // Unexpected.
            if (this.ready) {
                classifyClose = ExitReason.Deliberate;
            } else if (isChangingConfigurations()) {
                classifyClose = null;
            } else if (this.covered) {
                classifyClose = ExitReason.Covered;
            } else {
                classifyClose = ExitReason.Unexpected;
            }
            SettingsEditor editor = FeatureFlags.editor;
            editor.effectsEnabled = false;
            editor.changed = true;
            // Effects are switched off on every destroy that had setup, including configuration
            // changes.
            editor.update(editor.snapshot().withEnabled(false));
            FocusRequesterFactory.propagate(editor, editor.adapter);
            if (classifyClose != null) {
                SearchStageState snapshot = editor.snapshot();
                // A search stage that is neither active nor finished downgrades Covered or
                // Unexpected to Deliberate, so nothing is counted against the retry count.
                if (!snapshot.active && !snapshot.finished) {
                    classifyClose = ExitReason.Deliberate;
                }
                PlayState current = ToastState.playState;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                PlayState next;
                if (classifyClose == ExitReason.Deliberate) {
                    // A deliberate exit resets the retry count to zero and drops the start time.
                    next = new PlayState(false, 0, null, 63);
                } else {
                    // The retry count is cleared once the deck has stayed up for 30 seconds.
                    Long startedAt = current.startedAt;
                    // For example, started at 10000 and destroyed at 45000 gives 35000, which is
                    // at least 30000, so the count resets; destroyed at 25000 gives 15000, so the
                    // old count is kept.
                    boolean ranLongEnough = startedAt != null && elapsedRealtime - startedAt.longValue() >= 30000L;
                    next = new PlayState(classifyClose == ExitReason.Covered, ranLongEnough ? 0 : current.retryCount, null, 52);
                }
                ToastState.playState = next;
                if (classifyClose != ExitReason.Deliberate) {
                    // Only non-deliberate exits collapse the search stage.
                    editor.dispatch(SearchStageState::collapsed);
                }
                ConnectionManager connectionManager = ToastState.pending;
                if (connectionManager != null) {
                    connectionManager.refresh();
                }
            }
            getSystemService(DisplayManager.class).unregisterDisplayListener(this.displayListener);
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.covered = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        boolean covered = false;
        // Finishing and configuration changes never count as covered, so those paths keep their
        // own exit classification.
        if (!isFinishing() && !isChangingConfigurations()) {
            Display display = getDisplay();
            if (display != null && display.getState() == Display.STATE_ON) {
                covered = true;
            }
        }
        this.covered = covered;
    }
}
