/*
 * Sits between the connection service and a caller's lifecycle callback, updates a
 * ConnectionTracker, then forwards each event unchanged to the delegate. An incoming connection is
 * recorded as pending when it is initiated. It is dropped on disconnect, or when the status of its
 * result returns false from a(). Outgoing connections are never added here. Whenever the tracker
 * changes, it changes before the delegate runs.
 */
package app.nearby.internal;

import com.google.android.gms.nearby.connection.BandwidthInfo;
import com.google.android.gms.nearby.connection.ConnectionInfo;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.ConnectionResolution;

public final class ConnectionLifecycleCallbackWrapper extends ConnectionLifecycleCallback {

    public final ConnectionTracker tracker;
    public final ConnectionLifecycleCallback delegate;

    public ConnectionLifecycleCallbackWrapper(ConnectionTracker tracker,
                                              ConnectionLifecycleCallback delegate) {
        this.tracker = tracker;
        this.delegate = delegate;
    }

    @Override
    public final void onBandwidthChanged(String id, BandwidthInfo info) {
        this.delegate.onBandwidthChanged(id, info);
    }

    @Override
    public final void onConnectionInitiated(String id, ConnectionInfo info) {
        if (info.isIncomingConnection()) {
            this.tracker.trackPending(id);
        }
        this.delegate.onConnectionInitiated(id, info);
    }

    @Override
    public final void onConnectionResult(String id, ConnectionResolution resolution) {
        // Only a status whose a() returns true keeps the id tracked; any other outcome untracks
        // it.
        if (!resolution.getStatus().a()) {
            this.tracker.untrack(id);
        }
        this.delegate.onConnectionResult(id, resolution);
    }

    @Override
    public final void onDisconnected(String id) {
        this.tracker.untrack(id);
        this.delegate.onDisconnected(id);
    }
}
