/*
 * Holds a DataPayload header, an int version and a raw byte body, and writes them into a Parcel as
 * fields 1 to 3. equals compares the header and version through a0_2.i and compares the body by
 * content. hashCode hashes the body's contents to match, so two envelopes holding equal bytes in
 * separate arrays compare equal and hash alike.
 */
package app.nearby.internal;

import android.os.Parcel;
import android.os.Parcelable;

import animation.AndroidUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class PayloadEnvelope extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PayloadEnvelope> CREATOR = new ParcelCreator(20);
    public byte[] body;
    public DataPayload header;
    public int version;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayloadEnvelope)) {
            return false;
        }
        PayloadEnvelope payloadEnvelope = (PayloadEnvelope) obj;
        return com.google.android.gms.common.internal.a0_2.i(this.header, payloadEnvelope.header) &&
               com.google.android.gms.common.internal.a0_2.i(this.version, payloadEnvelope.version) &&
               Arrays.equals(this.body, payloadEnvelope.body);
    }

    @Override
    public final int hashCode() {
        // Hashing the array object directly would use identity and break agreement with equals; a
        // null body contributes Arrays.hashCode(null), which is 0.
        return Arrays.hashCode(new Object[]{this.header, this.version, Integer.valueOf(Arrays.hashCode(this.body))});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int writeHeader = AndroidUtils.writeHeader(parcel, 20293);
        AndroidUtils.writeParcelable(parcel, 1, this.header, i);
        int i2 = this.version;
        // The version goes out as an int under size 4, between the header at field 1 and the body
        // at field 3.
        AndroidUtils.writeShortPair(parcel, 2, 4);
        parcel.writeInt(i2);
        AndroidUtils.writeByteArray(parcel, 3, this.body);
        AndroidUtils.finishParcelSection(parcel, writeHeader);
    }
}
