/*
 * Parcelable Result with a status code, an error code and an optional Intent; getStatus returns
 * one of two Status constants, chosen by whether errorCode is zero.
 */
package app.status;

import app.parcel.ParcelableCreator;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.launcher.ParcelHelpers;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import app.parcel2.BaseParcelable;

public final class StatusResult extends BaseParcelable implements Result {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelableCreator(23);
    public int statusCode;
    public int errorCode;
    public Intent intent;

    @Override
    public final Status getStatus() {
        return this.errorCode == 0 ? Status.f : Status.i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = this.statusCode;
        // The writeHeader value is kept so that finishHeader can close the outer block after
        // fields 1 to 3.
        int j = ParcelHelpers.writeHeader(parcel, 20293);
        ParcelHelpers.writeShortPair(parcel, 1, 4);
        parcel.writeInt(i2);
        int i3 = this.errorCode;
        // Both int fields use the same pattern, a writeShortPair call with the field number and 4
        // followed by the raw int; the intent is field 3.
        ParcelHelpers.writeShortPair(parcel, 2, 4);
        parcel.writeInt(i3);
        ParcelHelpers.writeParcelableField(parcel, 3, this.intent, i);
        ParcelHelpers.finishHeader(parcel, j);
    }
}
