/*
 * Starts a PermissionLoader coroutine in the held scope each time the observed lifecycle reaches
 * ON_RESUME. It hands the loader the context, the cache and the four MutableState holders, so
 * loaded results can flow back into Compose state. All seven public fields must be assigned before
 * the observer gets events, because onStateChanged reads them on every event.
 */
package app.ui;

import kotlinx.coroutines.BuildersKt;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import app.launcher4.TimedListCache;

public final class ResumeStateObserver implements LifecycleEventObserver {
    public CoroutineScope scope;
    public Context context;
    public TimedListCache cache;
    public MutableState firstState;
    public MutableState secondState;
    public MutableState thirdState;
    public MutableState fourthState;

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        CoroutineScope coroutineScope = this.scope;
        Context context = this.context;
        TimedListCache timedListCache = this.cache;
        MutableState firstState = this.firstState;
        MutableState secondState = this.secondState;
        MutableState thirdState = this.thirdState;
        MutableState fourthState = this.fourthState;
        // Every other event is ignored, and each resume launches a fresh loader.
        if (event == Lifecycle.Event.ON_RESUME) {
            // Null context and start arguments with mask 3 leave both at their defaults, so the
            // loader runs in the scope's own context.
            BuildersKt.launch$default(coroutineScope, null, null, new PermissionLoader(context, false, timedListCache, firstState, secondState, thirdState, fourthState, null), 3, null);
        }
    }
}
