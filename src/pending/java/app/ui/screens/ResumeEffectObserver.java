/*
 * Lifecycle observer that runs the permission state load again on the given scope whenever its
 * owner resumes; PermissionStateLoader writes the results into the four MutableState fields. All
 * fields must be assigned before the observer is registered.
 */
package app.ui.screens;

import kotlinx.coroutines.BuildersKt;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.core.PermissionStateLoader;
import app.launcher.TimedListCache;

import kotlinx.coroutines.CoroutineScope;

public final class ResumeEffectObserver implements LifecycleEventObserver {
    public CoroutineScope scope;
    public Context context;
    public TimedListCache settingsStore;
    public MutableState state1;
    public MutableState state2;
    public MutableState state3;
    public MutableState state4;

    public ResumeEffectObserver() {
    }

    // Reloads the permission state each time the lifecycle resumes.
    @Override
	public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_RESUME does any work. A new loader is built for each event, so every resume
        // starts its own coroutine, and this observer does not cancel earlier runs.
        if (event == Lifecycle.Event.ON_RESUME) {
            BuildersKt.launch$default(scope, null, null,
                    new PermissionStateLoader(context, false, settingsStore, state1, state2, state3, state4, null),
                    3, null);
        }
    }
}
