/*
 * Reacts to lifecycle events of the owner it is added to, doing one job chosen by kind. On resume
 * it reloads the saved local folder set into Compose state. On create it links a back-press
 * dispatcher to the activity's platform back dispatcher. For a chosen event it runs the callback
 * held in a State. Any other kind does nothing.
 */
package app.landatro;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Set;


import androidx.activity.OnBackPressedDispatcher;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import androidx.activity.ComponentActivity;

/**
 * A single observer class covers three behaviours. kind fixes the casts of source and target, so a
 * pair of the wrong types throws ClassCastException at the first event, not at construction.
 */
public final class JingleLifecycleObserver implements LifecycleEventObserver {
    public Object source;
    public Object target;
    public final int kind;

    public JingleLifecycleObserver(int i) {
        this.kind = i;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The meaning of source and target depends on kind.
        switch (kind) {
            case 0:
                SharedPreferences sharedPreferences = (SharedPreferences) source;
                MutableState mutableState = (MutableState) target;
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The set is read fresh on every resume and copied into a sorted list, and a
                    // null result becomes an empty list.
                    Set<String> stringSet = sharedPreferences.getStringSet("jingle_local_folders", EmptySet.INSTANCE);
                    mutableState.setValue(stringSet != null ? CollectionsKt.sorted(CollectionsKt.toList((Iterable) stringSet)) : EmptyList.INSTANCE);
                    break;
                }
                break;
            case 1:
                OnBackPressedDispatcher backDispatcher = (OnBackPressedDispatcher) source;
                Activity activity = (ComponentActivity) target;
                if (event == Lifecycle.Event.ON_CREATE) {
                    backDispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
                    break;
                }
                break;
            case 2:
                Lifecycle.Event expectedEvent = (Lifecycle.Event) source;
                State state = (State) target;
                // Only the exact event stored in source triggers the callback. The callback is
                // read from the State when that event arrives, so the latest value runs rather
                // than the one present at registration.
                if (event == expectedEvent) {
                    ((Function0) state.getValue()).invoke();
                    break;
                }
                break;
        }
    }
}
