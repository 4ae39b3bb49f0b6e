/*
 * Attaches a saved-state registry to its owner's lifecycle at most once. attach first checks that
 * the owner is still INITIALIZED and not yet attached. It then runs the onAttached callback and
 * registers a LifecycleEventHandler pointed back at this object.
 */
package app.lifecycle;

import app.core.LifecycleEventHandler;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;

import app.components.UpdateComponents;

import app.actions.ActionLambda;

import app.support.ArrangementHelper;

public final class SavedStateRestarter {
    public UpdateComponents owner;
    public ActionLambda onAttached;
    public ArrangementHelper registry;
    public LinkedHashMap providers;
    public boolean attached;
    public Bundle restoredState;
    public boolean restored;
    public boolean restoreConsumed;

    public final void attach() {
        LifecycleOwner lifecycleOwner = this.owner;
        // Each failed check reports through Check.fail and then returns, so nothing is registered
        // and attached stays unchanged.
        if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            app.checks.Check.fail("Restarter must be created only during owner's initialization stage");
            return;
        }
        if (this.attached) {
            app.checks.Check.fail("SavedStateRegistry was already attached.");
            return;
        }
        this.onAttached.invoke();
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        LifecycleEventHandler lifecycleEventHandler = new LifecycleEventHandler(3);
        lifecycleEventHandler.target = this;
        // Make the observer's fields visible before it is registered.
        VarHandle.storeStoreFence();
        lifecycle.addObserver(lifecycleEventHandler);
        // The flag is set only after registration, so a later call stops at the second check.
        this.attached = true;
    }
}
