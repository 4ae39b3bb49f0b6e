/*
 * Receives ranging-session callbacks as binder transactions, reads the event parcel for each code,
 * and routes it toward the RangingSessionCallback registered through NearbyClient. The constructor
 * registers the callback with the client under the callback's class name and keeps the returned
 * listener. Codes 3 and 4 wrap their event in a notification and pass it to that listener. Code 2
 * instead builds a registration around the listener and hands it to doRegisterEventListener. Any
 * other code returns false, leaving the transaction unhandled.
 */
package app.nearby.internal;

import android.os.Parcel;

import app.engine.ValueHolder;

import com.google.android.gms.nearby.uwb.RangingSessionCallback;
import com.google.android.gms.nearby.zza;

import java.lang.invoke.VarHandle;

public final class RangingSessionListenerStub extends BinderStub implements RangingSessionListener {
    public final NearbyClient client;
    public final RangingSessionCallback callback;
    public final com.google.android.gms.common.api.internal.m_2 listener;

    public RangingSessionListenerStub(NearbyClient client, RangingSessionCallback callback) {
        super("com.google.android.gms.nearby.uwb.internal.IRangingSessionCallback");
        this.client = client;
        // The listener is obtained before the callback field is set, and every transaction case
        // depends on this listener field.
        this.listener = client.registerListener(callback, RangingSessionCallback.class.getName());
        this.callback = callback;
    }

    // Reads the event carried by the transaction and hands it to the registered listener.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 2: {
                // Every case reads its event and calls finishReading on data before it does any
                // dispatch work.
                RangingInitEvent event = (RangingInitEvent) ParcelReader.readParcelable(data, RangingInitEvent.CREATOR);
                ParcelReader.finishReading(data);
                com.google.android.gms.common.api.h_2 api = NearbyClient.API;
                com.google.android.gms.common.api.internal.m_2 l = this.listener;
                com.google.common.util.concurrent.y_2 task =
                        new com.google.common.util.concurrent.y_2(12);
                task.c = this;
                task.d = event;
                // The fence keeps the stores to task.c and task.d from being reordered after the
                // later stores that publish task through holder.
                VarHandle.storeStoreFence();
                com.google.android.gms.common.api.internal.q_2 builder = com.google.android.gms.common.api.internal.r_2.a();
                ValueHolder holder = new ValueHolder(19, false);
                holder.payload = task;
                VarHandle.storeStoreFence();
                builder.c = holder;
                builder.d = ConnectionFlags.UNREGISTER_RANGING;
                builder.e = l;
                // The registration pairs the holder and stored listener with UNREGISTER_RANGING
                // and a single required feature, zza.zzH.
                builder.f = new com.google.android.gms.common.Feature[]{zza.zzH};
                builder.b = 1304;
                com.google.android.gms.common.api.internal.r_2 registration = builder.b();
                client.doRegisterEventListener(registration);
                return true;
            }
            case 3: {
                RangingReportEvent event = (RangingReportEvent) ParcelReader.readParcelable(data, RangingReportEvent.CREATOR);
                ParcelReader.finishReading(data);
                com.google.android.gms.common.api.h_2 api = NearbyClient.API;
                // Unlike code 4, this notification carries only the event and no reference back to
                // this stub.
                RangingReportNotification notification = new RangingReportNotification(3);
                notification.event = event;
                VarHandle.storeStoreFence();
                this.listener.a(notification);
                return true;
            }
            case 4: {
                RangingClosedEvent event = (RangingClosedEvent) ParcelReader.readParcelable(data, RangingClosedEvent.CREATOR);
                ParcelReader.finishReading(data);
                com.google.android.gms.common.api.h_2 api = NearbyClient.API;
                RangingEventNotification notification = new RangingEventNotification();
                notification.event = event;
                // This stub is set as the notification's listener, which code 3 does not do, and
                // the fence then orders both stores before the hand-off.
                notification.listener = this;
                VarHandle.storeStoreFence();
                this.listener.a(notification);
                return true;
            }
            default:
                return false;
        }
    }
}
