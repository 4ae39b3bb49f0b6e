/*
 * Carries a discovery request's two callbacks, service id, duration, options and lifecycle holder,
 * and writes them into a Parcel as numbered fields 1 to 6. equals and hashCode read the same six
 * fields, so two requests with matching callbacks and settings compare equal and hash alike.
 * CREATOR, built with NearbyParcelCreator, is the Parcelable.Creator used to rebuild instances
 * from a parcel.
 */
package app.nearby.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import animation.AndroidUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.nearby.connection.DiscoveryOptions;

import java.util.Arrays;

public final class DiscoveryRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DiscoveryRequest> CREATOR = new NearbyParcelCreator(23);
    public DiscoveryCallback callback;
    public DiscoveryCallback2 endpointCallback;
    public ConnectionCallbackHolder lifecycle;
    public DiscoveryOptions options;
    public String serviceId;
    public long durationMillis;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof DiscoveryRequest) {
            DiscoveryRequest request = (DiscoveryRequest) object;
            // Every field goes through a0_2.i, in the same order that hashCode lists them; the
            // callbacks are compared as objects, not by their binders.
            return com.google.android.gms.common.internal.a0_2.i(this.callback, request.callback) &&
                    com.google.android.gms.common.internal.a0_2.i(this.endpointCallback, request.endpointCallback) &&
                    com.google.android.gms.common.internal.a0_2.i(this.serviceId, request.serviceId) &&
                    com.google.android.gms.common.internal.a0_2.i(this.durationMillis, request.durationMillis) &&
                    com.google.android.gms.common.internal.a0_2.i(this.options, request.options) &&
                    com.google.android.gms.common.internal.a0_2.i(this.lifecycle, request.lifecycle);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // durationMillis is boxed to a Long in the array, and any null field adds 0 to the
        // Arrays.hashCode result.
        return Arrays.hashCode(new Object[]{
                this.callback,
                this.endpointCallback,
                this.serviceId,
                this.durationMillis,
                this.options,
                this.lifecycle
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from writeHeader is passed to finishParcelSection at the end, so those two
        // calls must stay paired around every field write.
        int writeHeader = AndroidUtils.writeHeader(parcel, 20293);
        IInterface iInterface = this.callback;
        // A null callback passes a null binder instead of calling asBinder, which would throw
        // NullPointerException; fields 2 and 6 use the same guard.
        AndroidUtils.writeStrongBinder(parcel, 1, iInterface == null ? null : iInterface.asBinder());
        EndpointCallback endpointCallback = this.endpointCallback;
        AndroidUtils.writeStrongBinder(parcel, 2, endpointCallback == null ? null : endpointCallback.asBinder());
        AndroidUtils.writeString(parcel, 3, this.serviceId);
        long j = this.durationMillis;
        // The size argument tracks the value written next: 8 here before writeLong, and 4 before
        // writeInt or writeFloat in the other parcelables.
        AndroidUtils.writeShortPair(parcel, 4, 8);
        parcel.writeLong(j);
        AndroidUtils.writeParcelable(parcel, 5, this.options, i);
        IInterface iInterface2 = this.lifecycle;
        AndroidUtils.writeStrongBinder(parcel, 6, iInterface2 != null ? iInterface2.asBinder() : null);
        AndroidUtils.finishParcelSection(parcel, writeHeader);
    }
}
