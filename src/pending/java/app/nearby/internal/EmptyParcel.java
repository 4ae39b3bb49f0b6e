/*
 * A parcelable with no fields: it writes only an empty section. Every instance equals every other
 * and all hash to 0, which keeps equals and hashCode consistent.
 */
package app.nearby.internal;

import android.os.Parcel;
import android.os.Parcelable;

import animation.AndroidUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class EmptyParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EmptyParcel> CREATOR = new ParcelCreator(9);

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof EmptyParcel);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        AndroidUtils.finishParcelSection(parcel, AndroidUtils.writeHeader(parcel, 20293));
    }
}
