/*
 * Saves one checked flag on top of the parent saved state. writeToParcel and the Parcel
 * constructor must keep the same order: parent data first, then one int.
 */
package chip;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.SavedStateCreator;

import state.BaseSavedState;

public final class ChipSavedState extends BaseSavedState {
    public boolean checked;
    public static final Parcelable.Creator<ChipSavedState> CREATOR = new SavedStateCreator(2);

    public ChipSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.checked ? 1 : 0);
    }

    public ChipSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            ChipSavedState.class.getClassLoader();
        }
        // The flag is stored as 1 or 0; on read only 1 counts as checked, so any other value
        // restores false.
        this.checked = parcel.readInt() == 1;
    }
}
