/*
 * Handles a single transaction code, 2. It reads an IntStringParams, converts its code to a
 * Status, and completes the holder of the AdvertisingCallback2 that this stub is cast to. If the
 * Status returns true from a(), the holder receives a ConnectionResultData with the status and
 * text; otherwise the holder gets a failed result carrying the status. Any other code returns
 * false.
 */
package app.nearby.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import java.lang.invoke.VarHandle;

public abstract class StatusResultStub extends BinderStub implements StartAdvertisingListener {
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 2) {
            return false;
        }
        IntStringParams params = (IntStringParams) ParcelReader.readParcelable(data, IntStringParams.CREATOR);
        ParcelReader.finishReading(data);

        // The cast throws ClassCastException if a subclass is not also an AdvertisingCallback2.
        AdvertisingCallback2 advertisingCallback2 = (AdvertisingCallback2) this;

        Status status = SessionHolder.toStatus(params.code);
        if (status.a()) {
            String text = params.text;

            ConnectionResultData resultData = new ConnectionResultData();
            resultData.status = status;
            resultData.text = text;
            // The fence orders the stores to status and text before resultData is passed to
            // setResult.
            VarHandle.storeStoreFence();
            advertisingCallback2.holder.setResult(resultData);
        } else {
            advertisingCallback2.holder.setFailedResult(status);
        }

        return true;
    }

    public StatusResultStub(String str) {
        super(str);
    }
}
