/*
 * Parcelable holding a final int id, a PendingStatus payload and a details value, which are
 * written in a numbered block layout.
 */
package app.status;

import app.parcel.ParcelableCreator;
import app.parcel.PendingStatus;

import android.os.Parcel;
import android.os.Parcelable;

import app.launcher.ParcelHelpers;

import com.google.android.gms.common.internal.x_2;

import app.parcel2.BaseParcelable;

public final class ResultHolder extends BaseParcelable {
    public static final Parcelable.Creator<ResultHolder> CREATOR = new ParcelableCreator(25);
    public final int id;
    public final PendingStatus payload;
    public final x_2 details;

    public ResultHolder(int i, PendingStatus data, x_2 x2Var) {
        this.id = i;
        this.payload = data;
        this.details = x2Var;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = this.id;
        // The value returned by writeHeader is passed to finishHeader after every field is
        // written, which closes the outer block.
        int j = ParcelHelpers.writeHeader(parcel, 20293);
        // Field 1 is the id: writeShortPair with 1 and 4 comes right before the raw int.
        ParcelHelpers.writeShortPair(parcel, 1, 4);
        parcel.writeInt(i2);
        // Fields 2 and 3 are parcelable values written with the same flags i that the caller
        // passed in.
        ParcelHelpers.writeParcelableField(parcel, 2, this.payload, i);
        ParcelHelpers.writeParcelableField(parcel, 3, this.details, i);
        ParcelHelpers.finishHeader(parcel, j);
    }
}
