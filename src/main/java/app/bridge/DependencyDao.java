/*
 * Holds two untyped slots, data and owner, whose meaning depends on which interface method the
 * caller uses. When a particle system ends, it sets a state to DONE and runs a callback. As a
 * remote call it sends a Payload to the single string target in data. As a Hilt builder it builds
 * a service component. It also turns a set of companion modes into a game cover. For the builder,
 * service must be called before build, because build checks owner.
 */
package app.bridge;

import android.app.Service;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.nearby.connection.Payload;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import services.NearbyClient;
import services.SendResultListener;

import kotlin.jvm.functions.Function0;
import nl.dionsegijn.konfetti.core.PartySystem;
import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener;
import brian.home.ApplicationComponentImpl2;
import brian.home.ServiceComponentImpl;
import dagger.internal.Preconditions;

public final class DependencyDao implements ServiceComponentBuilder, com.google.android.gms.common.api.internal.RemoteCall,
        OnParticleSystemUpdateListener {
    /**
     * Set by each constructor, but no method below branches on it; each method casts data and
     * owner to the types it needs.
     */
    public final int type;
    public Object data;
    public Object owner;

    public DependencyDao() {
        type = 3;
        // Both slots share the one immutable empty list rather than being null.
        owner = data = Collections.EMPTY_LIST;
    }

    /**
     * Leaves data and owner null until a caller assigns them.
     */
    public DependencyDao(int type) {
        this.type = type;
    }

    /** Type 7, the service-component builder: data is the singleton component it builds under. */
    public DependencyDao(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public void onParticleSystemEnded(PartySystem event, int state) {
        // Only state 0 counts. The MutableState is set to DONE before the callback runs, so the
        // callback already sees DONE.
        if (state == 0) {
            ((MutableState) owner).setValue(app.glyph.AnimationStyle.DONE);
            ((Function0) data).invoke();
        }
    }

    @Override
    public void accept(Object o, Object o1) {
        NearbyClient client = (NearbyClient) o;
        com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) o1;
        // The Payload in owner goes to a one-element target array built from the string in data,
        // and the listener wrapping source receives the outcome.
        client.sendPayload(new SendResultListener(source), new String[]{(String) data}, (Payload) owner);
    }

    @Override
    public ServiceComponent build() {
        // If service was never called, owner is null or the empty list, and build fails here, or
        // at this cast, before any component exists.
        Preconditions.checkBuilderRequirement((Service) owner, Service.class);
        ApplicationComponentImpl2 singleton = (ApplicationComponentImpl2) data;
        ServiceComponentImpl component = new ServiceComponentImpl();
        component.singletonComponent = singleton;
        // The store-store fence keeps the write of component.singletonComponent ordered before the write that
        // publishes the component.
        VarHandle.storeStoreFence();
        return component;
    }

    public app.launcher2.JarnGameCover buildRequirements() {
        // Here owner must be a LinkedHashSet of modes. For example, a set holding only Deck yields
        // a cover built from (false, true).
        Set modes = (LinkedHashSet) this.owner;
        return new app.launcher2.JarnGameCover(
                modes.contains(app.input.CompanionMode.Stage),
                modes.contains(app.input.CompanionMode.Deck)
        );
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        Objects.requireNonNull(service);
        // Returns this so that service(...) and build() can be chained.
        this.owner = service;
        return this;
    }
}
