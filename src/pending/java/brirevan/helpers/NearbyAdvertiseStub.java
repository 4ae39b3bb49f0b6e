/*
 * Passes the Nearby start-advertising result listener interface descriptor to Marker and keeps the
 * given listener.
 */
package brirevan.helpers;

public final class NearbyAdvertiseStub extends Marker {
    public final com.google.android.gms.common.api.internal.e_2 listener;

    public NearbyAdvertiseStub(com.google.android.gms.common.api.internal.e_2 listener) {
        super("com.google.android.gms.nearby.internal.connection.IStartAdvertisingResultListener");
        this.listener = listener;
    }
}
