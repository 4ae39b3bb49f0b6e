/*
 * Single shared ConnectivityManager.NetworkCallback that fans network changes out to registered
 * callbacks keyed by NetworkRequest. The map is guarded by lock. Each handler takes the entries or
 * values while holding the lock and invokes the callbacks only after releasing it, so callbacks
 * never run under lock.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import worker.Logger2;

import functions.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

import collections.ListUtils;

public final class NetworkRequestConstraintController extends ConnectivityManager.NetworkCallback {
    public static final NetworkRequestConstraintController instance = new NetworkRequestConstraintController();
    public static final Object lock = new Object();
    public static final LinkedHashMap callbacks = new LinkedHashMap();

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Iterable iterable;
        network.getClass();
        networkCapabilities.getClass();
        Logger2.get().debug(WorkConstraintsTracker.TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback");
        synchronized (lock) {
            iterable = ListUtils.toList((Iterable) callbacks.entrySet());
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
            NetworkRequest networkRequest = (NetworkRequest) entry.getKey();
            Callback callback = (Callback) entry.getValue();
            // Each request is judged separately: capabilities that satisfy it report
            // ConstraintsMet, and those that do not report ConstraintsNotMet with reason 7.
            if (networkRequest.canBeSatisfiedBy(networkCapabilities)) {
                callback.invoke(ConstraintsMet.INSTANCE);
            } else {
                callback.invoke(new ConstraintsNotMet(7));
            }
        }
    }

    @Override
    public final void onLost(Network network) {
        Iterable iterable;
        network.getClass();
        Logger2.get().debug(WorkConstraintsTracker.TAG, "NetworkRequestConstraintController onLost callback");
        synchronized (lock) {
            iterable = ListUtils.toList((Iterable) callbacks.values());
        }
        // Losing the network reports not met to every registered callback, whatever its request.
        for (Callback callback : (Iterable<Callback>) iterable) {
            callback.invoke(new ConstraintsNotMet(7));
        }
    }
}
