/*
 * Wraps the saved state of a parent Parcelable and writes it first into the parcel, so subclasses
 * can append their own fields after it. EMPTY_STATE marks the absence of parent state. The
 * Parcelable constructor stores it as null, and the Parcel constructor turns a null read back into
 * EMPTY_STATE, so the two directions mirror each other.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.SavedStateCreator;

import checks.Check;

public abstract class BaseSavedState implements Parcelable {
    public Parcelable superState;
    public static final EmptySavedState EMPTY_STATE;
    public static final Parcelable.Creator<BaseSavedState> CREATOR;

    static {
        EmptySavedState emptyState = new EmptySavedState();
        emptyState.superState = null;
        EMPTY_STATE = emptyState;
        CREATOR = new SavedStateCreator(1);
    }

    public BaseSavedState(Parcelable parcelable) {
        // Null is refused here; callers with no parent state pass EMPTY_STATE instead.
        if (parcelable == null) {
            Check.fail("superState must not be null");
            throw null;
        }
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
    }

    public BaseSavedState(Parcel source, ClassLoader loader) {
        // The loader is passed on so that the parent state's own class can be found when it is
        // read.
        Parcelable readParcelable = source.readParcelable(loader);
        this.superState = readParcelable == null ? EMPTY_STATE : readParcelable;
    }

    /**
     * Leaves superState null and skips the null check that the Parcelable constructor applies.
     */
    public BaseSavedState() {
    }
}
