/*
 * Bundles ranging settings (flags, channel, preamble, a float threshold and five int arrays) and
 * writes them to a Parcel as fields 1 to 13. equals, hashCode and writeToParcel all walk the
 * fields in one shared order, ranging first and continuous last, which differs from declaration
 * order. In writeToParcel, each field's number is its position in that order, so a reader depends
 * on that numbering staying fixed. Arrays are compared and hashed by content, so options built
 * from separate but equal arrays match.
 */
package app.nearby.internal;

import android.os.Parcel;
import android.os.Parcelable;

import animation.AndroidUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class RangingOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RangingOptions> CREATOR = new ParcelCreator(19);
    public boolean azimuth;
    public int channel;
    public boolean continuous;
    public boolean elevation;
    public boolean ranging;
    public int[] rangeBins;
    public float rangeThreshold;
    public boolean secure;
    public int preamble;
    public int[] chunkIds;
    public int[] timeSlots;
    public int[] slotOrder;
    public int[] antennaPairs;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof RangingOptions) {
            RangingOptions o = (RangingOptions) object;
            // Scalars go through a0_2.i and arrays through Arrays.equals, where two null arrays
            // count as equal; any field hashed in hashCode must also be compared here, or equal
            // objects could hash differently.
            return com.google.android.gms.common.internal.a0_2.i(this.ranging, o.ranging) &&
                    com.google.android.gms.common.internal.a0_2.i(this.azimuth, o.azimuth) &&
                    com.google.android.gms.common.internal.a0_2.i(this.elevation, o.elevation) &&
                    com.google.android.gms.common.internal.a0_2.i(this.channel, o.channel) &&
                    com.google.android.gms.common.internal.a0_2.i(this.preamble, o.preamble) &&
                    Arrays.equals(this.antennaPairs, o.antennaPairs) &&
                    Arrays.equals(this.rangeBins, o.rangeBins) &&
                    com.google.android.gms.common.internal.a0_2.i(this.rangeThreshold, o.rangeThreshold) &&
                    Arrays.equals(this.timeSlots, o.timeSlots) &&
                    Arrays.equals(this.slotOrder, o.slotOrder) &&
                    Arrays.equals(this.chunkIds, o.chunkIds) &&
                    com.google.android.gms.common.internal.a0_2.i(this.secure, o.secure) &&
                    com.google.android.gms.common.internal.a0_2.i(this.continuous, o.continuous);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each array is reduced to Arrays.hashCode so that its contents count rather than its
        // identity, and a null array contributes 0; the booleans, ints and float are boxed.
        return Arrays.hashCode(new Object[]{
                this.ranging,
                this.azimuth,
                this.elevation,
                this.channel,
                this.preamble,
                Arrays.hashCode(this.antennaPairs),
                Arrays.hashCode(this.rangeBins),
                this.rangeThreshold,
                Arrays.hashCode(this.timeSlots),
                Arrays.hashCode(this.slotOrder),
                Arrays.hashCode(this.chunkIds),
                this.secure,
                this.continuous
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from writeHeader must reach finishParcelSection after all thirteen fields, so
        // new field writes belong between the two calls.
        int writeHeader = AndroidUtils.writeHeader(parcel, 20293);
        boolean z = this.ranging;
        AndroidUtils.writeShortPair(parcel, 1, 4);
        // A boolean goes out as an int, 1 for true and 0 for false, under size 4; fields 2, 3, 12
        // and 13 follow the same pattern.
        parcel.writeInt(z ? 1 : 0);
        boolean z2 = this.azimuth;
        AndroidUtils.writeShortPair(parcel, 2, 4);
        parcel.writeInt(z2 ? 1 : 0);
        boolean z3 = this.elevation;
        AndroidUtils.writeShortPair(parcel, 3, 4);
        parcel.writeInt(z3 ? 1 : 0);
        int i2 = this.channel;
        AndroidUtils.writeShortPair(parcel, 4, 4);
        parcel.writeInt(i2);
        int i3 = this.preamble;
        AndroidUtils.writeShortPair(parcel, 5, 4);
        parcel.writeInt(i3);
        // Fields 6 and 7 are the antennaPairs and rangeBins arrays, placed between preamble and
        // rangeThreshold in the same order that equals checks them.
        AndroidUtils.writeIntArray(parcel, 6, this.antennaPairs);
        AndroidUtils.writeIntArray(parcel, 7, this.rangeBins);
        float f = this.rangeThreshold;
        AndroidUtils.writeShortPair(parcel, 8, 4);
        parcel.writeFloat(f);
        // Fields 9 to 11 hold the remaining arrays, timeSlots, slotOrder and chunkIds, before the
        // two trailing flags.
        AndroidUtils.writeIntArray(parcel, 9, this.timeSlots);
        AndroidUtils.writeIntArray(parcel, 10, this.slotOrder);
        AndroidUtils.writeIntArray(parcel, 11, this.chunkIds);
        boolean z4 = this.secure;
        AndroidUtils.writeShortPair(parcel, 12, 4);
        parcel.writeInt(z4 ? 1 : 0);
        boolean z5 = this.continuous;
        AndroidUtils.writeShortPair(parcel, 13, 4);
        parcel.writeInt(z5 ? 1 : 0);
        AndroidUtils.finishParcelSection(parcel, writeHeader);
    }
}
