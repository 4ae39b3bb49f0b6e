/*
 * Wraps an integer resource id as a value: two instances are equal exactly when their ids match,
 * and the hash is the id's own hash, so it can serve as a map or set key.
 */
package app.shell;

public final class ResId {
    public final int resId;

    public ResId(int id) {
        this.resId = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResId)) {
            return false;
        }
        ResId resId = (ResId) other;
        int i = this.resId;
        return i == resId.resId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        return "Res(id=" + this.resId + ")";
    }
}
