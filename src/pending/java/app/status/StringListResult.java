/*
 * Parcelable Result holding a string list and a message; getStatus returns one Status constant
 * when message is non-null and the other when it is null.
 */
package app.status;

import app.parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import app.launcher.ParcelHelpers;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import app.parcel2.BaseParcelable;

import java.util.ArrayList;

public final class StringListResult extends BaseParcelable implements Result {
    public static final Parcelable.Creator<StringListResult> CREATOR = new ParcelableCreator(24);
    public ArrayList items;
    public String message;

    @Override
    public final Status getStatus() {
        return this.message != null ? Status.f : Status.i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ArrayList itemsVal = this.items;
        int j = ParcelHelpers.writeHeader(parcel, 20293);
        // A null list writes no field 1 at all. A non-null list gets its own inner header and
        // finish pair around writeStringList.
        if (itemsVal != null) {
            int k = ParcelHelpers.writeHeader(parcel, 1);
            parcel.writeStringList(itemsVal);
            ParcelHelpers.finishHeader(parcel, k);
        }
        // message is always written as field 2, after the optional list and before the outer block
        // is closed.
        ParcelHelpers.writeStringField(parcel, 2, this.message);
        ParcelHelpers.finishHeader(parcel, j);
    }
}
