/*
 * Bundles a ranging session's parameters (channel, preamble index, slot layout, start and end
 * times, two angles, interval, timeout, status and two byte arrays) and writes them to a Parcel as
 * fields 1 to 14. equals, hashCode and writeToParcel list the fields in one shared order, channel
 * first and signature last. In writeToParcel, each field's number equals its position in that
 * list. payload and signature are compared and hashed by content, so separate arrays holding the
 * same bytes match.
 */
package app.nearby.internal;

import android.os.Parcel;
import android.os.Parcelable;

import animation.AndroidUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class RangingParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RangingParams> CREATOR = new ParcelCreator(10);
    public float azimuthDegrees;
    public int channel;
    public int blockSkip;
    public long endTime;
    public float elevationDegrees;
    public long intervalNanos;
    public int preambleIndex;
    public byte[] payload;
    public byte[] signature;
    public int slotDuration;
    public int slotsPerRound;
    public long startTime;
    public int status;
    public long timeoutNanos;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof RangingParams) {
            RangingParams params = (RangingParams) object;
            // The ints, longs and floats are boxed and go through a0_2.i; payload and signature
            // use Arrays.equals, so equal bytes match and two nulls also count as equal.
            return com.google.android.gms.common.internal.a0_2.i(this.channel, params.channel) &&
                    com.google.android.gms.common.internal.a0_2.i(this.preambleIndex, params.preambleIndex) &&
                    com.google.android.gms.common.internal.a0_2.i(this.slotDuration, params.slotDuration) &&
                    com.google.android.gms.common.internal.a0_2.i(this.slotsPerRound, params.slotsPerRound) &&
                    com.google.android.gms.common.internal.a0_2.i(this.blockSkip, params.blockSkip) &&
                    com.google.android.gms.common.internal.a0_2.i(this.startTime, params.startTime) &&
                    com.google.android.gms.common.internal.a0_2.i(this.endTime, params.endTime) &&
                    com.google.android.gms.common.internal.a0_2.i(this.azimuthDegrees, params.azimuthDegrees) &&
                    com.google.android.gms.common.internal.a0_2.i(this.elevationDegrees, params.elevationDegrees) &&
                    com.google.android.gms.common.internal.a0_2.i(this.intervalNanos, params.intervalNanos) &&
                    com.google.android.gms.common.internal.a0_2.i(this.timeoutNanos, params.timeoutNanos) &&
                    com.google.android.gms.common.internal.a0_2.i(this.status, params.status) &&
                    Arrays.equals(this.payload, params.payload) &&
                    Arrays.equals(this.signature, params.signature);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The byte arrays are reduced to Arrays.hashCode so their contents count, and a null array
        // adds 0; the remaining twelve values are boxed in the same order equals checks them.
        return Arrays.hashCode(new Object[]{
                this.channel,
                this.preambleIndex,
                this.slotDuration,
                this.slotsPerRound,
                this.blockSkip,
                this.startTime,
                this.endTime,
                this.azimuthDegrees,
                this.elevationDegrees,
                this.intervalNanos,
                this.timeoutNanos,
                this.status,
                Arrays.hashCode(this.payload),
                Arrays.hashCode(this.signature)
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from writeHeader must reach finishParcelSection only after all fourteen
        // fields, so every field write stays between the two calls.
        int writeHeader = AndroidUtils.writeHeader(parcel, 20293);
        int i2 = this.channel;
        // Each size argument matches the write that follows it: 4 before writeInt and writeFloat,
        // and 8 before writeLong. If a field changes type, the size argument and the write call
        // must change together.
        AndroidUtils.writeShortPair(parcel, 1, 4);
        parcel.writeInt(i2);
        int i3 = this.preambleIndex;
        AndroidUtils.writeShortPair(parcel, 2, 4);
        parcel.writeInt(i3);
        int i4 = this.slotDuration;
        AndroidUtils.writeShortPair(parcel, 3, 4);
        parcel.writeInt(i4);
        int i5 = this.slotsPerRound;
        AndroidUtils.writeShortPair(parcel, 4, 4);
        parcel.writeInt(i5);
        int i6 = this.blockSkip;
        AndroidUtils.writeShortPair(parcel, 5, 4);
        parcel.writeInt(i6);
        long j = this.startTime;
        // Example: startTime at field 6 is declared with size 8 and then written with writeLong;
        // endTime, intervalNanos and timeoutNanos at fields 7, 10 and 11 do the same.
        AndroidUtils.writeShortPair(parcel, 6, 8);
        parcel.writeLong(j);
        long j2 = this.endTime;
        AndroidUtils.writeShortPair(parcel, 7, 8);
        parcel.writeLong(j2);
        float f = this.azimuthDegrees;
        AndroidUtils.writeShortPair(parcel, 8, 4);
        // The angles at fields 8 and 9 are written as floats under size 4, the same size used for
        // the ints.
        parcel.writeFloat(f);
        float f2 = this.elevationDegrees;
        AndroidUtils.writeShortPair(parcel, 9, 4);
        parcel.writeFloat(f2);
        long j3 = this.intervalNanos;
        AndroidUtils.writeShortPair(parcel, 10, 8);
        parcel.writeLong(j3);
        long j4 = this.timeoutNanos;
        AndroidUtils.writeShortPair(parcel, 11, 8);
        parcel.writeLong(j4);
        int i7 = this.status;
        AndroidUtils.writeShortPair(parcel, 12, 4);
        parcel.writeInt(i7);
        // The two byte arrays close the list at fields 13 and 14; they go through writeByteArray
        // with no separate size call.
        AndroidUtils.writeByteArray(parcel, 13, this.payload);
        AndroidUtils.writeByteArray(parcel, 14, this.signature);
        AndroidUtils.finishParcelSection(parcel, writeHeader);
    }
}
